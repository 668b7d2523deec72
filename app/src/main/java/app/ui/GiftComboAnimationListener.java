/*
 * Keeps an animated drawable looping by starting it again each time it reports a stop.
 */
package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class GiftComboAnimationListener extends AnimationListenerAdapter {

    @Override
    public final void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
        // Logs only whether a drawable was passed; a null drawable is not restarted.
        Logger26.info("GiftComboButtonView", "GiftComboButtonView onAnimationStop: " + (animatedDrawable2 != null));
        if (animatedDrawable2 != null) {
            animatedDrawable2.start();
        }
    }
}
