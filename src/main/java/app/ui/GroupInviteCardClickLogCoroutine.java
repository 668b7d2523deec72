/*
 * Coroutine body that logs one click on a group invite card. It carries the session, the card
 * content and the event sender, builds the card's event parameters and sends them as
 * click_share_card. create copies the captured values into a fresh instance for a new
 * continuation. invoke runs that copy straight to completion, since the body has no suspension
 * point.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.fangroup.analytics.JoinGroupAnalyticsImpl$logGroupInviteCardClick$1", f = "JoinGroupAnalyticsImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: JoinGroupAnalyticsImpl.kt */
public final class GroupInviteCardClickLogCoroutine extends SuspendBlock implements Function2 {
    public final GroupInviteEventTracker analytics;
    public final SessionInfo sessionInfo;
    public final GroupInviteCardContent content;
    public final EventSender eventSender;

    public GroupInviteCardClickLogCoroutine(GroupInviteEventTracker analytics, SessionInfo sessionInfo, GroupInviteCardContent content, EventSender eventSender, ContinuationHandle<? super GroupInviteCardClickLogCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.analytics = analytics;
        this.sessionInfo = sessionInfo;
        this.content = content;
        this.eventSender = eventSender;
    }

    @Override
    public ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // Each start gets its own instance; the first argument is ignored because the captured
        // fields already hold all inputs.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new GroupInviteCardClickLogCoroutine(this.analytics, this.sessionInfo, this.content, this.eventSender, (ContinuationHandle) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((GroupInviteCardClickLogCoroutine) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        TraceLogger.begin("JoinGroupAnalyticsImpl@7d0e.logGroupInviteCardClick$1");
        CoroutineState.getSuspendedMarker();
        ResultUtils.checkResult($result);
        SessionInfo sessionInfo = this.sessionInfo;
        GroupInviteCardContent groupInviteCardContent = this.content;
        // Parameters come only from buildCardParams; unlike the show event, nothing is added
        // before sending.
        Map<String, String> params = GroupInviteEventTracker.buildCardParams(sessionInfo, groupInviteCardContent);
        this.eventSender.sendEvent("click_share_card", params);
        Unit unit = Unit.INSTANCE;
        // If building or sending throws, this end marker is skipped and the exception propagates
        // to the caller.
        TraceLogger.end("JoinGroupAnalyticsImpl@7d0e.logGroupInviteCardClick$1");
        return unit;
    }
}
