/*
 * Handles the link-core reply to a create-channel request. On success it binds a render surface
 * for the room owner and then forwards the result; on error it only forwards the error. The
 * wrapped callback is optional, so with a null one the outcome is dropped after the surface work.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

public final class CreateChannelCallback implements LinkCoreCallback {
    public final JoinResultCallback<CreateChannelResult> callback;
    public final LinkMicManager manager;

    @Override
    public final void onResult(Object result) {
        LinkMicSessionApi renderView = this.manager.getRenderView();
        LinkMicManager linkMicManager = this.manager;
        // The user pairs the room id and owner user id with the linker's current link-mic id and
        // channel id, so the linker must already hold those when this reply arrives.
        LinkUser.Builder builder = new LinkUser.Builder();
        builder.setRoomId(linkMicManager.room.getId());
        builder.setUserId(linkMicManager.room.getOwnerUserId());
        builder.setLinkMicId(linkMicManager.linker.getCurrentUser().getLinkMicId());
        builder.setChannelId(linkMicManager.linker.channelId);
        // The surface is bound before onSuccess, so the caller is notified only after binding.
        renderView.bindSurface(builder.build(), null, null, true);
        JoinResultCallback<CreateChannelResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(result);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<CreateChannelResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public CreateChannelCallback(LinkMicManager manager2, JoinResultCallback<CreateChannelResult> resultCallback) {
        this.manager = manager2;
        this.callback = resultCallback;
    }
}
