/*
 * Wraps an AnimatorSequence and forwards start, cancel and callback assignment to it. setCallback
 * writes the sequence's callback field directly, which has the same effect as the sequence's own
 * setCallback.
 */
package app.ui;

public final class AnimatorSequenceHandle implements AnimationSequence {
    public final AnimatorSequence sequence;

    public AnimatorSequenceHandle(AnimatorSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final void setCallback(AnimationCallback13 callback) {
        this.sequence.callback = callback;
    }

    @Override
    public final void cancel() {
        this.sequence.cancel();
    }

    @Override
    public final void start() {
        this.sequence.start();
    }
}
