/*
 * Reaction assembler that uses a LayoutConfig3 with layout R.layout.cqr and derives reaction state
 * directly from each message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.ReactionReusedSkeletonUIContent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ReactionSkeletonAssembler extends SkeletonAssembler<ReactionReusedSkeletonUIContent, MessageReactionsState> {
    public ReactionSkeletonAssembler() {
        super(new LayoutConfig3(KClassLookup.createKClass(ReactionReusedSkeletonUIContent.class), R.layout.cqr));
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        MessageReactionsState buildFromMessage = MessageReactionsState.Companion.buildFromMessage(chatMessage4);
        // The second SlotContent argument is hasReaction of the state just built; index and list
        // are ignored.
        return new SlotContent<>(buildFromMessage, MessageReactionsState.NoReactions.INSTANCE.hasReaction(buildFromMessage));
    }
}
