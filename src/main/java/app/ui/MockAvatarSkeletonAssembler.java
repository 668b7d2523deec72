/*
 * Preview assembler with an injected slot factory that always reports a visible avatar without
 * actions, whatever the message or its position, and uses NoOpListener12 as its monitor.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.ui.preview.MockAvatarReusedSkeletonUIContent;

import java.util.List;

public final class MockAvatarSkeletonAssembler extends SkeletonAssembler<MockAvatarReusedSkeletonUIContent, AvatarState> {
    public MockAvatarSkeletonAssembler(ReusedSkeletonFactory reusedSkeletonFactory) {
        super(reusedSkeletonFactory, NoOpListener12.INSTANCE);
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        return new SlotContent<>(new AvatarState(true, null), true);
    }
}
