/*
 * Runs one of two caller-owned callbacks, kept in ValueBox holders, when an image load succeeds or
 * fails.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Image-load listener that runs each callback at most once and then clears it.
 */
public final class ClearingCallbacksListenerAlt extends BaseImageLoadListener {
    public final ValueBox<Function0<Unit>> successCallback;
    public final ValueBox<Function0<Unit>> failureCallback;

    public ClearingCallbacksListenerAlt(ValueBox<Function0<Unit>> successCallback, ValueBox<Function0<Unit>> failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(int i, int i2, String str) {
        Function0<Unit> f = this.successCallback.element;
        if (f != null) {
            f.invoke();
        }
        // Emptying the box after the call makes further success reports no-ops. The failure
        // callback is left in place, so success and failure are cleared independently of each
        // other.
        this.successCallback.element = null;
    }

    @Override
    public void onFailure(String str, Exception e) {
        Function0<Unit> f = this.failureCallback.element;
        if (f != null) {
            f.invoke();
        }
        // The box is shared with whoever created it, so the cleared value is visible to them too.
        this.failureCallback.element = null;
    }

}
