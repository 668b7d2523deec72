/*
 * Touch listener that tracks pointer velocity across a gesture. On release it runs the sticker
 * context's flingCallback only when the pointer moved slower than the minimum fling speed on both
 * axes and was released at non-negative coordinates.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlingTouchListener implements View.OnTouchListener {
    public final int minFlingVelocity;
    public final OnThisDayStickerContext stickerContext;
    public final VelocityTracker velocityTracker;

    public FlingTouchListener(OnThisDayStickerContext onThisDayStickerContext) {
        this.stickerContext = onThisDayStickerContext;
        this.velocityTracker = VelocityTracker.obtain();
        // The threshold is in pixels per second, scaled for display density, which matches the
        // 1000 ms unit passed to computeCurrentVelocity.
        this.minFlingVelocity = ViewConfiguration.get(onThisDayStickerContext.view.getContext()).getScaledMinimumFlingVelocity();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function0<Unit> function0;
        if (motionEvent == null) {
            return false;
        }
        // Every event is fed to the tracker first, so the release sample counts toward the
        // velocity estimate.
        this.velocityTracker.addMovement(motionEvent);
        int action = motionEvent.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. A cancel clears the history and declines
        // the event, while down and move return true to keep receiving the gesture.
        if (action != 1) {
            if (action == 3) {
                this.velocityTracker.clear();
                return false;
            }
            return true;
        }
        this.velocityTracker.computeCurrentVelocity(1000);
        if (Math.abs(this.velocityTracker.getXVelocity()) < this.minFlingVelocity && Math.abs(this.velocityTracker.getYVelocity()) < this.minFlingVelocity && motionEvent.getX() >= 0.0f && motionEvent.getY() >= 0.0f && (function0 = this.stickerContext.flingCallback) != null) {
            function0.invoke();
        }
        // Clearing after each release keeps one gesture's samples out of the next.
        this.velocityTracker.clear();
        return true;
    }
}
