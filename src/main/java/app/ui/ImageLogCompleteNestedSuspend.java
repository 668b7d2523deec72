/*
 * Coroutine body that records a completed image load on a shared payload. It copies the measured
 * elapsed time into completeTime, bumps loadCount and refreshes the payload, all inside a trace
 * section. It never suspends, so it runs to completion in one step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.ImageLogReporter$onComplete$3$2", f = "ImageLogReporter.kt", l = {}, m = "invokeSuspend")
public final class ImageLogCompleteNestedSuspend extends SuspendLambda implements Function2 {
    public final ElapsedTime elapsedTime;
    public final CellPayload reporter;

    public ImageLogCompleteNestedSuspend(CellPayload cellPayload, ElapsedTime elapsedRealtime, Continuation<? super ImageLogCompleteNestedSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.reporter = cellPayload;
        this.elapsedTime = elapsedRealtime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Creates a fresh instance with the same captured payload and elapsed time, so each
        // invocation starts its own run.
        return (Continuation<Unit>) (Continuation) new ImageLogCompleteNestedSuspend(this.reporter, this.elapsedTime, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and runs it straight away with Unit as
        // input.
        return ((ImageLogCompleteNestedSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageLogReporter@b0a1.onComplete$3$2");
        IntrinsicsKind.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here before any payload field changes.
        ResultUtils.throwOnFailure(obj);
        this.reporter.completeTime = this.elapsedTime.element;
        this.reporter.loadCount++;
        this.reporter.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageLogReporter@b0a1.onComplete$3$2");
        return unit;
    }
}
