/*
 * A coroutine body that reads the category list from the captured BeautyPanelSource and returns it
 * as the coroutine's result, inside a trace section. invoke goes through create, so each run uses
 * a new instance that carries the same source.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.beauty.manager.CkBeautyDataGlobalFetcherDelegate$queryBeautyData$1$local$1", f = "CkBeautyDataGlobalFetcherDelegate.kt", l = {}, m = "invokeSuspend")
public final class BeautyDataQueryContinuation extends SuspendLambda implements Function2 {
    // Copied unchanged by create into each new instance.
    public final BeautyPanelSource source;

    public BeautyDataQueryContinuation(BeautyPanelSource beautyPanelSource, Continuation<? super BeautyDataQueryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.source = beautyPanelSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BeautyDataQueryContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BeautyDataQueryContinuation(this.source, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CkBeautyDataGlobalFetcherDelegate@3cef.queryBeautyData$1$local$1");
        // The result is discarded, because the body finishes without suspending.
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        // Whatever getCategories returns, including null or an empty list, is passed back as it
        // is.
        List<BeautyCategory> categories = this.source.getCategories();
        TraceLogger.end("CkBeautyDataGlobalFetcherDelegate@3cef.queryBeautyData$1$local$1");
        return categories;
    }
}
