/*
 * Controls the top-level AnimatorSet of a built AnimatorSetBuilder: cancel it, ask whether it
 * runs, or rewire and start it.
 */
package app.ui;

import Y.AnimatorStateListener;

public final class AnimatorHandle {

    public final AnimatorSetBuilder builder;

    public final void cancel() {
        this.builder.animatorSet.cancel();
    }

    public final boolean isRunning() {
        return this.builder.animatorSet.isRunning();
    }

    public final void restart() {
        AnimatorSetBuilder target = this.builder;
        target.animatorSet.cancel();
        // Clearing listeners first keeps repeated restarts from stacking state listeners;
        // playSequentially then runs the builder's steps one after another.
        target.animatorSet.removeAllListeners();
        if (target.startListener != null || target.endListener != null) {
            target.animatorSet.addListener(new AnimatorStateListener(target, 0));
        }
        target.animatorSet.playSequentially(target.animators);
        target.animatorSet.start();
    }

    public AnimatorHandle(AnimatorSetBuilder e) {
        this.builder = e;
    }
}
