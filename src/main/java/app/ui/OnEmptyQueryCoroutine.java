/*
 * Tells a user-query callback that no user was found, from a suspendable block that finishes
 * without suspending. invoke makes a fresh instance for the given continuation through create and
 * runs its body with Unit, which calls onNotFound once between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

// Kotlin coroutine body that tells the query callback no user was found.
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.user.IQueryIMUserCallbackSingle$queryUser$4$2", f = "IQueryIMUserCallbackSingle.kt", l = {}, m = "invokeSuspend")
public final class OnEmptyQueryCoroutine extends SuspendBlock implements Function2 {
    // Copied into each instance create builds, so every run notifies the same callback.
    public final UserQueryCallback2 callback;

    public OnEmptyQueryCoroutine(UserQueryCallback2 userQueryCallback2, ResumeHandle<? super OnEmptyQueryCoroutine> continuation) {
        super(2, (ResumeHandle) continuation);
        this.callback = userQueryCallback2;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new OnEmptyQueryCoroutine(this.callback, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IQueryIMUserCallbackSingle@d85a.queryUser$4$2");
        SuspendMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        // Runs only after the incoming result has gone through the failure check.
        this.callback.onNotFound();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IQueryIMUserCallbackSingle@d85a.queryUser$4$2");
        return unit;
    }
}
