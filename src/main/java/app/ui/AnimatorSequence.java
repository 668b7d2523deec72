package app.ui;

import java.util.List;

/**
 * Runs animation steps in order.
 * It starts the first step immediately, and when that ends it starts the next, until all steps are done.
 * It also handles stopping all of them when the sequence is canceled.
 */
 public final class AnimatorSequence implements AnimationTask4 {
    public final List<AnimationTask4> steps;
    public boolean isStarted;
    public AnimationCallback13 callback;

    public AnimatorSequence(final List<? extends AnimationTask4> steps) {
        // Stores the caller's list as given; this class only reads from it.
        this.steps = (List<AnimationTask4>) steps;
    }

    @Override
    public final void setCallback(final AnimationCallback13 callback) {
        this.callback = callback;
    }

    public final void startStep(final int index) {
        final AnimationTask4 step = (AnimationTask4) ListUtils17.getOrNull(index, this.steps);
        // A null step ends the chain quietly; SequenceStepCallback asks for index + 1 even after
        // the last step.
        if (step == null) return;

        // A fresh callback per step carries its index, so the step's end can start the following
        // one.
        step.setCallback(new SequenceStepCallback(index, this));
        step.start();
    }

    @Override
    public final void cancel() {
        for (final AnimationTask4 step : this.steps) {
            step.cancel();
        }
        this.isStarted = false;
    }

    @Override
    public final void start() {
        // Repeated starts are ignored; the flag is not cleared when the last step ends, only by
        // cancel().
        if (this.isStarted) return;
        this.startStep(0);
        this.isStarted = true;
    }
}
