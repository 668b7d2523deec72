/*
 * Turns a dialog's three outcomes into one integer that resumes a waiting continuation: 1 for
 * confirm, 0 for dismiss, and for cancel 2 when the cancel code is 0, otherwise 0.
 */
package app.ui;

public final class DialogResultCallback implements DialogListener {
    public final ActiveContinuation<Integer> continuation;

    public DialogResultCallback(ResumableContinuation resumableContinuation) {
        this.continuation = resumableContinuation;
    }

    @Override
    public void onCancel(int i) {
        ActiveContinuation activeContinuation = this.continuation;
        // The isActive check lets only the first outcome resume the continuation; callbacks after
        // it has completed or been cancelled do nothing.
        if (activeContinuation.isActive()) {
            // Example: onCancel(0) resumes with 2, while onCancel(3) resumes with 0, the same as a
            // dismiss.
            Integer value = i == 0 ? 2 : 0;
            ResultBox.constructor_impl(value);
            activeContinuation.resumeWith(value);
        }
    }

    @Override
    public void onConfirm() {
        ActiveContinuation activeContinuation = this.continuation;
        if (activeContinuation.isActive()) {
            Integer value = 1;
            ResultBox.constructor_impl(value);
            activeContinuation.resumeWith(value);
        }
    }

    @Override
    public void onDismiss() {
        ActiveContinuation activeContinuation = this.continuation;
        if (activeContinuation.isActive()) {
            Integer value = 0;
            ResultBox.constructor_impl(value);
            activeContinuation.resumeWith(value);
        }
    }
}
