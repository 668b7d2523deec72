/*
 * Keeps a success callback and a failure callback in ValueBox holders supplied by the caller and
 * runs the matching one when an image load reports its outcome.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Image-load listener that runs each callback at most once and then clears it.
 */
public final class ClearingCallbacksListener extends BaseImageLoadListener {
    public final ValueBox<Function0<Unit>> successCallback;
    public final ValueBox<Function0<Unit>> failureCallback;

    public ClearingCallbacksListener(ValueBox<Function0<Unit>> successCallback, ValueBox<Function0<Unit>> failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(int p0, int p1, String p2) {
        Function0<Unit> cb = this.successCallback.element;
        if (cb != null) {
            cb.invoke();
        }
        // Only the success box is cleared here. The failure box keeps its callback, so a later
        // failure report would still run it. Because the boxes come from outside, anything else
        // holding them also sees them emptied.
        this.successCallback.element = null;
    }

    @Override
    public void onFailure(String p0, Exception p1) {
        Function0<Unit> cb = this.failureCallback.element;
        if (cb != null) {
            cb.invoke();
        }
        // A repeated failure report finds null and does nothing.
        this.failureCallback.element = null;
    }
}
