/*
 * Suspend lambda that hands the effect held by a wrapper to a callback and returns Unit without
 * suspending. The callback and wrapper are captured at construction and carried into each instance
 * that create builds.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.EffectPreloadManager$preloadEffect$1$2", f = "EffectPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class EffectPreloadAction extends SuspendLambda implements Function2 {

    // Called exactly once per run of the body, with the wrapper's effect as its argument.
    public final Function1<Effect, Unit> callback;

    public final EffectWrapper2 wrapper;
    public EffectPreloadAction(Function1<? super Effect, Unit> function1, EffectWrapper2 effectWrapper, Continuation<? super EffectPreloadAction> continuation) {
        this.callback = (Function1<Effect, Unit>)function1;
        this.wrapper = effectWrapper;
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both captured references so a rerun calls the same callback with the same
        // wrapper.
        return (Continuation<Unit>)(Continuation)new EffectPreloadAction(this.callback, this.wrapper, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((CoroutineScope)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("EffectPreloadManager@9d7.preloadEffect$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the callback is not called on that path.
        ResultKt.throwOnFailure(object);
        // The effect field is read when the body runs, not at construction, so the callback gets
        // whatever the wrapper holds at that moment.
        this.callback.invoke(this.wrapper.effect);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectPreloadManager@9d7.preloadEffect$1$2");
        return unit;
    }
}
