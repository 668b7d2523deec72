/*
 * Empty final class; it declares nothing and holds no state.
 */
package app.ui;

public final class StickerEmptyHolderD {
}
