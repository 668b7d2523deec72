/*
 * A two-argument suspend block that reports a chunk failure through the repository's reporter and
 * keeps any error from that report from escaping. The report runs inside a try, a thrown error
 * becomes a failed result, and its text goes to the repository's logger. Once started normally, it
 * returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$handleError$2$1", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class HandleErrorCoroutine2 extends SuspendLambda implements Function2 {
    public final ChunkFailure $failure;
    public Object L$0;
    public final PanelRepository this$0;

    public HandleErrorCoroutine2(PanelRepository panelRepository2, ChunkFailure chunkFailure, Continuation<? super HandleErrorCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = panelRepository2;
        this.$failure = chunkFailure;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HandleErrorCoroutine2 coroutine = new HandleErrorCoroutine2(this.this$0, this.$failure, (Continuation) continuation);
        // create copies the captured repository and failure into a new instance and stores the
        // first argument before invoke runs it.
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HandleErrorCoroutine2) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.handleError$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PanelRepository repository = this.this$0;
        ChunkFailure failure = this.$failure;
        Object outcome;
        // Catching Throwable means a reporter error is logged instead of failing the coroutine
        // that runs this block.
        try {
            repository.reporter.reportFailure(failure);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
            Result2.constructor_impl(outcome);
        }
        PanelRepository owner = this.this$0;
        // exceptionOrNull_impl gives null for Unit and gives the Throwable for a ResultFailure.
        // Only a failed report is logged, as "reportMetrics failed: " followed by the exception
        // text.
        Throwable thExceptionOrNull = Result2.exceptionOrNull_impl(outcome);
        if (thExceptionOrNull != null) {
            owner.logger.invoke("reportMetrics failed: " + thExceptionOrNull);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamFetchOrchestrator@9130.handleError$2$1");
        return unit;
    }
}
