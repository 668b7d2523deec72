/*
 * A two-argument suspend block that sends the panel info of a received panel status to the
 * repository's reporter under the PANEL request type. The report is wrapped so any Throwable
 * becomes a failed result rather than escaping. The block returns Unit and has no suspension
 * point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$collectStreamWithRetry$2$1$5", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class ReportPanelCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final HorizontalResult $result;
    public final PanelRepository this$0;

    public ReportPanelCoroutine(PanelRepository panelRepository2, HorizontalResult horizontalResult, Continuation<? super ReportPanelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = panelRepository2;
        this.$result = horizontalResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh instance from the captured repository and result and stores the
        // first argument; invoke runs it immediately.
        ReportPanelCoroutine coroutine = new ReportPanelCoroutine(this.this$0, this.$result, (Continuation) continuation);
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportPanelCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failure passed as the resume value before doing any work.
        ResultUtils.throwOnFailure(obj);
        PanelRepository repository = this.this$0;
        HorizontalResult horizontalResult = this.$result;
        Object outcome;
        try {
            // The captured result must be a PanelReceivedStatus. Otherwise the cast throws
            // ClassCastException, which is caught below like a reporter error.
            repository.reporter.report(((PanelReceivedStatus) horizontalResult).panelInfo, EffectRequestType.PANEL);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
            Result2.constructor_impl(outcome);
        }
        Throwable thExceptionOrNull = Result2.exceptionOrNull_impl(outcome);
        if (thExceptionOrNull != null) {
            thExceptionOrNull.toString();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$5");
        return unit;
    }
}
