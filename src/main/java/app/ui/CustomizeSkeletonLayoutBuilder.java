/*
 * Builds layout data for customized chat messages by wrapping the message, computing padding from
 * how it groups with the next message, enabling all four gesture flags, and adding an avatar slot
 * only for messages not sent by the user.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeSkeletonLayoutAssembler;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CustomizeSkeletonLayoutBuilder implements ChatNoticeBuilder {

    public final ChatCustomizeSkeletonLayoutAssembler assembler;

    public CustomizeSkeletonLayoutBuilder(ChatCustomizeSkeletonLayoutAssembler assembler) {
        this.assembler = assembler;
    }

    @Override
    public final SkeletonLayoutData create(int i, ChatMessage4 chatMessage4, List list) {
        boolean z = true;
        ChatMessageWrapper chatMessageWrapper = new ChatMessageWrapper(chatMessage4);
        // Index of the following message, used for both the padding and the avatar decision.
        int i2 = i + 1;
        ChatMessage4 nextMessage = (ChatMessage4) ListsKt.getOrNull(i2, list);
        boolean z2 = false;
        // Padding depends on same-group and same-sender checks against the next message; the
        // same-sender check is false when there is no next message.
        SkeletonPowerCellData skeletonPowerCellData = new SkeletonPowerCellData(PaddingMode.NO_PADDING, PaddingCalculator2.calculate(z2, MessageGroupingUtils.isSameGroup(chatMessage4, nextMessage), false, false, nextMessage != null && chatMessage4.getSender() == nextMessage.getSender(), z2, false), new GestureConfig2(true, true, true, true));
        boolean isSelfSent = MessageHelper2.isSelfSent(chatMessage4);
        // The next message is fetched again here. For example, an incoming message followed by
        // another incoming one gets avatar flag false, while one followed by the user's own
        // message or by nothing gets true.
        ChatMessage4 chatMessage42 = (ChatMessage4) ListsKt.getOrNull(i2, list);
        // Self-sent messages get no avatar slot; otherwise the avatar shows unless the next message is from the other side
        Map map = isSelfSent ? EmptyMapProvider.emptyMap() : SingletonMapFactory.mapOf(new Pair<>(ChatBubbleIdProvider.INSTANCE, new SlotContent<>(new AvatarState(true, null), (chatMessage42 != null && !MessageHelper2.isSelfSent(chatMessage42)) ? false : z)));
        return new SkeletonLayoutData(chatMessageWrapper, skeletonPowerCellData, map);
    }
}
