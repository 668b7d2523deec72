/*
 * One-shot layout listener that waits until the clipped view has a width, then sets its animation
 * duration and clip rectangle. The clip is anchored to the right edge in RTL layouts and to the
 * left edge otherwise.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ClippedBitmapView view;
    public final long duration;
    public final float targetWidth;
    public final float height;

    @Override
    public final void onGlobalLayout() {
        // Removed first so it runs only once; a zero width still ends it without a retry.
        ViewUtils5.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
        if (view.getMeasuredWidth() <= 0) {
            return;
        }
        view.setDuraion(duration);
        if (DisplayUtils.isViewRtl(view)) {
            view.clipRect.right = view.getMeasuredWidth();
            // Float widths are truncated to int: width 300 and target 120.5 give left 179 and
            // right 300.
            view.clipRect.left = (int) (view.getMeasuredWidth() - targetWidth);
        } else {
            view.clipRect.left = 0;
            view.clipRect.right = (int) targetWidth;
        }
        view.clipHeight = (int) height;
        view.invalidate();
    }

    public ExpandLayoutListener(ClippedBitmapView clippedBitmapView, long j, float f, float f2) {
        this.view = clippedBitmapView;
        this.duration = j;
        this.targetWidth = f;
        this.height = f2;
    }
}
