/*
 * Lets a LinkResultCallback typed to KickOutAllResult act as a LinkCoreCallback. Success data and
 * errors pass through unchanged, and a null wrapped callback makes both events no-ops.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutAllResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class KickOutAllCallback implements LinkCoreCallback {
    public final LinkResultCallback<KickOutAllResult> callback;

    public KickOutAllCallback(LinkResultCallback<KickOutAllResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // KickOutAllResult when the callback reads it.
        LinkResultCallback<KickOutAllResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<KickOutAllResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
