/*
 * Builds a tree of AnimatorSets. Each add call runs a block on a fresh AnimatorConfig or child
 * builder, turns the result into an AnimatorSet and appends it to animators in call order. A child
 * from addSequence plays its own steps in order, one from addTogether plays them at once, and
 * AnimatorHandle.restart plays the top-level list in order.
 */
package app.ui;

import Y.AnimatorStateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorSetBuilder {
    public final long duration = -1;
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final ArrayList<Animator> animators = new ArrayList();

    /**
     * When either is set, an AnimatorStateListener is attached to the set this builder feeds.
     */
    public LambdaBase startListener;
    public LambdaBase endListener;

    public final void addAnimator(Function1<? super AnimatorConfig, Unit> function1) {
        AnimatorConfig animatorConfig = new AnimatorConfig();
        function1.invoke(animatorConfig);
        AnimatorSet animator = animatorConfig.set;
        // The config's delay, duration and interpolator go on its set, so all its animators share
        // them, with 300 ms as the default duration.
        animator.setStartDelay(animatorConfig.startDelay);
        animator.setDuration(animatorConfig.duration);
        animator.setInterpolator(animatorConfig.interpolator);
        animator.playTogether(animatorConfig.animators);
        long j = this.duration;
        if (j >= 0) {
            animator.setDuration(j);
        }
        this.animators.add(animatorConfig.set);
    }

    public final void addSequence(Function1<? super AnimatorSetBuilder, Unit> function1) {
        AnimatorSetBuilder child = new AnimatorSetBuilder();
        function1.invoke(child);
        AnimatorSet animatorSet = child.animatorSet;
        if (animatorSet.getDuration() >= 0) {
            animatorSet.setDuration(child.duration);
        }
        LambdaBase sta = child.startListener;
        if (sta != null || child.endListener != null) {
            animatorSet.addListener(new AnimatorStateListener(child, 1));
        }
        // Children are wired only after the block returns, so everything added inside it is
        // included.
        animatorSet.playSequentially(child.animators);
        this.animators.add(child.animatorSet);
    }

    public final void addTogether(Function1<? super AnimatorSetBuilder, Unit> function1) {
        AnimatorSetBuilder child = new AnimatorSetBuilder();
        function1.invoke(child);
        AnimatorSet animatorSet = child.animatorSet;
        if (animatorSet.getDuration() >= 0) {
            animatorSet.setDuration(child.duration);
        }
        LambdaBase sta = child.startListener;
        if (sta != null || child.endListener != null) {
            animatorSet.addListener(new AnimatorStateListener(child, 2));
        }
        // Same as addSequence except the children start together.
        animatorSet.playTogether(child.animators);
        this.animators.add(child.animatorSet);
    }
}
