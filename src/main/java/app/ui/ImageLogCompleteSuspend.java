/*
 * Marks an image load as complete on a shared payload from a coroutine. The elapsed time holder
 * captured at construction supplies completeTime, loadCount grows by one and refresh is called.
 * The body has no suspension points.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.ImageLogReporter$onComplete$2", f = "ImageLogReporter.kt", l = {}, m = "invokeSuspend")
public final class ImageLogCompleteSuspend extends SuspendLambda implements Function2 {
    public final ElapsedTime elapsedTime;
    public final CellPayload reporter;

    public ImageLogCompleteSuspend(CellPayload cellPayload, ElapsedTime elapsedRealtime, Continuation<? super ImageLogCompleteSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.reporter = cellPayload;
        this.elapsedTime = elapsedRealtime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageLogCompleteSuspend(this.reporter, this.elapsedTime, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLogCompleteSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageLogReporter@b0a1.onComplete$2");
        IntrinsicsKind.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Reads elapsedTime.element when the body runs, not when the instance was built, so a
        // later change to that holder is seen here.
        this.reporter.completeTime = this.elapsedTime.element;
        this.reporter.loadCount++;
        this.reporter.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageLogReporter@b0a1.onComplete$2");
        return unit;
    }
}
