/*
 * Clears each listener held by the session event dispatcher once a link-core call finishes,
 * whether it succeeded or failed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class CallbackFanOut implements LinkCoreCallback {
    public final SessionEventDispatcher callbacks;

    public CallbackFanOut(SessionEventDispatcher callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onSuccess(Object data) {
        // The result data is ignored, so success and failure lead to the same onClear round over
        // the dispatcher's listeners.
        for (LinkStateListener listener : callbacks.listeners) {
            listener.onClear();
        }
    }

    @Override
    public final void onFail(LinkCoreError linkCoreError, Throwable th) {
        for (LinkStateListener listener : callbacks.listeners) {
            listener.onClear();
        }
    }
}
