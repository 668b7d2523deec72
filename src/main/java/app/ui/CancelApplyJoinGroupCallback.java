/*
 * Lets a CancelApplyJoinSource act as a LinkCoreCallback for the cancel-join-group request.
 * Success data and errors are forwarded unchanged, and both are dropped if the stored callback is
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyJoinGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class CancelApplyJoinGroupCallback implements LinkCoreCallback {
    public final LinkResultCallback<CancelApplyJoinGroupResult> callback;

    /**
     * The assignment compiles only because CancelApplyJoinSource is a LinkResultCallback of
     * CancelApplyJoinGroupResult.
     */
    public CancelApplyJoinGroupCallback(CancelApplyJoinSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // A raw cast lets the untyped payload through with no check at this point.
        LinkResultCallback<CancelApplyJoinGroupResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<CancelApplyJoinGroupResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
