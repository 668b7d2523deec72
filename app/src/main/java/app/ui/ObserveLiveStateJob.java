/*
 * Coroutine body that attaches an observer to a LiveDataSourceAdapter with observeForever, so the
 * observer stays attached with no lifecycle owner. create copies both captured fields into a new
 * instance bound to the given continuation, invoke runs that copy, and invokeSuspend registers the
 * observer once between trace markers. It never suspends. RemoveLiveStateObserverJob detaches the
 * same observer.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.Observer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.als.FlowLiveStateKt$asFlow$1$1", f = "FlowLiveState.kt", l = {}, m = "invokeSuspend")
public final class ObserveLiveStateJob extends SuspendLambda implements Function2 {
    public final LiveDataSourceAdapter liveState;
    public final Observer observer;

    public ObserveLiveStateJob(LiveDataSourceAdapter liveDataSourceAdapter, Observer valueObserver, Continuation continuation) {
        super(2, continuation);
        this.liveState = liveDataSourceAdapter;
        this.observer = valueObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is dropped because create does not keep it. The body needs no input,
        // so it is started with Unit.
        return ((ObserveLiveStateJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveLiveStateJob(this.liveState, this.observer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowLiveStateKt@d878.asFlow$1$1");
        // The suspension marker is fetched but not used, because this body finishes without
        // suspending.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume rethrows here, so observeForever is skipped and the end trace is not
        // written.
        ResultKt.throwOnFailure(obj);
        this.liveState.observeForever(this.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowLiveStateKt@d878.asFlow$1$1");
        return unit;
    }
}
