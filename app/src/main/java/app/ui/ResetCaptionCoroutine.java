/*
 * Wraps a Runnable as the body of a suspend lambda taking two arguments, of which only the
 * continuation matters. invoke has create make a new instance holding the same Runnable and that
 * continuation, then resumes it with Unit; invokeSuspend calls the Runnable once, bracketed by
 * trace begin and end, and returns Unit at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CommerceTransAndCaptionAssem.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem$resetCaptionPositionIfNeed$1", f = "CommerceTransAndCaptionAssem.kt", l = {}, m = "invokeSuspend")
public final class ResetCaptionCoroutine extends SuspendLambda implements Function2 {
    // Set only by the constructor and copied into each instance create builds.
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetCaptionCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetCaptionCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CommerceTransAndCaptionAssem@7e9.resetCaptionPositionIfNeed$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Resuming with a failure throws here and the Runnable is not called.
        ResultKt.throwOnFailure(result);
        this.$runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommerceTransAndCaptionAssem@7e9.resetCaptionPositionIfNeed$1");
        return unit;
    }

    public ResetCaptionCoroutine(Runnable runnable, Continuation<? super ResetCaptionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
