/*
 * Retry callback that collects the conversation ID from each earlier
 * SetConversationSettingInfoResponseBody. It resubmits those IDs through markUnread on the service
 * singleton with the stored activity, session key, page context and action type, then logs a
 * toast_retry click. All of this runs inside invoke, which returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryBatchSettingTask extends LambdaBase implements Function0 {
    public final Activity activity;
    public final String sessionKey;
    public final List<SetConversationSettingInfoResponseBody> responseBodies;
    public final ChatPageContext pageContext;
    public final BatchActionType actionType;

    @Override
    public final Object invoke() {
        InboxBatchActionServiceImpl serviceImpl = InboxBatchActionServiceImpl.INSTANCE;
        Activity activityRef = this.activity;
        String sessionKeyStr = this.sessionKey;
        List<SetConversationSettingInfoResponseBody> responses = this.responseBodies;
        ArrayList<String> conversationIds = new ArrayList<>(CollectionUtils2.computeCapacity(responses, 10));
        for (SetConversationSettingInfoResponseBody response : responses) {
            // Each response needs a non-null setting_info, or this throws NullPointerException;
            // IDs keep response order.
            conversationIds.add(response.setting_info.conversation_id);
        }
        ChatPageContext pageContext = this.pageContext;
        BatchActionType actionType = this.actionType;
        // Called for every action type with the fixed arguments true and null.
        serviceImpl.markUnread(activityRef, sessionKeyStr, conversationIds, pageContext, actionType, true, null);

        // The count is the number of responses, so three responses yield three IDs and a count of
        // 3.
        ChatListAnalytics.instance.reportClick(
                this.responseBodies.size(),
                this.sessionKey,
                "toast_retry",
                this.actionType.getBatchActionTypeMobValue(),
                InboxBatchActionServiceImpl.getPageMobValue(this.pageContext));

        return Unit.INSTANCE;
    }

    public RetryBatchSettingTask(Activity activity, String sessionKey,
                          List<SetConversationSettingInfoResponseBody> responseBodies,
                          ChatPageContext pageContext, BatchActionType actionType) {
        super(0);
        this.activity = activity;
        this.sessionKey = sessionKey;
        this.responseBodies = responseBodies;
        this.pageContext = pageContext;
        this.actionType = actionType;
    }
}
