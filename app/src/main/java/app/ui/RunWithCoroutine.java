/*
 * Lets a Runnable run as a suspend lambda of two arguments. invoke calls create to make a new
 * instance with the same Runnable and the given continuation, then starts it with Unit;
 * invokeSuspend runs the Runnable once between trace markers and ends with Unit without
 * suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: GiftRenderUtils.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.effect.utils.GiftRenderUtils$runWithCoroutine$1", f = "GiftRenderUtils.kt", l = {}, m = "invokeSuspend")
public final class RunWithCoroutine extends SuspendLambda implements Function2 {
    // Expected non-null: invokeSuspend calls it without a check.
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunWithCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RunWithCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("GiftRenderUtils@1ec1.runWithCoroutine$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure value on resume is rethrown here, so the Runnable is not run.
        ResultKt.throwOnFailure(result);
        this.$runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("GiftRenderUtils@1ec1.runWithCoroutine$1");
        return unit;
    }

    public RunWithCoroutine(Runnable runnable, Continuation<? super RunWithCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
