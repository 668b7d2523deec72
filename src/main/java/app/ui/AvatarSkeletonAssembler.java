/*
 * Builds avatar slot state for reused avatar content placed under AssemSlotKey.last, deciding
 * visibility from each message and the one before it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarStateKt;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;

import java.util.List;

public final class AvatarSkeletonAssembler extends SkeletonAssembler<AvatarReusedSkeletonUIContent, AvatarState> {
    public AvatarSkeletonAssembler() {
        super(new ReusedSkeletonFactory(KClassLookup.createKClass(AvatarReusedSkeletonUIContent.class), AssemSlotKey.last), NoOpListener12.INSTANCE);
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        // Passing false adds no extra condition that forces the avatar; the same flag then fills
        // both the AvatarState and the SlotContent.
        boolean avatarVisibility = AvatarStateKt.avatarVisibility(chatMessage4, (ChatMessage4) ListsKt.getOrNull(i - 1, list), false);
        return new SlotContent<>(new AvatarState(avatarVisibility, null), avatarVisibility);
    }
}
