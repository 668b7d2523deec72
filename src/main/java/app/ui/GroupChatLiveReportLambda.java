/*
 * Suspend lambda that reports that the watch-live button was shown in a group chat. It loads the
 * conversation for the view model's session, pulls room_id from the optional params, and passes
 * the current user, member count, conversation ID, owner ID and room ID to the group live
 * analytics service if one is available; it never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics;
import com.ss.android.ugc.aweme.live.GroupChatPageLiveViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.live.GroupChatPageLiveViewModel$reportDisplayWatchLiveButton$1", f = "GroupChatPageLiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class GroupChatLiveReportLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ HashMap<String, String> params;
    public final /* synthetic */ GroupChatPageLiveViewModel viewModel;

    public GroupChatLiveReportLambda(GroupChatPageLiveViewModel groupChatPageLiveViewModel, HashMap<String, String> hashMap, Continuation<? super GroupChatLiveReportLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = groupChatPageLiveViewModel;
        this.params = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupChatLiveReportLambda(this.viewModel, this.params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GroupChatLiveReportLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GroupChatPageLiveViewModel@2d72.reportDisplayWatchLiveButton$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The store may hold no conversation for this ID; the code below handles null by sending a
        // null owner and count.
        Conversation conversation = ConversationStoreProvider.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(this.viewModel.sessionInfo.getConversationId());
        HashMap<String, String> hashMap = this.params;
        Integer num = null;
        // A null params map gives a null room ID, and so does a missing key.
        String str = hashMap != null ? hashMap.get("room_id") : null;
        IIMGroupLiveAnalytics iIMGroupLiveAnalytics = PluggableExtentionKt.pluggableSpiForReal(IIMGroupLiveAnalytics.class);
        // When no analytics implementation is found, nothing is reported and the lambda just
        // returns Unit.
        if (iIMGroupLiveAnalytics != null) {
            String conversationId = this.viewModel.sessionInfo.getConversationId();
            ConversationCoreInfo coreInfo;
            String ownerId;
            // Owner comes only from core info, while member count needs just the conversation. For
            // example, a conversation without core info reports a count but a null owner, and no
            // conversation reports both as null.
            if (conversation != null && (coreInfo = conversation.getCoreInfo()) != null) {
                ownerId = BoxingUtils.boxLong(coreInfo.getOwner()).toString();
                num = BoxingUtils.boxInt(conversation.getMemberCount());
            } else {
                ownerId = null;
                if (conversation != null) {
                    num = BoxingUtils.boxInt(conversation.getMemberCount());
                }
            }
            iIMGroupLiveAnalytics.reportDisplayWatchLiveButton(UserSession.instance.getCurrentUserId(), num, conversationId, ownerId, str);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("GroupChatPageLiveViewModel@2d72.reportDisplayWatchLiveButton$1");
        return unit;
    }
}
