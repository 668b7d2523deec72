/*
 * Wraps a single LiveData registration in a suspend lambda so it can run as one coroutine step.
 * The constructor captures the LiveData, the lifecycle owner and the observer. Each invoke builds
 * a fresh copy through create and runs invokeSuspend on it. That method checks the incoming
 * result, calls observe once and completes with Unit without suspending.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.general.clickrecommend.network.EcClickRecommendDataExecutorKt$observeOnMainThread$3", f = "EcClickRecommendDataExecutor.kt", l = {}, m = "invokeSuspend")
public final class LiveDataObserveCoroutine extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;

    public final LiveData<Object> liveData;

    public final Observer<Object> observer;

    public LiveDataObserveCoroutine(LiveData<Object> liveData, LifecycleOwner lifecycleOwner, Observer<Object> observer, Continuation<? super LiveDataObserveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
        this.owner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveDataObserveCoroutine(this.liveData, this.owner, this.observer, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LiveDataObserveCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcClickRecommendDataExecutorKt@c095.observeOnMainThread$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // LiveData.observe throws if called off the main thread, so this coroutine must run on a
        // main dispatcher. If the owner is already destroyed, the call is ignored. Once
        // registered, the observer is removed when the owner is destroyed.
        this.liveData.observe(this.owner, this.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcClickRecommendDataExecutorKt@c095.observeOnMainThread$3");
        return unit;
    }
}
