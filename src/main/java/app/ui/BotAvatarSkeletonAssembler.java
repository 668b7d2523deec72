/*
 * Gives every bot message the same avatar state, ignoring index and list, and uses the base
 * class's default monitor.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.BotAvatarReusedSkeletonUIContent;

import java.util.List;

public final class BotAvatarSkeletonAssembler extends SkeletonAssembler<BotAvatarReusedSkeletonUIContent, AvatarState> {
    public BotAvatarSkeletonAssembler() {
        super(new ReusedSkeletonFactory(KClassLookup.createKClass(BotAvatarReusedSkeletonUIContent.class), AssemSlotKey.last));
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        // AvatarState is built with false and no actions, while the SlotContent flag is true.
        return new SlotContent<>(new AvatarState(false, null), true);
    }
}
