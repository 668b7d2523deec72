/*
 * Completes a direct-join request. On success, if the business join parameters carry reply type 1,
 * the render view's linker listener is dismissed before the result is forwarded. On error the
 * error is only forwarded.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizJoinDirectParams;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class DirectJoinCallback implements LinkCoreCallback {
    public final JoinResultCallback<DirectJoinResult> callback;
    public final DirectJoinParam joinParams;
    public final LinkMicManager session;

    @Override
    public final void onResult(Object directJoinResult) {
        BizJoinDirectParams bizJoinDirectParams = this.joinParams.bizJoinDirectParams;
        // Missing business parameters, or any reply type other than 1, skip the dismissal and go
        // straight to onSuccess.
        if (bizJoinDirectParams != null && bizJoinDirectParams.replyType == 1) {
            LinkerListener linkerListener = this.session.getRenderView().getLinkerListener();
            // If the render view has no linker listener, nothing is dismissed and the result is
            // still forwarded.
            if (linkerListener != null) {
                linkerListener.onDismiss();
            }
        }
        JoinResultCallback<DirectJoinResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(directJoinResult);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<DirectJoinResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public DirectJoinCallback(DirectJoinParam directJoinParam, LinkMicManager linkMicManager, JoinResultCallback<DirectJoinResult> resultCallback) {
        this.joinParams = directJoinParam;
        this.session = linkMicManager;
        this.callback = resultCallback;
    }
}
