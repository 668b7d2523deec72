/*
 * Completes a reply-to-invite request. On success with reply status 1, it passes the invitee's
 * link-mic id to the linker listener and then forwards the result; errors are only forwarded.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyResult;

public final class ReplyCallback implements LinkCoreCallback {
    public final JoinResultCallback<ReplyResult> callback;
    public final ReplyInviteParam request;
    public final LinkMicManager session;

    @Override
    public final void onResult(Object result) {
        // The cast requires the reply to be a ReplyResult; any other type throws
        // ClassCastException before the callback runs.
        ReplyResult replyResult = (ReplyResult) result;
        // Other reply statuses skip the listener and only forward the result.
        if (this.request.replyStatus == 1) {
            LinkerListener linkerListener = this.session.getRenderView().getLinkerListener();
            if (linkerListener != null) {
                linkerListener.onNameChanged(replyResult.inviteeLinkMicId);
            }
        }
        JoinResultCallback<ReplyResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(replyResult);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<ReplyResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public ReplyCallback(ReplyInviteParam replyInviteParam, LinkMicManager linkMicManager, JoinResultCallback<ReplyResult> resultCallback) {
        this.request = replyInviteParam;
        this.session = linkMicManager;
        this.callback = resultCallback;
    }
}
