/*
 * Adapts up to three optional no-argument callbacks to StateCallback3, and any callback left null
 * is skipped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelActionCallback implements StateCallback3 {
    public final Function0<Unit> startCallback;
    public final Function0<Unit> successCallback;
    public final Function0<Unit> cancelCallback;

    public PanelActionCallback(Function0<Unit> startCallback, Function0<Unit> successCallback, Function0<Unit> cancelCallback) {
        this.startCallback = startCallback;
        this.successCallback = successCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStateChanged(int state) {
        // The state value is ignored, so every state change runs the start callback again.
        Function0<Unit> callback = this.startCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onSuccess() {
        // Success and cancel each run only their own callback, if one was given.
        Function0<Unit> callback = this.successCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onCancel() {
        Function0<Unit> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
