/*
 * Animates an integer progress value and reports each step to a caller-supplied Function1.
 * animateTo cancels any earlier animator and reports 100 at once when the start is already at or
 * above 100. Otherwise it starts a new ProgressAnimator2 only when the start differs from the last
 * start it used. cancelAnimation stops the current animator only while it is running, and both
 * methods share the progressAnimator field.
 */
package app.ui;

import app.listeners.ProgressUpdateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressAnimationController {
    public Integer lastProgress;
    public ProgressAnimator2 progressAnimator;

    public final void animateTo(int fromProgress, int toProgress, long duration, final Function1<? super Integer, Unit> updateListener) {
        ProgressAnimator2 progressAnimator2 = this.progressAnimator;
        if (progressAnimator2 != null) {
            progressAnimator2.animator.cancel();
        }
        // For example, animateTo(120, 150, ...) invokes the listener once with 100, starts nothing
        // and leaves lastProgress unchanged.
        if (fromProgress >= 100) {
            updateListener.invoke(100);
            return;
        }
        Integer value = this.lastProgress;
        // The first call always starts an animation because lastProgress is null; later calls
        // start one only for a new fromProgress, such as 40 after a previous start of 30.
        if (value == null || fromProgress != value.intValue()) {
            this.lastProgress = Integer.valueOf(fromProgress);
            ProgressAnimator2 progressAnimator22 = new ProgressAnimator2(fromProgress, toProgress, duration);
            this.progressAnimator = progressAnimator22;
            // The duration is applied here, because ProgressAnimator2 sets only the start and end
            // values on its animator.
            progressAnimator22.animator.setDuration(duration);
            progressAnimator22.animator.addUpdateListener(new ProgressUpdateListener(updateListener, 8));
            progressAnimator22.animator.start();
        }
    }

    public final void cancelAnimation() {
        ProgressAnimator2 progressAnimator2 = this.progressAnimator;
        if (progressAnimator2 != null && progressAnimator2.animator.isRunning()) {
            ProgressAnimator2 progressAnimator22 = this.progressAnimator;
            if (progressAnimator22 != null) {
                progressAnimator22.animator.cancel();
            }
        }
    }
}
