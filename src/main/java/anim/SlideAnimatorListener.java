/*
 * Slides two views against each other by a fixed distance as the animated value runs from 0 to 1,
 * picked by type. Type 0 moves the number and flip texts of an AnimatedCountHolder, and type 1
 * moves the progress and secondary views of a FadeImageLayout. On every frame the two offsets
 * differ by exactly distance, so the incoming view takes the place the outgoing one had at value
 * 0. The reverse flag flips the direction of travel.
 */
package anim;

import app.ui.AnimatedCountHolder;
import app.ui.FadeImageLayout;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;

public class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type; //0:count 1:fadeimage

    public boolean reverse;
    public int distance;
    public Object target;


    public SlideAnimatorListener(boolean reverse, Object target, int translationY, int type) {
        this.type = type;
        this.reverse = reverse;
        this.target = target;
        this.distance = translationY;
    }

    public final void updateCountSlide(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        // Reverse example: with distance 40 and value 0.25, numberText sits at -10 and flipText at
        // 30; at value 1 they reach -40 and 0.
        if (reverse) {
            ViewUtils5.setSlideOffset((((AnimatedCountHolder) target).numberText), distance * value * -1);
            ViewUtils5.setSlideOffset((((AnimatedCountHolder) target).flipText),  distance - (distance * value));
        } else {
            // Forward: numberText moves from 0 toward +distance while flipText comes in from
            // -distance to 0.
            ViewUtils5.setSlideOffset((((AnimatedCountHolder) target).numberText), distance * value);
            ViewUtils5.setSlideOffset((((AnimatedCountHolder) target).flipText), distance * -1.0f + (distance * value));
        }
    }

    public final void updateFadeImageSlide(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        if (reverse) {
            // Each view is null-checked on its own, so a layout lacking one of them still slides
            // the other.
            if (((FadeImageLayout) target).progressView != null) {
                ViewUtils5.setSlideOffset(((FadeImageLayout) target).progressView, (distance * value) * -1);
            }

            if (((FadeImageLayout) target).secondaryView != null) {
                ViewUtils5.setSlideOffset(((FadeImageLayout) target).secondaryView, distance - (distance * value));
            }
        } else {
            if (((FadeImageLayout) target).progressView != null) {
                ViewUtils5.setSlideOffset(((FadeImageLayout) target).progressView,  distance * value);
            }
            if (((FadeImageLayout) target).secondaryView != null) {
                ViewUtils5.setSlideOffset(((FadeImageLayout) target).secondaryView,  distance * -1.0f + (distance * value));
            }
        }

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Any other type leaves the frame unhandled.
        switch(type) {
            case 0: {
                updateCountSlide(animation);
                break;
            }
            case 1: {
                updateFadeImageSlide(animation);
                break;
            }
        }
    }
}
