/*
 * Coroutine body that updates a toolbar holder's spinner from the holder's current AI loading
 * state. create makes a copy bound to a new continuation. invoke builds that copy and runs
 * invokeSuspend on it at once, which wraps the single update in trace begin and end markers. The
 * body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.toolbar.AutoCutToolbarItemHolder$initAILoadingObserver$3$1$1", f = "AutoCutToolbarItemHolder.kt", l = {}, m = "invokeSuspend")
public final class AutoCutAiLoadingSuspendLambda extends SuspendLambda implements Function2 {
    public final AutoCutToolbarItemHolder holder;

    public AutoCutAiLoadingSuspendLambda(AutoCutToolbarItemHolder holder, Continuation<? super AutoCutAiLoadingSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoCutAiLoadingSuspendLambda(this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutToolbarItemHolder@4896.initAILoadingObserver$3$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the resumed value is a failure result, this rethrows it before the spinner is
        // touched.
        ResultUtils.throwOnFailure(obj);
        AutoCutToolbarItemHolder holder = this.holder;
        // The loading flag is read from the holder's state when the body runs, not when the lambda
        // is created, so each run shows the latest value.
        holder.updateSpinner(holder.aiLoadingState.value.loading);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoCutToolbarItemHolder@4896.initAILoadingObserver$3$1$1");
        return unit;
    }
}
