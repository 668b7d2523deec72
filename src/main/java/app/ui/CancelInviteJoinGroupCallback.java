/*
 * Lets a CancelInviteJoinSource act as a LinkCoreCallback for the cancel-invite-join-group
 * request. It forwards success data and errors unchanged and ignores both when the stored callback
 * is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteJoinGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class CancelInviteJoinGroupCallback implements LinkCoreCallback {
    public final LinkResultCallback<CancelInviteJoinGroupResult> callback;

    /**
     * The assignment compiles only because CancelInviteJoinSource is a LinkResultCallback of
     * CancelInviteJoinGroupResult.
     */
    public CancelInviteJoinGroupCallback(CancelInviteJoinSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // A raw cast passes the untyped payload on with no type check here.
        LinkResultCallback<CancelInviteJoinGroupResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<CancelInviteJoinGroupResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}
