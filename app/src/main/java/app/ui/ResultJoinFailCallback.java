/*
 * Result callback that marks the first of two shared flags done and calls onFail only if the
 * second flag is already set. It ignores the result object, and it shares its BooleanHolder
 * instances with whatever sets the other flag.
 */
package app.ui;

public final class ResultJoinFailCallback<T> implements ResultCallback61 {
    public final BooleanHolder firstDone;
    public final BooleanHolder secondDone;
    public final SuccessFailCallback callback;

    public ResultJoinFailCallback(BooleanHolder firstDone, BooleanHolder secondDone, SuccessFailCallback successFailCallback) {
        this.firstDone = firstDone;
        this.secondDone = secondDone;
        this.callback = successFailCallback;
    }

    @Override
    public final void onResult(Object obj) {
        this.firstDone.element = true;
        // The check runs only at this moment, so if secondDone turns true later, this object does
        // not call onFail.
        if (this.secondDone.element) {
            SuccessFailCallback successFailCallback = this.callback;
            // With a null callback, the flag is still set but nobody is notified.
            if (successFailCallback != null) {
                successFailCallback.onFail();
            }
        }
    }
}
