/*
 * Runs one captured Runnable as the body of a two-argument suspend lambda. create copies the
 * captured Runnable into a fresh instance tied to the given continuation, invoke builds that
 * instance and starts it with Unit, and invokeSuspend runs the Runnable once between trace
 * markers, returning Unit without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: GiftRenderUtils.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.effect.utils.GiftRenderUtils$executeAsyncCpuTask$1", f = "GiftRenderUtils.kt", l = {}, m = "invokeSuspend")
public final class AsyncCpuTaskCoroutine extends SuspendLambda implements Function2 {
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AsyncCpuTaskCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AsyncCpuTaskCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GiftRenderUtils@1ec1.executeAsyncCpuTask$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure value passed in is rethrown here, before the Runnable runs; invoke passes
        // Unit, which goes through.
        ResultKt.throwOnFailure(obj);
        this.$runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("GiftRenderUtils@1ec1.executeAsyncCpuTask$1");
        return unit;
    }

    // Arity 2 matches Function2; the first argument of invoke is ignored.
    public AsyncCpuTaskCoroutine(Runnable runnable, Continuation<? super AsyncCpuTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
