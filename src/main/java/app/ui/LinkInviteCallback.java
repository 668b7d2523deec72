/*
 * Lets an InviteRequestCallback serve as a LinkCoreCallback. Success data and errors are passed to
 * it unchanged, and both are dropped if the stored callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LinkInviteCallback implements LinkCoreCallback {
    public final LinkResultCallback<InviteResult> callback;

    /**
     * Compiles only because InviteRequestCallback is a LinkResultCallback of InviteResult.
     */
    public LinkInviteCallback(InviteRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // Raw cast: the payload gets no type check before it reaches the callback.
        LinkResultCallback<InviteResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<InviteResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
