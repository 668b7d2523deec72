/*
 * Immutable single-int payload; StickerPositionObserver copies its value into
 * FullVideoPlacement.pendingOffset.
 */
package app.ui;

public final class StickerPositionEvent {
    public final int value;
    public StickerPositionEvent(int value) { this.value = value; }
}
