/*
 * Forwards the start and end of animations to callbacks held by an animator set builder, or
 * toggles a record ball view's touch targets and dot size, depending on a branch number set at
 * construction. Branches 0 to 2 are built from the builder and behave alike. Start runs the start
 * callback, cancel sets the cancelled flag, and end runs the end callback only while that flag is
 * false. Branch 3 is built from the ball view with a cancelled value given by the caller. Its own
 * cancel callback is not handled, so that value alone decides what start and end do.
 */
package Y;

import X.AnimatorSetBuilder;
import X.LambdaBase;
import X.LiveRecordHandleBallView;
import X.ViewHider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public class RecordAnimatorListener extends AnimatorListenerAdapter {
    public Object target;
    /**
     * False for the builder constructor; branches 0 to 2 set it to true on cancel, and nothing in
     * this class sets it back, so later ends of a reused listener also skip the callback.
     */
    public boolean cancelled;
    public final int branch;

    public RecordAnimatorListener(LiveRecordHandleBallView ball, boolean cancelled, int branch) {
        this.branch = branch;
        this.cancelled = cancelled;
        this.target = ball;
    }

    public RecordAnimatorListener(AnimatorSetBuilder builder, int branch) {
        this.branch = branch;
        this.target = builder;
    }

    // Branch 0: cancel
    public static final void handleCancel0(RecordAnimatorListener self, Animator animation) {
        // Android calls onAnimationEnd right after onAnimationCancel, so this flag is what stops
        // the end callback from firing for a cancelled animation.
        self.cancelled = true;
    }

    // Branch 1: cancel
    public static final void handleCancel1(RecordAnimatorListener self, Animator animation) {
        self.cancelled = true;
    }

    // Branch 2: cancel
    public static final void handleCancel2(RecordAnimatorListener self, Animator animation) {
        self.cancelled = true;
    }

    // Branch 0: end
    public static final void handleEnd0(RecordAnimatorListener self, Animator animation) {
        // A cancelled run goes cancel (flag set to true), then end, which sees the flag and skips
        // the callback; an uninterrupted run leaves it false, so the end callback runs if the
        // builder has one.
        if (!self.cancelled) {
            AnimatorSetBuilder builder = (AnimatorSetBuilder) self.target;
            LambdaBase cb = builder.endListener;
            // The callback may be absent; when set it is cast to Function0, so it must be a
            // no-argument function.
            if (cb != null) {
                ((Function0) cb).invoke();
            }
        }
    }

    // Branch 1: end – identical structure
    public static final void handleEnd1(RecordAnimatorListener self, Animator animation) {
        if (!self.cancelled) {
            AnimatorSetBuilder builder = (AnimatorSetBuilder) self.target;
            LambdaBase cb = builder.endListener;
            if (cb != null) {
                ((Function0) cb).invoke();
            }
        }
    }

    // Branch 2: end – identical structure
    public static final void handleEnd2(RecordAnimatorListener self, Animator animation) {
        if (!self.cancelled) {
            AnimatorSetBuilder builder = (AnimatorSetBuilder) self.target;
            LambdaBase cb = builder.endListener;
            if (cb != null) {
                ((Function0) cb).invoke();
            }
        }
    }

    // Branch 3: end – resizes the red dot and disables clicks when cancelled
    public static final void handleEnd3(RecordAnimatorListener self, Animator animation) {
        LiveRecordHandleBallView ball = (LiveRecordHandleBallView) self.target;

        // The dot gets the ViewHider.dp value for 14 when not cancelled and for 8 when cancelled.
        int dpValue = ViewHider.dp(14);
        if (self.cancelled) {
            // In the cancelled case both touch targets are made unclickable, undoing what start
            // enables when the flag is false.
            ball.getIvRecordRedRingFromXml().setClickable(false);
            ball.getIvCloseFromXml().setClickable(false);
            dpValue = ViewHider.dp(8);
        }

        var layoutParams = ball.getIvRecordRedDotFromXml().getLayoutParams();
        // Width and height get the same value, so the dot stays square; the params are changed in
        // place, with no layout request made here.
        layoutParams.width = dpValue;
        layoutParams.height = dpValue;
    }

    // Branch 0: start
    public static final void handleStart0(RecordAnimatorListener self, Animator animation) {
        // Unlike end, start ignores the cancelled flag and runs the callback whenever one is set.
        AnimatorSetBuilder builder = (AnimatorSetBuilder) self.target;
        LambdaBase cb = builder.startListener;
        if (cb != null) {
            ((Function0) cb).invoke();
        }
    }

    // Branch 1: start – identical structure
    public static final void handleStart1(RecordAnimatorListener self, Animator animation) {
        AnimatorSetBuilder builder = (AnimatorSetBuilder) self.target;
        LambdaBase cb = builder.startListener;
        if (cb != null) {
            ((Function0) cb).invoke();
        }
    }

    // Branch 2: start – identical structure
    public static final void handleStart2(RecordAnimatorListener self, Animator animation) {
        AnimatorSetBuilder builder = (AnimatorSetBuilder) self.target;
        LambdaBase cb = builder.startListener;
        if (cb != null) {
            ((Function0) cb).invoke();
        }
    }

    // Branch 3: start – only enables touch while not cancelled
    public static final void handleStart3(RecordAnimatorListener self, Animator animation) {
        // When the constructor passed true, start leaves clickability as it is and end later sets
        // it to false.
        if (!self.cancelled) {
            LiveRecordHandleBallView ball = (LiveRecordHandleBallView) self.target;
            ball.getIvRecordRedRingFromXml().setClickable(true);
            ball.getIvCloseFromXml().setClickable(true);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.branch) {
            case 0:
                handleStart0(this, animation);
                break;
            case 1:
                handleStart1(this, animation);
                break;
            case 2:
                handleStart2(this, animation);
                break;
            case 3:
                handleStart3(this, animation);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.branch) {
            case 0:
                handleCancel0(this, animation);
                break;
            case 1:
                handleCancel1(this, animation);
                break;
            case 2:
                handleCancel2(this, animation);
                break;
            // Branch 3 is not listed, so its cancel goes to the adapter and its flag keeps the
            // value from the constructor.
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.branch) {
            case 0:
                handleEnd0(this, animation);
                break;
            case 1:
                handleEnd1(this, animation);
                break;
            case 2:
                handleEnd2(this, animation);
                break;
            case 3:
                handleEnd3(this, animation);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }
}
