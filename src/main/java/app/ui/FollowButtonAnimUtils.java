/*
 * Helpers that animate a relation button's bottom margin and a view's background color, each over
 * 300 ms; they also expose a shared handler bound to the main looper.
 */
package app.ui;

import Y.AUListenerS238S0100000_2;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

public final class FollowButtonAnimUtils {
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    /**
     * Builds an int animator from start to end over 300 ms, targets the button and attaches an
     * update listener bound to it; the caller must start the animator.
     */
    public static ValueAnimator createMarginAnimator(RelationButton button, int start, int end) {
        ValueAnimator ofInt = ValueAnimator.ofInt(start, end);
        ofInt.addUpdateListener(new AUListenerS238S0100000_2(button, 3));
        ofInt.setDuration(300);
        ofInt.setTarget(button);
        return ofInt;
    }

    /**
     * runNow decides which starting state may animate: true only when the current margin is
     * negative, false only when it is zero or more. For example, margin -20 with runNow true
     * animates to targetMargin, while margin 10 with runNow true does nothing.
     */
    public static void animateBottomMargin(RelationButton relationButton, int targetMargin, boolean runNow) {
        if (relationButton == null) {
            return;
        }

        // Assumes the button's parent is a FrameLayout; other layout params fail this cast.
        int bottomMargin = ((FrameLayout.LayoutParams) relationButton.getLayoutParams()).bottomMargin;
        if (runNow) {
            if (bottomMargin < 0) {
                createMarginAnimator(relationButton, bottomMargin, targetMargin).start();
            }
        } else {
            if (bottomMargin >= 0) {
                createMarginAnimator(relationButton, bottomMargin, targetMargin).start();
            }
        }
    }


    /**
     * Returns without change if the view or either color is null. Otherwise it starts from a new
     * drawable filled with fromColor and animates it to toColor over 300 ms.
     */
    public static void background(View view, Integer fromColor, Integer toColor) {
        if (view == null) {
            return;
        }

        if (fromColor == null) {
            return;
        }

        if (toColor == null) {
            return;
        }

        GradientDrawable background = new GradientDrawable();
        background.setColor(fromColor);
        BackgroundAnimUtils.animateDrawableColor(view, background, fromColor, toColor, 300);
    }

}
