/*
 * Launches a pre-schedule request job in the scope it receives and returns the job's Deferred4
 * handle without waiting. The job gets a manager and two boolean options. create copies the
 * manager and both flags into a new instance and stores the invoke receiver as its scope. invoke
 * then runs the body at once, with no suspension.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.bytedance.android.livesdk.broadcast.preview.speedtest.PreScheduleRequest$requestAsync$2", fileName = "PreScheduleRequest.kt", lines = {}, method = "invokeSuspend")
public final class PreScheduleAsyncCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final boolean flag;
    public final PreScheduleRequestManager manager;
    public final boolean memoryCacheEnabled;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("PreScheduleRequest@d280.requestAsync$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        CoroutineContextHolder scope = (CoroutineContextHolder) this.scope;
        boolean flag = this.flag;
        PreScheduleRequestManager manager = this.manager;
        boolean memoryCacheEnabled = this.memoryCacheEnabled;
        // flag and memoryCacheEnabled reach the job in that order, after a null. Both are boolean,
        // so swapping them would exchange the two options without any type error.
        Deferred4 deferred = CoroutineLauncher6.launch(scope, null, null,
                new PreScheduleRequestJob(manager, null, flag, memoryCacheEnabled),
                3);
        TraceSection.end("PreScheduleRequest@d280.requestAsync$2");
        return deferred;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PreScheduleAsyncCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // The continuation comes second, between the manager and the flags. scope stays null until
    // create sets it, so only instances built by create should run the body.
    public PreScheduleAsyncCoroutine(PreScheduleRequestManager manager, Continuation continuation, boolean flag, boolean memoryCacheEnabled) {
        super(2, continuation);
        this.flag = flag;
        this.manager = manager;
        this.memoryCacheEnabled = memoryCacheEnabled;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        boolean flag = this.flag;
        PreScheduleAsyncCoroutine coroutine = new PreScheduleAsyncCoroutine(
                this.manager, continuation, flag, this.memoryCacheEnabled);
        coroutine.scope = object;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
