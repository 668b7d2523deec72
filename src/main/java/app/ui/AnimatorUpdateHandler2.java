/*
 * Per-frame animator listener that copies the animated float into the view's displayed progress
 * and pushes that value to the circular progress view. It then re-targets the same animator from
 * the current value toward a fixed target.
 */
package app.ui;

public final class AnimatorUpdateHandler2 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final ImageItemView holder;
    public final float targetProgress;
    public final android.animation.ValueAnimator animator;
    public final CircularProgressView3 callback;

    public AnimatorUpdateHandler2(ImageItemView holder, android.animation.ValueAnimator animator,
                                  float targetProgress, CircularProgressView3 callback) {
        this.holder = holder;
        this.animator = animator;
        this.targetProgress = targetProgress;
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator updatedAnimator) {
        ImageItemView holder = this.holder;
        Object animatedValue = updatedAnimator.getAnimatedValue();
        Float progressFloat = null;
        if (animatedValue instanceof Float) {
            progressFloat = (Float) animatedValue;
        }
        // Any animated value that is not a Float falls back to 0.
        holder.displayedProgress = progressFloat != null ? progressFloat.floatValue() : 0.0f;
        long duration = animator.getDuration();
        float delta = targetProgress - holder.displayedProgress;
        // Extends the duration by the remaining gap, truncated to whole milliseconds. For example,
        // displayed 0.4 with target 1.0 adds (long)0.6 = 0 ms, so only a gap of 1 or more
        // lengthens the animation, and a negative gap adds nothing.
        animator.setDuration(duration + (long) Math.max(delta, 0.0f));
        // Resets the value range to start at the current progress, so later frames interpolate
        // from here to the target.
        animator.setFloatValues(holder.displayedProgress, targetProgress);
        callback.setProgressAnimated(holder.displayedProgress, false);
    }
}
