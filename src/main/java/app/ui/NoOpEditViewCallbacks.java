/*
 * Sticker listener whose event callbacks do nothing and whose queries return fixed values: 0 for
 * progress and index, and a new zero PointF for points.
 */
package app.ui;

import android.graphics.PointF;

public final class NoOpEditViewCallbacks implements StickerListener3 {
    @Override
    public final float mapProgress(float f) {
        // The input is ignored, so every progress maps to 0.
        return 0.0f;
    }

    @Override
    public final PointF mapPoint(TextStickerItem item, float f, float f2) {
        // A new PointF is created on each call, so a caller changing it affects no one else.
        return new PointF();
    }

    @Override
    public final void onAttach(TextStickerItem item) {
    }

    @Override
    public final void onDetach(TextStickerItem item) {
    }

    @Override
    public final void onLayoutDone(TextStickerItem item) {
    }

    @Override
    public final void onLayoutReset(TextStickerItem item) {
    }

    @Override
    public final void onSizeChanged(TextStickerItem item, boolean z, Integer num) {
    }

    @Override
    public final void onTouchEvent(TextStickerItem item, TouchEventData touchData) {
    }

    @Override
    public final int getIndex(TextStickerItem item, boolean z, boolean z2) {
        // Both flags are ignored and the index is always 0.
        return 0;
    }
}
