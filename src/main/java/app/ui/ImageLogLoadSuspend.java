/*
 * Records the outcome of one image load attempt on a shared payload from a coroutine. The captured
 * success flag goes into loaded, loadCount is incremented and the payload refreshes. It completes
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.ImageLogReporter$loadInner$1$1", f = "ImageLogReporter.kt", l = {}, m = "invokeSuspend")
public final class ImageLogLoadSuspend extends SuspendLambda implements Function2 {
    // Captured at construction; a failed load stores false into loaded but still counts as a load.
    public final boolean success;
    public final CellPayload reporter;

    public ImageLogLoadSuspend(CellPayload cellPayload, boolean z, Continuation<? super ImageLogLoadSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.reporter = cellPayload;
        this.success = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageLogLoadSuspend(this.reporter, this.success, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLogLoadSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageLogReporter@b0a1.loadInner$1$1");
        IntrinsicsKind.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in the incoming result, leaving the payload untouched.
        ResultUtils.throwOnFailure(obj);
        this.reporter.loaded = this.success;
        this.reporter.loadCount++;
        this.reporter.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageLogReporter@b0a1.loadInner$1$1");
        return unit;
    }
}
