/*
 * Registers an Observer on a LiveData, bound to a LifecycleOwner, as a coroutine body that
 * completes with Unit. Its steps match LifecycleObserveJob one for one apart from the trace label:
 * invoke copies the captured LiveData, owner and observer into a new instance via create, then
 * runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.common.utils.LifecycleExtensionsKt$observeOnMainThread$4", f = "LifecycleExtensions.kt", l = {}, m = "invokeSuspend")
public final class LifecycleObserveRetryJob extends SuspendLambda implements Function2 {
    public final LiveData $this_observeOnMainThread;
    public final LifecycleOwner $owner;
    public final Observer $observer;

    public LifecycleObserveRetryJob(LiveData liveData, LifecycleOwner lifecycleOwner, Observer observer, Continuation continuation) {
        super(2, continuation);
        this.$this_observeOnMainThread = liveData;
        this.$owner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LifecycleObserveRetryJob(this.$this_observeOnMainThread, this.$owner, this.$observer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LifecycleObserveRetryJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.beginAndName("LifecycleExtensionsKt@38c0.observeOnMainThread$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The observer stays attached until the owner reaches DESTROYED, at which point LiveData
        // drops it; the call itself must happen on the main thread, and if the owner is already
        // destroyed nothing is registered.
        this.$this_observeOnMainThread.observe(this.$owner, this.$observer);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LifecycleExtensionsKt@38c0.observeOnMainThread$4");
        return unit;
    }
}
