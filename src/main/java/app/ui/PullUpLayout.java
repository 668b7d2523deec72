/*
 * FrameLayout that lets the user drag contentView upward and then animates it off the top or back
 * into place. onInterceptTouchEvent claims a move once the finger has risen past the touch slop,
 * and onTouchEvent makes the view follow the finger with a translationY of zero or below. On
 * release, animateSwipe chooses to dismiss when the view has moved more than 30% of its height. A
 * VelocityTracker fed in onTouchEvent sets the animation speed. Every event is also copied to an
 * optional internal listener before normal dispatch.
 */
package app.ui;

import Y.AAListenerS68S0110000_30;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullUpLayout extends FrameLayout {
    public final Context context;
    /**
     * Taken from the cached task 6 flag; when true, interception also needs a 3 px move and uses
     * slop minus ViewVisibility4.getPullUpOffset as its threshold.
     */
    public Boolean slopAdjusted = Boolean.FALSE;
    /**
     * Translated and animated by the move and release paths; onTouchEvent dereferences it on
     * release without a null check, so it must be set before a gesture ends.
     */
    public View contentView;
    /**
     * Y of the last ACTION_DOWN; the upward drag distance is downY minus the current Y.
     */
    public float downY;
    public TouchEventListener13 internalTouchListener;
    public ObjectAnimator animator;
    public PullUpListener pullUpListener;
    /**
     * Replaced on every attach, and recycled and set to null on detach, so it is only usable while
     * the layout is attached.
     */
    public VelocityTracker velocityTracker;

    public PullUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        this.velocityTracker = VelocityTracker.obtain();

        // Only a SettingsRegistry supplies the flag; any other or null config leaves slopAdjusted
        // false.
        EnabledChecker2 config = IncentiveManagerHolder.INSTANCE.getCachedTask(6);
        if (config instanceof SettingsRegistry) {
            slopAdjusted = ((SettingsRegistry) config).loadFlag();
        }
    }

    public void setInternalTouchEventListener(TouchEventListener13 listener) {
        internalTouchListener = listener;
    }

    public void setPullUpListener(PullUpListener listener) {
        pullUpListener = listener;
    }

    /**
     * The listener is discarded; nothing is stored or called.
     */
    public void setAnimationListener(AnimationListener7 listener) {
    }

    /**
     * Animates contentView's translationY from startY to minus its height when dismissing or to 0
     * otherwise, with a duration taken from the release velocity and capped at 300 ms; does
     * nothing when contentView is null.
     */
    public final void animateSwipe(float startY, boolean dismiss) {
        final long duration;
        if (contentView != null) {
            // Units of 2 give the velocity in pixels per 2 ms, so distance divided by it counts 2
            // ms steps, and that count is then used as milliseconds.
            velocityTracker.computeCurrentVelocity(2);
            if (dismiss) {
                if (velocityTracker.getYVelocity() != 0.0f) {
                    // The distance left is height plus startY, since startY is negative while
                    // pulled up; example: height 800, startY -200, velocity 3 gives 600 / 3 = 200.
                    duration = (long) ((contentView.getHeight() + startY) / Math.abs(velocityTracker.getYVelocity()));
                } else {
                    // A zero velocity falls back to the 300 ms maximum.
                    duration = 300L;
                }
                animator = ObjectAnimator.ofFloat(
                        contentView,
                        "translationY",
                        startY,
                        -contentView.getHeight()
                );
            } else {
                if (velocityTracker.getYVelocity() != 0.0f) {
                    // startY is negative here, so the quotient is negative; example: -150 at
                    // velocity 3 gives -50, and the abs below turns it into 50 ms.
                    duration = (long) (startY / Math.abs(velocityTracker.getYVelocity()));
                } else {
                    duration = 300L;
                }
                animator = ObjectAnimator.ofFloat(
                        contentView, "translationY", startY, 0.0f
                );
            }
            AnimatorSet animatorSet = new AnimatorSet();
            // Absolute value capped at 300; for example -50 becomes 50 and 1200 becomes 300.
            animatorSet.setDuration(Math.abs(duration) <= 300L ? Math.abs(duration) : 300L);
            animatorSet.play(animator);
            // The listener gets this layout and the dismiss choice and handles what happens when
            // the animation ends.
            animatorSet.addListener(new AAListenerS68S0110000_30(this, dismiss, 0));
            animatorSet.start();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        TouchEventListener13 listener = internalTouchListener;
        if (listener != null) {
            // Sees every event, including ones a child will consume, and cannot stop the dispatch
            // that follows.
            listener.onTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new tracker on each attach, because onDetachedFromWindow recycles and nulls the old
        // one.
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VelocityTracker tracker = velocityTracker;
        if (tracker != null) {
            tracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // 0 is ACTION_DOWN: the start Y is recorded, but the event is never intercepted, so
            // children still receive the down.
            if (ev.getAction() == 0) {
                downY = ev.getY();
                return false;
            } else if (ev.getAction() == 2) {
                if (slopAdjusted.booleanValue()) {
                    // With the flag, the move must also exceed 3 px in either direction, and the
                    // rise must exceed slop minus the pull-up offset.
                    return Math.abs(downY - ev.getY()) > 3.0f && downY - ev.getY() > ViewConfiguration.get(context).getScaledTouchSlop() - ViewVisibility4.getPullUpOffset(context);
                } else {
                    return downY - ev.getY() > ViewConfiguration.get(context).getScaledTouchSlop();
                }
            }
        } catch (Exception e) {
            // 出错时不拦截
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Every event feeds the tracker so animateSwipe can read the speed at release.
        velocityTracker.addMovement(ev);
        if (ev.getAction() == 0) {
            downY = ev.getY();
        }
        if (ev.getAction() == 2) {
            // A move is handled only if contentView has a positive translationY or the drag passes
            // the same threshold used for interception; otherwise it is declined.
            if ((contentView == null || !(contentView.getTranslationY() > 0.0f)) && !onInterceptTouchEvent(ev)) {
                return false;
            }
            // Clamped to 0 or below so the view only follows upward movement; example: downY 500
            // and Y 380 give -120, while Y 600 gives 0.
            int iMin = (int) Math.min(0.0f, ev.getY() - downY);
            ViewUtils5.setTranslationY(contentView, iMin);
            return true;
        }
        if (ev.getAction() == 1) {
            View contentView2 = contentView;
            // 1 is ACTION_UP. Example: height 800 and translationY -300 give 0.375, which is over
            // 0.3, so the view animates off; -200 gives 0.25 and it returns to 0.
            animateSwipe(contentView2.getTranslationY(), Math.abs(contentView2.getTranslationY() / contentView2.getHeight()) > 0.3f);
            return true;
        }
        // Down and every other action, cancel included, are consumed so the layout keeps receiving
        // the gesture.
        return true;
    }
}
