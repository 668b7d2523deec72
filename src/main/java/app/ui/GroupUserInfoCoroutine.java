/*
 * Suspend lambda that hands a list of contact models back to GroupMemberUtil.loadMembers, tagged
 * as a user-info fetch for one conversation. Each run uses a fresh instance from create carrying
 * the util, id and list, and the body finishes without suspending, returning Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.GroupMemberUtil$fetchUserInfo$2$1", f = "GroupMemberUtil.kt", l = {}, m = "invokeSuspend")
public final class GroupUserInfoCoroutine extends SuspendLambda implements Function2 {
    public final GroupMemberUtil groupMemberUtil;
    public final List<ContactModel> members;
    public final String conversationId;

    // The constructor takes the id before the list; create passes them in that same order.
    public GroupUserInfoCoroutine(GroupMemberUtil groupMemberUtil, String str, List<ContactModel> list, Continuation<? super GroupUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.groupMemberUtil = groupMemberUtil;
        this.conversationId = str;
        this.members = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupUserInfoCoroutine(this.groupMemberUtil, this.conversationId, this.members, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((GroupUserInfoCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupMemberUtil@7ee8.fetchUserInfo$2$1");
        IntrinsicsKt.getCoroutineSuspended();
        // Rethrows a failed resumption value, so loadMembers is not called.
        ResultUtils.throwOnFailure(obj);
        this.groupMemberUtil.loadMembers(GroupMemberFetchType.FETCH_USER_INFO, this.conversationId, this.members);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GroupMemberUtil@7ee8.fetchUserInfo$2$1");
        return unit;
    }
}
