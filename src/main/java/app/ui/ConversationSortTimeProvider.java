/*
 * Computes a sort key for a conversation from several candidate timestamps. It starts from the
 * last shown message's creation time. A pinned conversation's update time, a manually set time, a
 * latest-activity time from the DM helper service and three per-conversation setting values can
 * each raise it. A stored time replaces it when the last message's rank update rule says to ignore
 * that message. The final key adds the timestamp to the conversation's rank weight times 10^13, so
 * weight groups conversations first and time orders them within a group.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.IDmHelper;

public final class ConversationSortTimeProvider implements SortOrderProvider {
    @Override
    public final long computeSortOrder(Conversation conversation) {
        long j = 0;
        // A null conversation returns 0 directly, with no rank weight added.
        if (conversation == null) {
            return 0;
        }
        ChatMessage lastShowMessage = conversation.getLastShowMessage();
        long createdAt = lastShowMessage != null ? lastShowMessage.getCreatedAt() : 0;
        // A pinned conversation uses the later of its last message time and its update time.
        if (conversation.isStickTop()) {
            long updatedTime = conversation.getUpdatedTime();
            if (createdAt < updatedTime) {
                createdAt = updatedTime;
            }
        }
        ChatMessage latestMessage = conversation.getLastShowMessage();
        boolean z = false;
        // The latest message is ignored for ranking in three cases: always under
        // IgnoreAllRankUpdate, only own messages under IgnoreSenderRankUpdate, and only others'
        // messages under IgnoreReceiverRankUpdate.
        if (latestMessage != null) {
            int helperMode = MessageHelper.mode;
            ConvRankUpdateRule fromValue = ConvRankUpdateRule.fromValue(latestMessage.getConvRankUpdateRule());
            if (fromValue == ConvRankUpdateRule.IgnoreAllRankUpdate) {
                z = true;
            } else if (fromValue == ConvRankUpdateRule.IgnoreSenderRankUpdate && MessageHelper.isSentBySelf(latestMessage)) {
                z = true;
            } else if (fromValue == ConvRankUpdateRule.IgnoreReceiverRankUpdate && !MessageHelper.isSentBySelf(latestMessage)) {
                z = true;
            }
        }
        // When the message is ignored, the stored creation time replaces the current value
        // outright, even if it is smaller. An unparsable stored value resets it to 0.
        if (z && conversation.getLocalExt().containsKey("s:last_non_ignore_rank_update_message_creation_time")) {
            String str = (String) conversation.getLocalExt().get("s:last_non_ignore_rank_update_message_creation_time");
            if (str != null) {
                Long parseLongOrNull = NumberParser.parseLongOrNull(str);
                if (parseLongOrNull != null) {
                    createdAt = parseLongOrNull;
                } else {
                    createdAt = 0;
                }
            }
        }
        // A manually set time wins only if it is not earlier than the current value. A missing or
        // unparsable value counts as 0, so it never lowers the result.
        if (conversation.getLocalExt().containsKey("manual_set_conversation_update_time")) {
            String str2 = (String) conversation.getLocalExt().get("manual_set_conversation_update_time");
            if (str2 != null) {
                Long parseLongOrNull2 = NumberParser.parseLongOrNull(str2);
                if (parseLongOrNull2 != null) {
                    j = parseLongOrNull2;
                } else {
                    j = 0;
                }
            }
            if (j >= createdAt) {
                createdAt = j;
            }
        }
        // Values below 10^10 are taken as seconds and converted to milliseconds.
        if (createdAt < 10000000000L) {
            createdAt *= 1000;
        }
        // The seconds-to-milliseconds step runs before this point, so this and every later source
        // is compared against a millisecond value. For example, 1,700,000,000 seconds has become
        // 1,700,000,000,000.
        long dmTime = LongUnboxing.unboxLongOrZero(ServiceManager.get().getService(IDmHelper.class).getLatestActivityTime(conversation));
        if (dmTime >= createdAt) {
            createdAt = dmTime;
        }
        long j2 = 0;
        // The anniversary refresh time is considered only while its gate is enabled.
        if (StoryFriendversaryGate.isEnabled()) {
            String settingValue = ConversationIdUtil.getSettingValue(conversation.getConversationId(), "story_anniversary_refresh");
            if (settingValue != null) {
                Long parseLongOrNull3 = NumberParser.parseLongOrNull(settingValue);
                if (parseLongOrNull3 != null) {
                    j2 = parseLongOrNull3;
                } else {
                    j2 = 0;
                }
            }
            if (j2 >= createdAt) {
                createdAt = j2;
            }
        }
        long j3 = 0;
        // A draft preview time can raise the key, which lets a conversation with a recent draft
        // move up.
        String settingValue2 = ConversationIdUtil.getSettingValue(conversation.getConversationId(), "chat_cell_preview_draft_time_ms");
        if (settingValue2 != null) {
            Long parseLongOrNull4 = NumberParser.parseLongOrNull(settingValue2);
            if (parseLongOrNull4 != null) {
                j3 = parseLongOrNull4;
            } else {
                j3 = 0;
            }
        }
        if (j3 >= createdAt) {
            createdAt = j3;
        }
        long j4 = 0;
        String settingValue3 = ConversationIdUtil.getSettingValue(conversation.getConversationId(), "receive_group_join_request");
        if (settingValue3 != null) {
            Long parseLongOrNull5 = NumberParser.parseLongOrNull(settingValue3);
            if (parseLongOrNull5 != null) {
                j4 = parseLongOrNull5;
            } else {
                j4 = 0;
            }
        }
        // The winner lands in j, which becomes the final timestamp. Example: weight 1 with time
        // 1,700,000,000,000 gives key 11,700,000,000,000.
        if (j4 >= createdAt) {
            j = j4;
        } else {
            j = createdAt;
        }
        // The rank weight dominates the ordering; the timestamp orders within a weight.
        return (long) (Math.pow(10.0, 13.0) * ConversationRank.getWeight(conversation) + j);
    }
}
