/*
 * Lets a KickOutRequestCallback serve as a LinkCoreCallback. Success data and errors reach it
 * unchanged, and both are dropped when the stored callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class KickOutResultCallback implements LinkCoreCallback {
    public final LinkResultCallback<KickOutResult> callback;

    /**
     * Compiles only because KickOutRequestCallback is a LinkResultCallback of KickOutResult.
     */
    public KickOutResultCallback(KickOutRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // Raw cast: the payload is not type-checked before it reaches the callback.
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
