/*
 * Reports the progress of each non-null child task item emitted to this coroutine lambda as the
 * progress of one fixed phase on the loading component. The phase key given at construction is
 * carried into every instance that create makes, so all items seen by one collector update the
 * same phase.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent$observeChildForWaitingProgress$1$1", f = "AutoPickLoadingComponent.kt", l = {}, m = "invokeSuspend")
public final class AutoPickWaitingCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final AutoPickLoadingComponent component;
    // Phase whose progress is updated; it is copied unchanged into each per-item instance.
    public final String phaseKey;

    public AutoPickWaitingCollector(AutoPickLoadingComponent component, String phaseKey, Continuation<? super AutoPickWaitingCollector> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
        this.phaseKey = phaseKey;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AutoPickWaitingCollector collector = new AutoPickWaitingCollector(this.component, this.phaseKey, (Continuation) continuation);
        collector.value = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("AutoPickLoadingComponent@6ba2.observeChildForWaitingProgress$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows a failure carried by the resume value before the child item is read.
        ResultUtils.throwOnFailure(object);
        CreationAsyncTaskInfo child = (CreationAsyncTaskInfo) this.value;
        if (child == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("AutoPickLoadingComponent@6ba2.observeChildForWaitingProgress$1$1");
            return unit;
        }
        // Passes the child's progress field straight through with the flag set to true; a null
        // child skips the update entirely.
        this.component.updatePhaseProgress(this.phaseKey, child.progress, true);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AutoPickLoadingComponent@6ba2.observeChildForWaitingProgress$1$1");
        return unit;
    }
}
