/*
 * Supplies StickerSetDragCallback with an inclusive two-element draggable range and performs
 * position moves.
 */
package app.ui;

public interface StickerSetPositionHandler {
    int[] getDragRange();

    void moveItem(int i, int i2);
}
