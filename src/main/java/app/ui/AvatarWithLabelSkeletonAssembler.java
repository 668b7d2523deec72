/*
 * Avatar assembler that also attaches a label icon: visibility comes from the message, its
 * predecessor and AI reply state, and the icon comes from a CHAT_ROOM_AVATAR_LABEL slot request.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarStateKt;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;

import java.util.List;

public final class AvatarWithLabelSkeletonAssembler extends SkeletonAssembler<AvatarReusedSkeletonUIContent, AvatarState> {
    public AvatarWithLabelSkeletonAssembler() {
        super(new ReusedSkeletonFactory(KClassLookup.createKClass(AvatarReusedSkeletonUIContent.class), AssemSlotKey.last), NoOpListener12.INSTANCE);
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        // This is the message at index i - 1; when it is null, the force flag below is false.
        ChatMessage4 chatMessage42 = (ChatMessage4) ListsKt.getOrNull(i - 1, list);
        AiChatSessionHelper sessionHelper = AiServiceLocator.get().getSessionHelper();
        // A change of AI reply state between neighbouring messages forces the avatar to show
        boolean avatarVisibility = AvatarStateKt.avatarVisibility(chatMessage4, chatMessage42, chatMessage42 != null && sessionHelper.isAiReplyAllowed(chatMessage4) != sessionHelper.isAiReplyAllowed(chatMessage42));
        // The session helper is asked for this message's label, and only its icon is used.
        Drawable drawable = sessionHelper.buildSlotRequest(LabelType2.CHAT_ROOM_AVATAR_LABEL, chatMessage4).icon;
        // No icon means no actions state, so AvatarState gets null.
        ActionsState actionsState = drawable != null ? new ActionsState<>(drawable) : null;
        return new SlotContent<>(new AvatarState(avatarVisibility, actionsState), avatarVisibility);
    }
}
