/*
 * Passes each non-null task item emitted to this coroutine lambda on to the loading component's
 * progress UI update. Invoking it with an item and a continuation makes a new instance through
 * create, which copies the component and stores the item in value, then runs invokeSuspend once on
 * that instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent$observeChildForServerPhases$1$1", f = "AutoPickLoadingComponent.kt", l = {}, m = "invokeSuspend")
public final class AutoPickServerPhaseCollector extends SuspendLambda implements Function2 {
    // Item captured by create; it is cast to CreationAsyncTaskInfo when the body runs, and null is
    // allowed.
    public Object value;
    public final AutoPickLoadingComponent component;

    public AutoPickServerPhaseCollector(AutoPickLoadingComponent component, Continuation<? super AutoPickServerPhaseCollector> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AutoPickServerPhaseCollector collector = new AutoPickServerPhaseCollector(this.component, (Continuation) continuation);
        collector.value = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The trace section opened here is closed on both the null-item return and the normal
        // return, so keep begin and end paired when adding another exit.
        TraceSection.begin("AutoPickLoadingComponent@6ba2.observeChildForServerPhases$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        CreationAsyncTaskInfo task = (CreationAsyncTaskInfo) this.value;
        if (task == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("AutoPickLoadingComponent@6ba2.observeChildForServerPhases$1$1");
            return unit;
        }
        this.component.updateProgressUi(task);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AutoPickLoadingComponent@6ba2.observeChildForServerPhases$1$1");
        return unit;
    }
}
