/*
 * Builds an AlphaAnimation that fades from one alpha value to another over the given duration in
 * milliseconds, ready to start on a view.
 */
package app.ui;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Helper to create alpha fade animations. */
public final class AlphaAnimations {

    public static Animation createAlphaAnimation(float fromAlpha, float toAlpha, long duration) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        return alphaAnimation;
    }
}
