/*
 * Gives views press feedback from touch events, with taskType choosing among four effects. Each
 * handler starts its effect on ACTION_DOWN (0) and reverses it on ACTION_UP (1) or ACTION_CANCEL
 * (3), ignoring other actions. Two handlers skip the effect when the view's tag is Boolean false.
 * Each returns false, so the view's own click handling still runs.
 */
package Y;

import X.ViewAnimationHelper;
import X.ViewFadeUtils;

import android.view.MotionEvent;
import android.view.View;

public class ViewPressListener implements View.OnTouchListener {
    public final int taskType;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.taskType) {
            case 0:
                return onClickablePress(this, view, motionEvent);
            case 1:
                return onPress(this, view, motionEvent);
            case 2:
                return onTaggedPress(this, view, motionEvent);
            case 3:
                return onFadePress(this, view, motionEvent);
            default:
                return false;
        }
    }

    public ViewPressListener(int i) {
        this.taskType = i;
    }

    /**
     * Any tag that is set must be a Boolean, or the cast throws ClassCastException. The tag is
     * read even on views that are not clickable, where it cannot disable the effect.
     */
    public static final boolean onClickablePress(ViewPressListener viewPressListener, View view, MotionEvent motionEvent) {
        // A Boolean false tag on a clickable view turns the press effect off.
        if (view.getTag() != null && !(Boolean) view.getTag() && view.isClickable()) {
            return false;
        }
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewAnimationHelper.animateAlpha(view, true);
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewAnimationHelper.animateAlpha(view, false);
            return false;
        }
    }

    /**
     * Applies the press-state animation without any tag check.
     */
    public static final boolean onPress(ViewPressListener viewPressListener, View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewAnimationHelper.animatePressState(view, true);
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewAnimationHelper.animatePressState(view, false);
            return false;
        }
    }

    /**
     * Unlike onClickablePress, a false tag disables the effect whether or not the view is
     * clickable; a non-Boolean tag throws on the cast.
     */
    public static final boolean onTaggedPress(ViewPressListener viewPressListener, View view, MotionEvent motionEvent) {
        // A Boolean false tag turns the press effect off.
        if (view.getTag() != null && !(Boolean) view.getTag()) {
            return false;
        }
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewAnimationHelper.animatePressState(view, true);
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewAnimationHelper.animatePressState(view, false);
            return false;
        }
    }

    /**
     * Same down and up handling, but uses the fade helper instead of the press-state animation.
     */
    public static final boolean onFadePress(ViewPressListener viewPressListener, View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewFadeUtils.fadeView(view, true);
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewFadeUtils.fadeView(view, false);
            return false;
        }
    }
}
