/*
 * Forwards each non-null task item emitted to this coroutine lambda to the loading component's
 * post-processing progress handler. The two-argument invoke builds a fresh instance through
 * create, which stores the emitted item in value, and then runs invokeSuspend on it, so one
 * instance handles exactly one item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent$observeChildForDownloadProgress$1$1", f = "AutoPickLoadingComponent.kt", l = {}, m = "invokeSuspend")
public final class AutoPickDownloadProgressCollector extends SuspendLambda implements Function2 {
    // Emitted item set by create, expected to be a CreationAsyncTaskInfo or null.
    public Object value;
    public final AutoPickLoadingComponent component;

    public AutoPickDownloadProgressCollector(AutoPickLoadingComponent component, Continuation<? super AutoPickDownloadProgressCollector> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AutoPickDownloadProgressCollector collector = new AutoPickDownloadProgressCollector(this.component, (Continuation) continuation);
        collector.value = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Runs inside a trace section that is closed on both return paths; a null item is ignored, and
    // any other item goes to handlePostProcessProgress.
    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("AutoPickLoadingComponent@6ba2.observeChildForDownloadProgress$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows a failure carried by the resume value before the item is read.
        ResultUtils.throwOnFailure(object);
        CreationAsyncTaskInfo task = (CreationAsyncTaskInfo) this.value;
        if (task == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("AutoPickLoadingComponent@6ba2.observeChildForDownloadProgress$1$1");
            return unit;
        }
        this.component.handlePostProcessProgress(task);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AutoPickLoadingComponent@6ba2.observeChildForDownloadProgress$1$1");
        return unit;
    }
}
