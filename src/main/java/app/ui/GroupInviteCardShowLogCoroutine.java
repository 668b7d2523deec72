/*
 * Coroutine body that logs one display of a group invite card as show_share_card. It builds the
 * base card parameters and marks the source as in_app. For group chats only, it also adds the
 * group type and a group_role entry before sending. create and invoke give each start a fresh
 * instance and run it at once, since nothing suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.fangroup.analytics.JoinGroupAnalyticsImpl$logGroupInviteCardShow$1", f = "JoinGroupAnalyticsImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: JoinGroupAnalyticsImpl.kt */
public final class GroupInviteCardShowLogCoroutine extends SuspendBlock implements Function2 {
    public final GroupInviteEventTracker analytics;
    public final SessionInfo sessionInfo;
    public final GroupInviteCardContent content;
    public final EventSender eventSender;

    public GroupInviteCardShowLogCoroutine(GroupInviteEventTracker analytics, SessionInfo sessionInfo, GroupInviteCardContent content, EventSender eventSender, ContinuationHandle<? super GroupInviteCardShowLogCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.analytics = analytics;
        this.sessionInfo = sessionInfo;
        this.content = content;
        this.eventSender = eventSender;
    }

    @Override
    public ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new GroupInviteCardShowLogCoroutine(this.analytics, this.sessionInfo, this.content, this.eventSender, (ContinuationHandle) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((GroupInviteCardShowLogCoroutine) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        TraceLogger.begin("JoinGroupAnalyticsImpl@7d0e.logGroupInviteCardShow$1");
        CoroutineState.getSuspendedMarker();
        ResultUtils.checkResult($result);
        SessionInfo sessionInfo = this.sessionInfo;
        GroupInviteCardContent groupInviteCardContent = this.content;
        // The map returned by buildCardParams must be mutable, because extra keys are put into it.
        Map<String, String> extraParams = GroupInviteEventTracker.buildCardParams(sessionInfo, groupInviteCardContent);
        extraParams.put("from_type", "in_app");
        // A null session or a non-group chat sends only the base parameters plus from_type.
        if (sessionInfo != null) {
            boolean isGroup = sessionInfo.isGroupChat();
            if (isGroup) {
                IGroupApi iGroupApi = ServiceRegistry5.getService5();
                String conversationId = sessionInfo.getConversationId();
                // The group type is looked up by conversation id from the group API service.
                String groupTypeStr = iGroupApi.getGroupType(conversationId);
                extraParams.put("group_type", groupTypeStr);
                String identityKey = "group_role";
                MentionRepository mentionRepository = ServiceRegistry5.getService10();
                // group_role holds the conversation's mention count as text. When no
                // MentionRepository is registered, String.valueOf on the null Integer yields the
                // text null, so a count of 3 becomes "3" and a missing repository becomes "null".
                String mentionCount = String.valueOf(mentionRepository != null ? BoxingUtils.boxInt(mentionRepository.getMentionCount(sessionInfo.getConversationId())) : null);
                extraParams.put(identityKey, mentionCount);
            }
        }
        this.eventSender.sendEvent("show_share_card", extraParams);
        Unit unit = Unit.INSTANCE;
        // Not reached if any lookup or the send throws.
        TraceLogger.end("JoinGroupAnalyticsImpl@7d0e.logGroupInviteCardShow$1");
        return unit;
    }
}
