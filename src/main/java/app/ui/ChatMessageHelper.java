/*
 * Filters and ranks ChatMessage objects for the public screen by overriding hooks of
 * PublicScreenMessageFilter, shared through INSTANCE. Every override casts its message argument to
 * ChatMessage, so it must only receive chat messages. getPriority ranks a message by the quality
 * score that matches the room's ranked comment groups, otherwise deferring to the base rule.
 * isAllowed lets mocked messages through, rejects history messages and then defers to the base
 * filter.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.CommentQualityScore;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.HashMap;
import java.util.List;

public final class ChatMessageHelper extends PublicScreenMessageFilter {
    public static final ChatMessageHelper INSTANCE = new ChatMessageHelper();

    @Override
    public final User extractUser(User user, Object obj) {
        return ((ChatMessage) obj).userInfo;
    }

    @Override
    public final long getPriority(BaseMessage2 baseMessage, boolean z, CommonMessageData commonMessageData) {
        List<CommentQualityScore> list;
        ChatMessage chatMessage = (ChatMessage) baseMessage;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
        List list2;
        if (room == null || (list2 = room.rankCommentGroups) == null) {
            list2 = EmptyList2.INSTANCE;
        }
        // A score is looked up only when z is false, the room lists ranked groups and the message
        // carries scores; if any condition fails, the base priority is used.
        if (!z && !list2.isEmpty() && (list = chatMessage.commentQualityScores) != null && !list.isEmpty()) {
            HashMap hashMap = new HashMap();
            List<CommentQualityScore> list3 = chatMessage.commentQualityScores;
            if (list3 == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            int size = list3.size();
            // Indexes scores by version; if two scores share a version, the later one replaces the
            // earlier.
            for (int i = 0; i < size; i++) {
                CommentQualityScore commentQualityScore = (CommentQualityScore) ListProtector.get(list3, i);
                hashMap.put(commentQualityScore.version, commentQualityScore);
            }
            // The last ranked group that the message has a score for decides the priority.
            for (int size2 = list2.size() - 1; size2 >= 0; size2--) {
                // Example: groups [A, B] with scores for A (5) and B (9) return 9; with only A
                // scored, B is skipped and 5 is returned.
                Object rankCommentGroup = ListProtector.get(list2, size2);
                if (hashMap.containsKey(rankCommentGroup)) {
                    CommentQualityScore commentQualityScore2 = (CommentQualityScore) hashMap.get(rankCommentGroup);
                    if (commentQualityScore2 != null) {
                        return commentQualityScore2.score;
                    }
                }
            }
        }
        return super.getPriority(chatMessage, z, commonMessageData);
    }

    @Override
    public final boolean isAllowed(CommentAdapterHost commentAdapterHost, BaseMessage2 baseMessage) {
        ChatMessage chatMessage = (ChatMessage) baseMessage;
        // Mocked message ids are checked first, so a mocked message passes even when it is marked
        // as history.
        if (ChatMessageMocker.mockedMessageIds.contains(chatMessage.chatId)) {
            return true;
        }
        if (chatMessage.isHistoryMessage) {
            return false;
        }
        return super.isAllowed(commentAdapterHost, chatMessage);
    }

    @Override
    public final boolean isNotHistory(CommentAdapterHost commentAdapterHost, BaseMessage2 baseMessage) {
        return !baseMessage.isHistoryMessage;
    }

    @Override
    public final boolean isTagged(BaseMessage2 baseMessage) {
        List<Integer> list = ((ChatMessage) baseMessage).commentTag;
        // True only when the tag list is present and contains the value 1.
        return list != null && !list.isEmpty() && list.contains(1);
    }

    @Override
    public final boolean isVisible(CommentAdapterHost commentAdapterHost, BaseMessage2 baseMessage) {
        // Hides a message when isCurrentUserMessage matches it against the host's current user.
        return !isCurrentUserMessage(baseMessage, commentAdapterHost.currentUser);
    }
}
