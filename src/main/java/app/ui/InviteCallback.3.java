/*
 * Completes an invite request. On success it hands any layout config to the render view's linker
 * listener and then forwards the result; errors are only forwarded.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class InviteCallback implements LinkCoreCallback {
    public final JoinResultCallback<InviteResult> callback;
    public final ObjectRef<LayoutDSLConfig> layoutConfig;
    public final LinkMicManager session;

    @Override
    public final void onResult(Object inviteResult) {
        // The config is read from the holder when the reply arrives, not at construction, so a
        // value stored into the holder later is still used. A null element skips the layout step.
        LayoutDSLConfig ref = this.layoutConfig.element;
        if (ref != null) {
            LinkerListener linkerListener = this.session.getRenderView().getLinkerListener();
            if (linkerListener != null) {
                linkerListener.onLayoutConfig(ref);
            }
        }
        // The layout is applied before onSuccess, so the caller is notified after the listener has
        // received it.
        JoinResultCallback<InviteResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(inviteResult);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<InviteResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public InviteCallback(ObjectRef<LayoutDSLConfig> ref, JoinResultCallback<InviteResult> resultCallback, LinkMicManager linkMicManager) {
        this.layoutConfig = ref;
        this.callback = resultCallback;
        this.session = linkMicManager;
    }
}
