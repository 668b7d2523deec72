/*
 * Collects animation parameter entries in a list and wraps them, with a flag fixed at false, into
 * an AnimationsInfo when build is called.
 */
package app.ui;

import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class AnimatorBuilder {
    public final boolean enabled = false;
    public final List<AnimationParams6<?>> animations = new ArrayList<AnimationParams6<?>>();

    public AnimatorBuilder() {
    }

    public final void addAnimation(AnimationParams6<?> animationSet) {
        this.animations.add(animationSet);
    }

    public static void addTranslateAnimation(AnimatorBuilder builder, TranslateAnimationConfig translateAnimationConfig, int i) {
        // Only when the 8 bit of i is set does the entry get a linear interpolator; otherwise null
        // is passed, and both long arguments are zero.
        LinearInterpolator interpolator = (i & 8) != 0 ? new LinearInterpolator() : null;
        AnimationParams6 animationParams6 = new AnimationParams6(0L, 0L, interpolator, AnimationType7.TRANSLATE, translateAnimationConfig, 2);
        builder.addAnimation(animationParams6);
    }

    public final AnimationsInfo build() {
        return new AnimationsInfo(this.animations, this.enabled);
    }
}
