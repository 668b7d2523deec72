/*
 * Sticker transition listener that returns neutral results: zero progress and offset, and an
 * origin point. It does nothing on start, update, pause, resume, cancel or end.
 */
package app.ui;

import android.graphics.PointF;

public final class NoOpTransitionListener implements StickerListener3 {
    
    @Override
    public final float computeProgress(float f) {
        // Progress stays 0 whatever input fraction is given.
        return 0.0f;
    }

    @Override
    public final PointF computePosition(TextStickerItem view, float f, float f2) {
        // A fresh PointF at (0, 0) is made on each call, so a caller can modify it without
        // affecting later calls.
        return new PointF();
    }

    @Override
    public final void onTransitionEnd(TextStickerItem view) {
    }

    @Override
    public final int computeOffset(TextStickerItem view, boolean z, boolean z2) {
        return 0;
    }

    @Override
    public final void onTransitionCancel(TextStickerItem view) {
    }

    @Override
    public final void onTransitionPause(TextStickerItem view) {
    }

    @Override
    public final void onTransitionResume(TextStickerItem view) {
    }

    @Override
    public final void onTransitionStart(TextStickerItem view, boolean z, Integer num) {
    }

    @Override
    public final void onTransitionUpdate(TextStickerItem view, TouchEventData touchEventData) {
    }
}
