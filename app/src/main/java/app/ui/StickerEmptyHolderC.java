/*
 * Empty final class with no members, state or behavior to maintain.
 */
package app.ui;

public final class StickerEmptyHolderC {
}
