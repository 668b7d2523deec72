/*
 * A two-argument suspend lambda that calls a stored no-argument callback and returns Unit. invoke
 * hands its arguments to create, which builds a new instance sharing the callback and drops the
 * first argument, then runs that instance's invokeSuspend with Unit. The body rethrows any
 * incoming failure before calling the callback within a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$tryLaunchInSerialNow$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class MediatorLaunchRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MediatorActor@95d0.tryLaunchInSerialNow$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Runs on whatever thread resumes this coroutine; a throw from the callback propagates out
        // of invokeSuspend.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.tryLaunchInSerialNow$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Going through create keeps invoke and the coroutine machinery building instances the
        // same way.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MediatorLaunchRunner(Function0<Unit> function0, Continuation<? super MediatorLaunchRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The callback object is shared, not copied, between the original and each new instance.
        return (Continuation<Unit>) (Continuation) new MediatorLaunchRunner(this.callback, (Continuation) continuation);
    }
}
