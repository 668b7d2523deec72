/*
 * Single-argument job whose body only checks its input result and records a trace section, then
 * returns Unit. It is built with arity 1, so invoke receives just the continuation, wraps it in a
 * new instance and runs invokeSuspend with Unit. create does the same construction without running
 * it.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewContent$2$1",
        f = "TakoContentPreviewAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TakoPreviewJob extends SuspendLambda implements Function1 {
    public TakoPreviewJob(Continuation<? super TakoPreviewJob> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        // A new instance is built per call rather than reusing this one, so each run gets its own
        // continuation.
        return new TakoPreviewJob(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$2$1");
        return invoke;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TakoPreviewJob((Continuation) continuation);
    }
}
