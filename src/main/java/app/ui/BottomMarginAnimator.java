/*
 * Animates the bottom margin of a view whose layout params are FrameLayout params, from the margin
 * it has now to a target value. animateBottomMargin reads the current margin and decides whether
 * to run, and createAnimator builds the integer ValueAnimator that it starts.
 */
package app.ui;

import app.callbacks.AnimationUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class BottomMarginAnimator {
    public static final int DEFAULT_MARGIN = 0;

    public static void animateBottomMargin(final View giftBgView, int endMargin, int duration, boolean isShown) {
        if (giftBgView == null) {
            return;
        }
        // The cast requires the view's parent to supply FrameLayout.LayoutParams; any other params
        // type throws ClassCastException.
        int marginBottom = ((FrameLayout.LayoutParams) giftBgView.getLayoutParams()).bottomMargin;
        // When showing, it animates only if the margin is negative, and when hiding only if it is
        // zero or more, so repeating a call in the same state does nothing. Example: margin -120
        // with isShown true animates from -120 to endMargin.
        if (isShown) {
            if (marginBottom < 0) {
                createAnimator(giftBgView, marginBottom, endMargin, duration).start();
            }
        } else if (marginBottom >= 0) {
            createAnimator(giftBgView, marginBottom, endMargin, duration).start();
        }
    }

    public static ValueAnimator createAnimator(final View view, int startMargin, int endMargin, int duration) {
        ValueAnimator bgViewAnimator = ValueAnimator.ofInt(new int[]{startMargin, endMargin});
        bgViewAnimator.addUpdateListener(new AnimationUpdateListener(view, 73));
        bgViewAnimator.setDuration((long) duration);
        bgViewAnimator.setTarget(view);
        return bgViewAnimator;
    }
}
