/*
 * Fades a view's alpha with a linear ObjectAnimator. Each method first sets the start alpha
 * through ViewUtils5, then animates the "alpha" property from the value the view then reports to
 * the target. fadeAlpha uses a fixed 200 ms and returns early on a null view;
 * fadeAlphaWithDuration takes the length and has no null guard.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class AlphaAnimator {
    public static void fadeAlpha(float fromAlpha, float toAlpha, View view) {
        if (view == null) {
            return;
        }
        ViewUtils5.setViewAlpha(view, fromAlpha);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), toAlpha);
        ofFloat.setDuration(200);
        ofFloat.setInterpolator(new LinearInterpolator());
        ViewUtils5.startAnimator(ofFloat);
    }

    public static void fadeAlphaWithDuration(View view, float fromAlpha, float toAlpha, long duration) {
        ViewUtils5.setViewAlpha(view, fromAlpha);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), toAlpha);
        ofFloat.setDuration(duration);
        ofFloat.setInterpolator(new LinearInterpolator());
        ViewUtils5.startAnimator(ofFloat);
    }
}
