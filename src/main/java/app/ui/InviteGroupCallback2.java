/*
 * Adapts a LinkResultCallback to a typed LinkCoreCallback for group invites. A result goes to
 * onSuccess, and an error with its cause goes to onFail; both do nothing when no callback was
 * given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class InviteGroupCallback2 implements LinkResultCallback {
    public final LinkCoreCallback<InviteGroupResult> callback;

    public InviteGroupCallback2(InviteGroupResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object data) {
        // The raw cast lets the untyped result reach onSuccess, and nothing here checks that it is
        // an InviteGroupResult.
        LinkCoreCallback<InviteGroupResult> callback = this.callback;
        if (callback != null) {
            ((LinkCoreCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onFail(LinkCoreError linkCoreError, Throwable th) {
        LinkCoreCallback<InviteGroupResult> callback = this.callback;
        if (callback != null) {
            callback.onFail(linkCoreError, th);
        }
    }
}
