/*
 * Coroutine body that detaches an observer from a LiveDataSourceAdapter with removeObserver. It
 * undoes what ObserveLiveStateJob registers and holds the same two fields. create builds a fresh
 * instance for each continuation, invoke runs it with Unit, and invokeSuspend removes the observer
 * once between trace markers without suspending.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.Observer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.als.FlowLiveStateKt$asFlow$1$2", f = "FlowLiveState.kt", l = {}, m = "invokeSuspend")
public final class RemoveLiveStateObserverJob extends SuspendLambda implements Function2 {
    public final LiveDataSourceAdapter liveState;
    public final Observer observer;

    public RemoveLiveStateObserverJob(LiveDataSourceAdapter liveDataSourceAdapter, Observer valueObserver, Continuation continuation) {
        super(2, continuation);
        this.liveState = liveDataSourceAdapter;
        this.observer = valueObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument, so only the continuation reaches the new instance.
        return ((RemoveLiveStateObserverJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveLiveStateObserverJob(this.liveState, this.observer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowLiveStateKt@d878.asFlow$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failure it is rethrown here, before removeObserver, and the
        // observer stays registered.
        ResultKt.throwOnFailure(result);
        // Must receive the same Observer instance that was registered, or nothing is detached.
        this.liveState.removeObserver(this.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowLiveStateKt@d878.asFlow$1$2");
        return unit;
    }
}
