/*
 * Lets a LinkResultCallback typed to KickOutResult act as a LinkCoreCallback. It forwards success
 * data and errors unchanged and drops both if the wrapped callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class KickOutCallback implements LinkCoreCallback {
    public final LinkResultCallback<KickOutResult> callback;

    public KickOutCallback(LinkResultCallback<KickOutResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // KickOutResult when the callback reads it.
        LinkResultCallback<KickOutResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<KickOutResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
