/*
 * Hands an already found IMUser to a user-query callback from a suspendable block that never
 * suspends. invoke obtains a new instance for the continuation from create and runs its body with
 * Unit. The body checks the incoming result, calls onUserFound with the stored user once and
 * returns Unit between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

// Kotlin coroutine body that passes a found IMUser to the query callback.
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.user.IQueryIMUserCallbackSingle$queryUser$4$1", f = "IQueryIMUserCallbackSingle.kt", l = {}, m = "invokeSuspend")
public final class QueryUserCoroutine3 extends SuspendBlock implements Function2 {
    public final UserQueryCallback2 callback;
    // Stored at construction and reused by create, so repeated invocations report the same user
    // object.
    public final IMUser user;

    public QueryUserCoroutine3(UserQueryCallback2 userQueryCallback2, IMUser iMUser, ResumeHandle<? super QueryUserCoroutine3> continuation) {
        super(2, (ResumeHandle) continuation);
        this.callback = userQueryCallback2;
        this.user = iMUser;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new QueryUserCoroutine3(this.callback, this.user, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IQueryIMUserCallbackSingle@d85a.queryUser$4$1");
        SuspendMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        this.callback.onUserFound(this.user);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IQueryIMUserCallbackSingle@d85a.queryUser$4$1");
        return unit;
    }
}
