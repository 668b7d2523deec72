/*
 * A coroutine body that updates BeautyDataHolder.state: it marks the fetch as in progress, loads
 * categories from an EmptyBeautyPanelSource, then publishes them as a success. It captures
 * nothing, so invoke builds a fresh instance directly.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.beauty.manager.CkBeautyDataGlobalFetcherDelegate$preFetchBeauty$1", f = "CkBeautyDataGlobalFetcherDelegate.kt", l = {}, m = "invokeSuspend")
public final class BeautyPreFetchContinuation extends SuspendLambda implements Function2 {
    public BeautyPreFetchContinuation(Continuation<? super BeautyPreFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new BeautyPreFetchContinuation((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BeautyPreFetchContinuation((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CkBeautyDataGlobalFetcherDelegate@3cef.preFetchBeauty$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        // Until the load below finishes, readers of the volatile state see FETCHING with a null
        // list.
        BeautyDataHolder.state = new Pair<>(BeautyFetchState.FETCHING, null);
        List categories = new EmptyBeautyPanelSource("").getCategories();
        // Success is stored with whatever list was returned; if getCategories throws, the state
        // stays at FETCHING.
        BeautyDataHolder.state = new Pair<>(BeautyFetchState.FETCH_SUCCESS, categories);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CkBeautyDataGlobalFetcherDelegate@3cef.preFetchBeauty$1");
        return unit;
    }
}
