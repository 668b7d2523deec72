/*
 * Lets a LinkResultCallback typed to RechargeResult act as a LinkCoreCallback. It forwards success
 * data and errors unchanged and ignores both when the wrapped callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult;

public final class LinkRechargeCallback implements LinkCoreCallback {
    public final LinkResultCallback<RechargeResult> callback;

    public LinkRechargeCallback(LinkResultCallback<RechargeResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // RechargeResult when the callback reads it.
        LinkResultCallback<RechargeResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<RechargeResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
