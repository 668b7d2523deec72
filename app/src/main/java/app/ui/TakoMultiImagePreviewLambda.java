/*
 * Suspend block taking only a continuation that does no work of its own: each run opens a trace,
 * rejects a failed result, closes the trace and returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewContent$3$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoMultiImagePreviewLambda extends SuspendLambda implements Function1 {
    public TakoMultiImagePreviewLambda(Continuation<? super TakoMultiImagePreviewLambda> completion) {
        // The 1 matches the single-argument Function1 shape that invoke implements.
        super(1, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TakoMultiImagePreviewLambda((Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg) {
        Continuation continuation = (Continuation) arg;
        // Builds a fresh instance per call instead of reusing this one, so repeated calls share no
        // state.
        return new TakoMultiImagePreviewLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // For a failed Result this throws, so the closing trace call below is not reached.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$3$1");
        return unit;
    }
}
