/*
 * Builds and dispatches a destroy-channel message from a finish-channel layer message. It resolves
 * the channel owner through the list state's link type info and turns that owner into a link user
 * via the room-state listener. It then sends the message to the avatar editor together with the
 * current mode and linked-user count, all read from that same list state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ExtraDataWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linkcore.FinishChannelContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyChannelAction extends Lambda implements Function0 {
    public final LinkLayerMessage message;
    public final RoomStateListener roomState;
    public final AvatarEditor editor;

    @Override
    public final Object invoke() {
        RoomStateListener roomStateListener = this.roomState;
        CustomLinkTypeInfo linkTypeInfoGetter = roomStateListener.context.linkTypeInfo;
        FinishChannelContent finishContent = this.message.finishContent;
        Player player;
        long ownerUid;
        // The owner uid falls back to -1 when the finish content, its owner or the owner's uid is
        // missing. For example, null content gives a null player and a lookup of uid -1.
        if (finishContent != null) {
            player = finishContent.owner;
            Player finishOwner = finishContent.owner;
            Long uid = finishOwner != null ? finishOwner.uid : null;
            ownerUid = uid != null ? uid : -1L;
        } else {
            player = null;
            ownerUid = -1L;
        }
        LinkUser ownerUser = linkTypeInfoGetter.findUserById(ownerUid);
        // The link-mic id comes from the looked-up user, not from the message, and is null when no
        // linked user matches the uid.
        LinkUser linkUser = roomStateListener.buildLinkUser(player, ownerUser != null ? ownerUser.getLinkMicId() : null);
        int mode = linkTypeInfoGetter.getMode();
        // Mode and user count are read before the dispatch call, so they are the values held just
        // before it.
        int userCount = linkTypeInfoGetter.linkedUsers.size();
        FinishChannelContent finishChannelContent = this.message.finishContent;
        // The finish reason is boxed into the extra data wrapper, or null when there is no finish
        // content. The other wrapper fields are fixed as null, zero and an empty LinkMessage.
        this.editor.dispatchDestroyChannel(this.roomState.context,
                new DestroyChannelMessage(linkUser,
                LinkMicMappers.toCustomMessage(this.message,
                new ExtraDataWrapper(null,
                finishChannelContent != null ? Long.valueOf(finishChannelContent.finishReason) : null, 0L,
                new LinkMessage()))), mode, userCount);
        return Unit.INSTANCE;
    }

    public DestroyChannelAction(AvatarEditor avatarEditor, RoomStateListener roomStateListener, LinkLayerMessage linkLayerMessage) {
        super(0);
        this.roomState = roomStateListener;
        this.message = linkLayerMessage;
        this.editor = avatarEditor;
    }
}
