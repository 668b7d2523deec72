/*
 * Runs as a coroutine body that forwards each emitted value to the view model's onInfoChanged.
 * Unlike the other continuations in this document, create stores the incoming value on the new
 * instance and invokeSuspend reads it back. That is why invoke must go through create rather than
 * calling invokeSuspend directly: otherwise the field would still be unset.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel$1", f = "EffectInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class EffectInfoObserverContinuation extends SuspendLambdaBase implements Function2 {
    // Written only by create; null on an instance built directly through the constructor.
    public Object value;
    public final EffectInfoViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EffectInfoViewModel@79fd.<init>$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(result);
        // A value of another type throws ClassCastException here; a null value passes through to
        // onInfoChanged.
        EffectInfoData effectInfoData = (EffectInfoData) value;
        viewModel.onInfoChanged(effectInfoData);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectInfoViewModel@79fd.<init>$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EffectInfoObserverContinuation(EffectInfoViewModel viewModel, SuspendContinuation<? super EffectInfoObserverContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        EffectInfoObserverContinuation continuation2 = new EffectInfoObserverContinuation(viewModel, (SuspendContinuation) continuation);
        // Carries the emitted value into the copy that invoke then runs.
        continuation2.value = value;
        return (SuspendContinuation<Unit>) (SuspendContinuation) continuation2;
    }
}
