/*
 * Lets a PermitRequestCallback serve as a LinkCoreCallback. Success data and errors are passed to
 * it unchanged, and both are dropped if the stored callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitResult;

public final class LinkPermitCallback implements LinkCoreCallback {
    public final LinkResultCallback<PermitResult> callback;

    /**
     * Compiles only because PermitRequestCallback is a LinkResultCallback of PermitResult.
     */
    public LinkPermitCallback(PermitRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // Raw cast: the payload gets no type check before it reaches the callback.
        LinkResultCallback<PermitResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<PermitResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
