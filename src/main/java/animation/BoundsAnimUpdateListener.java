/*
 * Animates two integer bounds on one of six view types as a ValueAnimator runs. The constructor
 * stores a target view, an X pair and a Y pair of start and end values, and kind picks which
 * static updater onAnimationUpdate calls on each frame. Every updater interpolates both pairs
 * linearly by the animator's animated fraction. It writes the X result to the target's boundsStart
 * and the Y result to boundsEnd, and schedules a redraw only when either value changed. The target
 * must be the view class that kind selects, or the cast throws ClassCastException.
 */
package animation;

import app.ui.BoundsBarView;
import app.ui.BoundsCardView;
import app.ui.BoundsFrameView;
import app.ui.BoundsLayerView;
import app.ui.BoundsSurfaceView;
import app.ui.BoundsView;
import app.ui.DecelerateInterpolator2;
import app.ui.InterpolatorProvider;
import app.ui.InterpolatorProviderSecond;

import android.animation.ValueAnimator;

public class BoundsAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update this listener performs.
    public final int kind;
    /**
     * View whose boundsStart and boundsEnd are animated; a null target throws NullPointerException
     * on the first frame.
     */
    public Object target;
    /**
     * Range written to boundsStart; endX may be below startX, which animates the value downward.
     * These fields are public and read on every frame, so changing them mid-animation takes effect
     * on the next frame.
     */
    public int startX;
    public int endX;
    /**
     * Range written to boundsEnd, interpolated the same way as the X pair.
     */
    public int startY;
    public int endY;

    public BoundsAnimUpdateListener(Object target, int startX, int endX, int startY, int endY, int kind) {
        this.kind = kind;
        this.target = target;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // A kind outside 0 to 5 matches no case, so the listener does nothing on every frame.
        switch (kind) {
            case 0:
                updateBoundsView((BoundsAnimUpdateListener) (Object) this, animator);
                break;
            case 1:
                updateBoundsSurface((BoundsAnimUpdateListener) (Object) this, animator);
                break;
            case 2:
                updateBoundsLayer((BoundsAnimUpdateListener) (Object) this, animator);
                break;
            case 3:
                updateBoundsBar((BoundsAnimUpdateListener) (Object) this, animator);
                break;
            case 4:
                updateBoundsCard((BoundsAnimUpdateListener) (Object) this, animator);
                break;
            case 5:
                updateBoundsFrame((BoundsAnimUpdateListener) (Object) this, animator);
                break;
        }
    }

    /**
     * Uses getAnimatedFraction, so the result follows the animator's interpolator and ignores its
     * animated value. For startX 100, endX 200 and fraction 0.25 the X value is 100 + round(25) =
     * 125; with startX 200 and endX 100 it is 200 + round(-25) = 175.
     */
    public static final void updateBoundsView(BoundsAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        BoundsView view = (BoundsView) listener.target;
        int newWidth = listener.startX + Math.round(fraction * (listener.endX - listener.startX));
        view.getClass();
        int newHeight = listener.startY + Math.round(fraction * (listener.endY - listener.startY));
        // Skipping unchanged frames avoids queuing a redraw when rounding leaves both values where
        // they were, as on small ranges.
        if (newWidth != view.boundsStart || newHeight != view.boundsEnd) {
            view.boundsStart = newWidth;
            view.boundsEnd = newHeight;
            // The redraw is deferred to the next display frame rather than done immediately.
            view.postInvalidateOnAnimation();
        }
    }

    /**
     * Same interpolation and change check as updateBoundsView, applied to a BoundsSurfaceView.
     */
    public static final void updateBoundsSurface(BoundsAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        BoundsSurfaceView surface = (BoundsSurfaceView) listener.target;
        int newLeft = listener.startX + Math.round(fraction * (listener.endX - listener.startX));
        surface.getClass();
        int newTop = listener.startY + Math.round(fraction * (listener.endY - listener.startY));
        if (newLeft != surface.boundsStart || newTop != surface.boundsEnd) {
            surface.boundsStart = newLeft;
            surface.boundsEnd = newTop;
            surface.postInvalidateOnAnimation();
        }
    }

    /**
     * Same interpolation and change check as updateBoundsView, applied to a BoundsLayerView.
     */
    public static final void updateBoundsLayer(BoundsAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        BoundsLayerView layer = (BoundsLayerView) listener.target;
        DecelerateInterpolator2 interpolator = InterpolatorProvider.INTERPOLATOR;
        int newWidth = listener.startX + Math.round(fraction * (listener.endX - listener.startX));
        int newHeight = listener.startY + Math.round(fraction * (listener.endY - listener.startY));
        if (newWidth != layer.boundsStart || newHeight != layer.boundsEnd) {
            layer.boundsStart = newWidth;
            layer.boundsEnd = newHeight;
            layer.postInvalidateOnAnimation();
        }
    }

    /**
     * Same interpolation and change check as updateBoundsView, applied to a BoundsBarView.
     */
    public static final void updateBoundsBar(BoundsAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        BoundsBarView bar = (BoundsBarView) listener.target;
        int newLeft = listener.startX + Math.round(fraction * (listener.endX - listener.startX));
        bar.getClass();
        int newTop = listener.startY + Math.round(fraction * (listener.endY - listener.startY));
        if (newLeft != bar.boundsStart || newTop != bar.boundsEnd) {
            bar.boundsStart = newLeft;
            bar.boundsEnd = newTop;
            bar.postInvalidateOnAnimation();
        }
    }

    /**
     * Same interpolation and change check as updateBoundsView, applied to a BoundsCardView.
     */
    public static final void updateBoundsCard(BoundsAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        BoundsCardView card = (BoundsCardView) listener.target;
        int newLeft = listener.startX + Math.round(fraction * (listener.endX - listener.startX));
        card.getClass();
        int newTop = listener.startY + Math.round(fraction * (listener.endY - listener.startY));
        if (newLeft != card.boundsStart || newTop != card.boundsEnd) {
            card.boundsStart = newLeft;
            card.boundsEnd = newTop;
            card.postInvalidateOnAnimation();
        }
    }

    /**
     * Same interpolation and change check as updateBoundsView, applied to a BoundsFrameView.
     */
    public static final void updateBoundsFrame(BoundsAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        BoundsFrameView frame = (BoundsFrameView) listener.target;
        DecelerateInterpolator2 interpolator = InterpolatorProviderSecond.INTERPOLATOR;
        int newWidth = listener.startX + Math.round(fraction * (listener.endX - listener.startX));
        int newHeight = listener.startY + Math.round(fraction * (listener.endY - listener.startY));
        if (newWidth != frame.boundsStart || newHeight != frame.boundsEnd) {
            frame.boundsStart = newWidth;
            frame.boundsEnd = newHeight;
            frame.postInvalidateOnAnimation();
        }
    }
}
