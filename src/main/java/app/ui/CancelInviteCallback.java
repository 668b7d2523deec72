/*
 * Lets a LinkResultCallback typed to CancelInviteResult act as a LinkCoreCallback. Success data
 * and errors go straight through, and both are dropped when the wrapped callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class CancelInviteCallback implements LinkCoreCallback {
    public final LinkResultCallback<CancelInviteResult> callback;

    public CancelInviteCallback(LinkResultCallback<CancelInviteResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // CancelInviteResult when the callback uses it.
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
