/*
 * Suspend lambda that starts loading a conversation's group managers. The loaded list reaches
 * GroupMemberUtil's cache through GroupManagerCacheCallback rather than through this lambda's
 * result. create and invoke build a fresh instance per run holding the util and conversation id,
 * and the body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.GroupMemberUtil$loadGroupManagerToCache$1", f = "GroupMemberUtil.kt", l = {}, m = "invokeSuspend")
public final class GroupManagerLoadCoroutine extends SuspendLambda implements Function2 {
    public final String conversationId;
    public final GroupMemberUtil groupMemberUtil;

    public GroupManagerLoadCoroutine(GroupMemberUtil groupMemberUtil, String str, Continuation<? super GroupManagerLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.groupMemberUtil = groupMemberUtil;
        this.conversationId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupManagerLoadCoroutine(this.groupMemberUtil, this.conversationId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((GroupManagerLoadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupMemberUtil@7ee8.loadGroupManagerToCache$1");
        IntrinsicsKt.getCoroutineSuspended();
        // Rethrows a failed resumption value, so no load starts.
        ResultUtils.throwOnFailure(obj);
        GroupMemberUtil groupMemberUtil = this.groupMemberUtil;
        String str = this.conversationId;
        groupMemberUtil.getClass();
        // The callback, not this method, writes the cache; returning Unit here says nothing about
        // whether the load succeeded.
        ImSettingsHelper.getGroupManager(str).loadManagers(new GroupManagerCacheCallback(this.groupMemberUtil, this.conversationId));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GroupMemberUtil@7ee8.loadGroupManagerToCache$1");
        return unit;
    }
}
