/*
 * Coroutine body that starts an effect load. It publishes a fresh EffectLoadState(0) through the
 * loader's LiveData, then launches an EffectLoadTaskCoroutine in the received scope. The resulting
 * Deferred is returned as the body's value without being awaited.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "EffectLoader.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.effect.EffectLoader$createLoadJob$2")
public final class EffectLoadJobCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final EffectLoader2 loader;

    public EffectLoadJobCoroutine(EffectLoader2 effectLoader2, Continuation<? super EffectLoadJobCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.loader = effectLoader2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EffectLoadJobCoroutine effectLoadJobCoroutine = new EffectLoadJobCoroutine(this.loader, (Continuation) continuation);
        // Keeps the scope passed to create so that invokeSuspend can launch the task in it.
        effectLoadJobCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) effectLoadJobCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EffectLoadJobCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectLoader@fcd0.createLoadJob$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.scope;
        // The state is reset before launching, so it is published ahead of anything the task sets
        // later; LiveData.setValue must be called on the main thread.
        this.loader.stateLiveData.setValue(new EffectLoadState(0));
        Deferred3Impl deferred = CoroutineHooks.launchEffectLoadTask(coroutineContextHolder, null, null, new EffectLoadTaskCoroutine(this.loader, null), 3);
        TraceLogger.end("EffectLoader@fcd0.createLoadJob$2");
        return deferred;
    }
}
