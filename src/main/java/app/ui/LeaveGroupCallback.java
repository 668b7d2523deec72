/*
 * Adapts a LinkResultCallback to a typed LinkCoreCallback for leaving a group. A result goes to
 * onSuccess, and an error with its cause goes to onFail; both do nothing when no callback was
 * given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LeaveGroupCallback implements LinkResultCallback {
    public final LinkCoreCallback<LeaveGroupResult> callback;

    public LeaveGroupCallback(LeaveGroupResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object data) {
        // The raw cast lets the untyped result reach onSuccess, and nothing here checks that it is
        // a LeaveGroupResult.
        LinkCoreCallback<LeaveGroupResult> callback = this.callback;
        if (callback != null) {
            ((LinkCoreCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onFail(LinkCoreError linkCoreError, Throwable th) {
        LinkCoreCallback<LeaveGroupResult> callback = this.callback;
        if (callback != null) {
            callback.onFail(linkCoreError, th);
        }
    }
}
