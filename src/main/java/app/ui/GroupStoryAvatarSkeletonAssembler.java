/*
 * Avatar assembler for group chats with story avatars: it registers
 * GroupWithStoryAvatarReusedSkeletonUIContent under AssemSlotKey.last and shows the avatar
 * according to the message and its predecessor.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarStateKt;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.GroupWithStoryAvatarReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;

import java.util.List;

public final class GroupStoryAvatarSkeletonAssembler extends SkeletonAssembler<AvatarReusedSkeletonUIContent, AvatarState> {
    public GroupStoryAvatarSkeletonAssembler() {
        super(new ReusedSkeletonFactory(KClassLookup.createKClass(GroupWithStoryAvatarReusedSkeletonUIContent.class), AssemSlotKey.last), NoOpListener12.INSTANCE);
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        // The previous message is at index i - 1; false adds no forcing condition, and the
        // resulting flag drives both the AvatarState and the SlotContent.
        boolean avatarVisibility = AvatarStateKt.avatarVisibility(chatMessage4, (ChatMessage4) ListsKt.getOrNull(i - 1, list), false);
        return new SlotContent<>(new AvatarState(avatarVisibility, null), avatarVisibility);
    }
}
