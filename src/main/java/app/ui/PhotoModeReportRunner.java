/*
 * A two-argument suspend lambda that calls a stored no-argument callback and then returns Unit.
 * invoke asks create for a fresh instance holding the same callback, ignoring the first argument,
 * and runs that instance's invokeSuspend with Unit. The body rethrows a failure passed in as its
 * input, otherwise it invokes the callback within a named trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.performance.metrics.IPhotoModePerfMonitor$asyncReport$1$1", f = "IPhotoModePerfMonitor.kt", l = {}, m = "invokeSuspend")
public final class PhotoModeReportRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IPhotoModePerfMonitor@8f38.asyncReport$1$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Called exactly once for each run of the body; repeat invocations run it again.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("IPhotoModePerfMonitor@8f38.asyncReport$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create drops the first argument, so the callback never sees it.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PhotoModeReportRunner(Function0<Unit> function0, Continuation<? super PhotoModeReportRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every copy points at the same callback object.
        return (Continuation<Unit>) (Continuation) new PhotoModeReportRunner(this.callback, (Continuation) continuation);
    }
}
