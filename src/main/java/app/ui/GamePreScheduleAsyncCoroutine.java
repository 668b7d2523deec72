/*
 * Launches a game pre-schedule job in the scope it receives and returns the job's Deferred4 handle
 * without waiting on it. create stores the invoke receiver as the scope of a new instance, and
 * invoke then runs the body at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.bytedance.android.livesdk.game.broadcast.stream.quality.preschedule.GamePreScheduleRequest$requestAsync$2", fileName = "GamePreScheduleRequest.kt", lines = {}, method = "invokeSuspend")
public final class GamePreScheduleAsyncCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("GamePreScheduleRequest@966d.requestAsync$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        // scope is set only by create, so an instance made directly through the constructor would
        // pass null here. The body returns as soon as the job is launched, and the job's outcome
        // is read through the returned handle.
        Deferred4 deferred = CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null,
                new GamePreScheduleJob(null),
                3);
        TraceSection.end("GamePreScheduleRequest@966d.requestAsync$2");
        return deferred;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GamePreScheduleAsyncCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public GamePreScheduleAsyncCoroutine(Continuation<? super GamePreScheduleAsyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        GamePreScheduleAsyncCoroutine coroutine = new GamePreScheduleAsyncCoroutine((Continuation) continuation);
        coroutine.scope = object;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
