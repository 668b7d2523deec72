/*
 * Coroutine body that records a conversation's latest audit time. It turns the short conversation
 * id into a string key. When the latest audit exists with a positive creation time, it checks the
 * receive_group_join_request setting against that time, updates the stored time for the
 * conversation, and builds a log line. It never suspends, so one invoke runs to completion and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.ConversationAudit;
import com.ss.android.ugc.aweme.network.model.ConversationAuditUnreadInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.GroupAuditListUtil$updateConversationTime$1", f = "GroupAuditListUtil.kt", l = {}, m = "invokeSuspend")
public final class ConversationTimeUpdater extends SuspendLambda implements Function2 {
    public final ConversationAuditUnreadInfo unreadInfo;

    public ConversationTimeUpdater(ConversationAuditUnreadInfo conversationAuditUnreadInfo, Continuation<? super ConversationTimeUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.unreadInfo = conversationAuditUnreadInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each new instance carries the same unread info, so every invoke gets its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new ConversationTimeUpdater(this.unreadInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is not read; the new instance always starts with Unit as input.
        return ((ContinuationBase) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupAuditListUtil@4954.updateConversationTime$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown before any work.
        ResultUtils.throwOnFailure(obj);
        // Example: short id 42 becomes the key "42".
        String conversationId = String.valueOf(this.unreadInfo.conversationShortId);
        ConversationAudit conversationAudit = this.unreadInfo.latestAudit;
        if (conversationAudit != null) {
            long createTimeInMs = conversationAudit.createTimeInMs;
            // A zero or negative creation time skips both the setting check and the time update.
            if (createTimeInMs > 0) {
                ImSettingsHelper.isSettingMatch(conversationId, "receive_group_join_request", String.valueOf(conversationAudit != null ? conversationAudit.createTimeInMs : 0L));
                ImSettingsHelper.getSettingsFor(conversationId).getExtraInfo().updateTime(conversationId);
                StringBuilder builder = StringBuilderUtils.newBuilder().append("updateConversationTime: ");
                // Read again from unreadInfo, it is still the same non-null audit checked above.
                ConversationAudit currentAudit = this.unreadInfo.latestAudit;
                StringBuilderUtils.build(builder.append(currentAudit != null ? BoxingUtils.boxLong(currentAudit.createTimeInMs) : null));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GroupAuditListUtil@4954.updateConversationTime$1");
        return unit;
    }
}
