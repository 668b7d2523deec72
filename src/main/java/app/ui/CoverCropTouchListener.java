/*
 * Touch interceptor for a CoverCropView that dims and restores its overlay. On a press (action 0,
 * ACTION_DOWN) it stops any running overlay animation and drops the overlay alpha to 0.5. On a
 * release (action 1, ACTION_UP) it stores the overlay's visible rectangle in the owner the first
 * time only, then resets the overlay.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

public final class CoverCropTouchListener extends TouchIntercepterAdapter {
    public final CoverCropView owner;

    public CoverCropTouchListener(CoverCropView f) {
        super();
        this.owner = f;
    }

    @Override
    public final void onIntercept(MotionEvent event) {
        if (event == null) {
            return;
        }
        boolean action0 = event.getAction() == 0;
        if (action0) {
            OverlayView holder = owner.overlay;
            ValueAnimator element = holder.animator;
            if (element != null && element.isStarted()) {
                holder.animator.cancel();
            }
            // The tolerance check skips the state update and tracking call when alpha is already
            // effectively 0.5.
            if (!(Math.abs(holder.alpha - 0.5f) < Float.MIN_NORMAL)) {
                holder.alpha = 0.5f;
                ViewAttachTracker.track(holder);
                holder.setAlpha(0.5f);
            }
        } else if (event != null && event.getAction() == 1) {
            if (owner.visibleRect == null) {
                OverlayView holder = owner.overlay;
                owner.visibleRect = holder.getVisibleRect();
            }
            OverlayView holder = owner.overlay;
            holder.reset();
        }
    }
}
