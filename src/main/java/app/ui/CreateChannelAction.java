/*
 * Turns a create-channel layer message into a CreateChannelMessage and dispatches it through the
 * avatar editor when invoked as a no-argument function. The owner player and link-mic id come from
 * the message's create-channel content. The link user is built by the room-state listener, and the
 * dispatch uses that listener's list state as its context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.model.message.linkcore.CreateChannelContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateChannelAction extends Lambda implements Function0 {
    public final AvatarEditor editor;
    public final LinkLayerMessage linkLayerMessage;
    public final RoomStateListener roomState;

    @Override
    public final Object invoke() {
        Player player;
        String str;
        CreateChannelContent createChannelContent = this.linkLayerMessage.createChannelContent;
        // With no create-channel content, both the player and the id stay null, and buildLinkUser
        // receives two nulls; the step is not skipped.
        if (createChannelContent != null) {
            player = createChannelContent.owner;
            str = createChannelContent.ownerLinkMicId;
        } else {
            player = null;
            str = null;
        }
        LinkUser owner = this.roomState.buildLinkUser(player, str);
        AvatarEditor avatarEditor = this.editor;
        LinkListState context = this.roomState.context;
        context.getRtcController();
        // The custom message is mapped from the same layer message with a null extra argument.
        avatarEditor.dispatchCreateChannel(context, new CreateChannelMessage(owner, LinkMicMappers.toCustomMessage(this.linkLayerMessage, null)));
        // Returns Unit so the object satisfies Function0.
        return Unit.INSTANCE;
    }

    public CreateChannelAction(AvatarEditor avatarEditor, RoomStateListener roomStateListener, LinkLayerMessage linkLayerMessage2) {
        super(0);
        this.linkLayerMessage = linkLayerMessage2;
        this.editor = avatarEditor;
        this.roomState = roomStateListener;
    }
}
