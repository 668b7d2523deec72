/*
 * Prefetches the device score inside a trace section and completes with Unit whether or not the
 * prefetch throws. invoke ignores its first argument and runs a fresh instance bound to the given
 * continuation. create builds an instance the same way.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.core.services.ECAddressService$initAddress$2", f = "ECAddressService.kt", l = {}, m = "invokeSuspend")
public final class InitAddressTask extends SuspendLambda implements Function2 {


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ECAddressService@5f43.initAddress$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only a failed resume result, rethrown here, stops the body before the prefetch runs.
        ResultKt.throwOnFailure(obj);
        // Any Throwable from prefetchScore is caught and wrapped in a failure result. Both result
        // values are discarded, so a prefetch failure never reaches the caller.
        try {
            DeviceScoreHelper.prefetchScore();
            ResultHelper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultHelper.constructor_impl(new ResultFailure(th));
        }
        // Both branches end here, so the task reports Unit even when the prefetch failed.
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ECAddressService@5f43.initAddress$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return new InitAddressTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public InitAddressTask(Continuation<? super InitAddressTask> continuation) {
        // Arity 2 matches Function2: an ignored first argument plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitAddressTask((Continuation) continuation);
    }
}
