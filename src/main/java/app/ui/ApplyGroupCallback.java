/*
 * Adapts a LinkResultCallback to a typed LinkCoreCallback for group applications. A result goes to
 * onSuccess, and an error with its cause goes to onFail; both do nothing when no callback was
 * given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class ApplyGroupCallback implements LinkResultCallback {
    public final LinkCoreCallback<ApplyGroupResult> callback;

    public ApplyGroupCallback(ApplyGroupResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object data) {
        // The raw cast lets the untyped result reach onSuccess, and nothing here checks that it is
        // an ApplyGroupResult.
        LinkCoreCallback<ApplyGroupResult> callback = this.callback;
        if (callback != null) {
            ((LinkCoreCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onFail(LinkCoreError linkCoreError, Throwable th) {
        LinkCoreCallback<ApplyGroupResult> callback = this.callback;
        if (callback != null) {
            callback.onFail(linkCoreError, th);
        }
    }
}
