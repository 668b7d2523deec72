/*
 * Runs Pitaya initialization as a coroutine body. It hands the name, lite-mode config and callback
 * given at launch to PitayaManager.INSTANCE.initPitaya, then returns Unit once that call returns.
 * invoke creates a fresh instance with the same three values and runs it in one step, because the
 * body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.pitaya.PitayaLiteModeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pitaya.PitayaInitHelper$initPitayaAsync$1", f = "PitayaInitHelper.kt", l = {}, m = "invokeSuspend")
public final class PitayaInitAsyncCoroutine extends SuspendLambda implements Function2 {

    public final String name;

    public final PitayaLiteModeConfig config;

    // Passed to initPitaya unchanged; this class never calls it itself.
    public final PitayaInitCallback callback;

    public PitayaInitAsyncCoroutine(String name, PitayaLiteModeConfig config, PitayaInitCallback callback, Continuation<? super PitayaInitAsyncCoroutine> completion) {
        super(2, completion);
        this.name = name;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PitayaInitHelper@8cf2.initPitayaAsync$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The arguments are read from the instance at run time. Each copy made by create therefore
        // initializes with the values captured when the coroutine was first built.
        PitayaManager.INSTANCE.initPitaya(this.name, this.config, this.callback);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PitayaInitHelper@8cf2.initPitayaAsync$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // All three captured references move to the new instance; only the completion differs.
        return (Continuation<Unit>) (Continuation) new PitayaInitAsyncCoroutine(this.name, this.config, this.callback, (Continuation) completion);
    }

}
