/*
 * Gate that reports whether read status applies to a group session. It requires both a remote
 * feature switch and a local expand flag, plus conversation info. It then compares any pending
 * read receipt from the retry queue against the conversation's members, leaving out the current
 * user.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ReadStatusChecker implements FeatureGate66 {
    public final RetryQueue retryQueue;
    public final SessionInfo sessionInfo;

    @Override
    public final boolean isEnabled() {
        if (ServiceRegistry5.getFeatureConfig().isFeatureEnabled("group_chat_operation_enable_read_status", this.sessionInfo.getConversationId(), CurrentUserHelperKt.getCurrentUid(), false)
                && ReadReceiptExpandConfig.expandReadReceiptGroupEnabled) {
            Conversation info = ImSettingsHelper.findConversation(this.sessionInfo.getConversationId()).getInfo();
            // Missing conversation info disables the gate.
            if (info == null) {
                return false;
            }
            ReadReceiptData receiptData = this.retryQueue.getPendingRequest(this.sessionInfo.getConversationId());
            // With no pending request, or with an empty member list below, the gate is enabled.
            if (receiptData == null) {
                return true;
            }
            List<Long> memberIds = info.getMemberIds();
            if (memberIds.isEmpty()) {
                return true;
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : memberIds) {
                Long l = (Long) obj;
                // Null ids are kept; only the current user's id is filtered out.
                if (l == null || l.longValue() != CurrentUserHelperKt.getCurrentUidLong()) {
                    arrayList.add(obj);
                }
            }
            Set set = ListUtils17.toSet(arrayList);
            // True when some member is among the readers. For example, members {2,3} and readers
            // {3} leave {2}, which lacks 3, so the result is true. With no readers, or when no
            // other members remain, the result is false.
            return !ListUtils17.subtract(set, receiptData.readerIds).containsAll(set);
        }
        return false;
    }

    public ReadStatusChecker(SessionInfo sessionInfo, RetryQueue retryQueue) {
        this.sessionInfo = sessionInfo;
        this.retryQueue = retryQueue;
    }
}
