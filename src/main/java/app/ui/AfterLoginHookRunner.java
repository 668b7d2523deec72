/*
 * A two-argument suspend lambda that hands its first argument to a stored one-argument callback
 * and then returns Unit. invoke goes through create, which copies the callback into a new instance
 * and stores the first argument in value, then runs that copy's invokeSuspend with Unit.
 * invokeSuspend rethrows any failure passed in, then calls the callback with value inside a trace
 * section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.account.hook.AfterLoginHook$Companion$createAfterLoginHookForJava$2", f = "AfterLoginHook.kt", l = {}, m = "invokeSuspend")
public final class AfterLoginHookRunner extends SuspendLambda implements Function2 {
    // Shared by every copy made through create, so all copies call the same callback.
    public final Function1<AuthContext, Unit> callback;
    // Written only by create; an instance made directly by the constructor leaves it null, and the
    // callback then gets null.
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AfterLoginHook$Companion@35b8.createAfterLoginHookForJava$2");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Object argument = this.value;
        ((Function1) this.callback).invoke(argument);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AfterLoginHook$Companion@35b8.createAfterLoginHookForJava$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Routing through create rather than the constructor is what stores the first argument in
        // value before the body reads it.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AfterLoginHookRunner(Function1<? super AuthContext, Unit> function1, Continuation<? super AfterLoginHookRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<AuthContext, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AfterLoginHookRunner runner = new AfterLoginHookRunner(this.callback, (Continuation) continuation);
        // Stores the argument on the new copy so invokeSuspend can pass it to the callback.
        runner.value = obj;
        return (Continuation<Unit>) (Continuation) runner;
    }
}
