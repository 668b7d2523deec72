/*
 * Subscribes an Observer to a LiveData under a LifecycleOwner as the body of a coroutine,
 * returning Unit. The LiveData, owner and observer are captured when built; invoke makes a fresh
 * instance from them plus the passed continuation via create, then calls invokeSuspend with Unit,
 * so the observe call runs wherever the coroutine is dispatched.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.general.clicksearch.network.EcClickSearchDataExecutorKt$observeOnMainThread$3", f = "EcClickSearchDataExecutor.kt", l = {}, m = "invokeSuspend")
public final class ObserveLiveDataJob extends SuspendLambda implements Function2 {
    public final LiveData<Object> $data;
    public final LifecycleOwner $owner;
    public final Observer<Object> $observer;

    public ObserveLiveDataJob(LiveData<Object> liveData, LifecycleOwner lifecycleOwner, Observer<Object> observer, Continuation<? super ObserveLiveDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.$data = liveData;
        this.$owner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveLiveDataJob(this.$data, this.$owner, this.$observer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ObserveLiveDataJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("EcClickSearchDataExecutorKt@fb7b.observeOnMainThread$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Must execute on the main thread, as LiveData.observe throws otherwise; if the LiveData
        // already holds a value, the observer receives it once the owner is at least STARTED.
        this.$data.observe(this.$owner, this.$observer);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcClickSearchDataExecutorKt@fb7b.observeOnMainThread$3");
        return unit;
    }
}
