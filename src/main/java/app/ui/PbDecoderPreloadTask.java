/*
 * Coroutine block that asks HybridPrefetcher to preload the decoder named at construction and then
 * completes with Unit, between trace markers. create copies that name into a new instance bound to
 * the given continuation. invoke goes through create and runs the body at once, so each invocation
 * triggers exactly one preload without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.PbDecodersProvider$onEvent$1$1", f = "PbDecodersProvider.kt", l = {}, m = "invokeSuspend")
public final class PbDecoderPreloadTask extends SuspendLambda implements Function2 {
    // Passed unchanged to preload, and final so that copies made by create use the same name.
    public final String decoderName;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PbDecodersProvider@f829.onEvent$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before preload is called.
        ResultKt.throwOnFailure(result);
        HybridPrefetcher prefetcher = HybridPrefetcher.INSTANCE;
        String decoder = decoderName;
        prefetcher.getClass();
        HybridPrefetcher.preload(decoder);
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("PbDecodersProvider@f829.onEvent$1$1");
        return result2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // Builds the instance through create so that decoderName carries over.
        return ((PbDecoderPreloadTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PbDecoderPreloadTask(String decoderName, Continuation<? super PbDecoderPreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.decoderName = decoderName;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // value is ignored; only decoderName and the continuation go into the new instance.
        return (Continuation<Unit>) (Continuation) new PbDecoderPreloadTask(decoderName, (Continuation) continuation);
    }
}
