/*
 * Empty final class that declares no members and carries no state.
 */
package app.ui;

public final class StickerEmptyHolderB {
}
