/*
 * Reacts to a destroy-channel reply. On success it releases the link component, clears the render
 * view's active link, forwards the result and then sends a new LinkInfo event to the manager's
 * listener. On error it only forwards the error.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class DestroyChannelCallback implements LinkCoreCallback {
    public final JoinResultCallback<DestroyChannelResult> callback;
    public final LinkMicManager manager;

    @Override
    public final void onResult(Object destroyChannelResult) {
        ((LinkComponent) this.manager.linkComponentLazy.getValue()).release();
        this.manager.getRenderView().setActiveLink(null);
        // The caller's callback runs before the listener event, and both run after the component
        // has been released.
        JoinResultCallback<DestroyChannelResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(destroyChannelResult);
        }
        LinkCoreListener listener = this.manager.listener;
        if (listener != null) {
            LinkMicManager manager2 = this.manager;
            // The event is built from the manager's channel id, config and room as they stand
            // after the release.
            listener.onLinkEvent(new LinkInfo(this.manager.linker.channelId, manager2.linkConfig, manager2.room, null, false, false, 56));
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<DestroyChannelResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public DestroyChannelCallback(LinkMicManager manager2, JoinResultCallback<DestroyChannelResult> resultCallback) {
        this.manager = manager2;
        this.callback = resultCallback;
    }
}
