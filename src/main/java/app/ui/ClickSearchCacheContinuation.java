/*
 * Coroutine step that records a reuse event for the entry type and search id, then asks
 * ClickSearchRepository whether a cached result can serve the callback. If no cached result is
 * found, it records a network-failure event instead. create copies the captured fields into a new
 * instance bound to the supplied continuation, and invoke builds that instance and runs its
 * invokeSuspend once with Unit. Both paths close the trace section they opened and return Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.general.clicksearch.network.EcClickSearchApiHelper$sendRequest$1$1", f = "EcClickSearchApiHelper.kt", l = {}, m = "invokeSuspend")
public final class ClickSearchCacheContinuation extends SuspendLambda implements Function2 {
    // Receiver of the resulting state; it is never invoked here, only handed to
    // ClickSearchRepository.hasCachedResult.
    public final Function1<ClickSearchState, Unit> callback;
    public final ClickSearchCardType entryType;
    public final String searchId;

    // The arity of 2 matches Function2: a receiver argument plus the continuation.
    public ClickSearchCacheContinuation(ClickSearchCardType entryType, String searchId, Function1<? super ClickSearchState, Unit> callback, Continuation<? super ClickSearchCacheContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.entryType = entryType;
        this.searchId = searchId;
        this.callback = (Function1<ClickSearchState, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per run keeps the same entry type, search id and callback but binds the
        // new continuation.
        return (Continuation<Unit>) (Continuation) new ClickSearchCacheContinuation(this.entryType, this.searchId, this.callback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores obj, so the first argument has no effect; Unit is the resume value.
        return ((SuspendableContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcClickSearchApiHelper@6a3d.sendRequest$1$1");
        // The returned marker is unused because this body has no suspension points.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resume value that carries a failure is rethrown here, so neither event is recorded on
        // error.
        ResultUtils.throwOnFailure(obj);
        SearchServiceLocator.getService().recordEvent(this.entryType, this.searchId, "request", "reuse fetching data", Boolean.TRUE);
        Function1<ClickSearchState, Unit> function1 = this.callback;
        // A hit returns early and skips the failure event; end is called on both returns so every
        // begin stays paired.
        if (ClickSearchRepository.hasCachedResult(function1)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("EcClickSearchApiHelper@6a3d.sendRequest$1$1");
            return unit;
        }
        SearchServiceLocator.getService().recordEvent(this.entryType, this.searchId, "networkFail", "same request, wait but find no cache data", Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcClickSearchApiHelper@6a3d.sendRequest$1$1");
        return unit;
    }
}
