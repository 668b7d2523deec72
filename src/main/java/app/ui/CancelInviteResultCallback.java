/*
 * Lets an InviteResultCallback serve as a LinkCoreCallback whose success data and errors reach it
 * unchanged. When the stored callback is null, both events are silently dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class CancelInviteResultCallback implements LinkCoreCallback {
    public final LinkResultCallback<CancelInviteResult> callback;

    /**
     * Compiles only because InviteResultCallback is a LinkResultCallback of CancelInviteResult.
     */
    public CancelInviteResultCallback(InviteResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // Raw cast: the payload is not type-checked before it reaches the callback.
        LinkResultCallback<CancelInviteResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<CancelInviteResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
