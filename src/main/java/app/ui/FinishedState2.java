/*
 * Fetcher named "FINISHED" whose fetch ignores every argument and never invokes its callback. Its
 * other answers are fixed: it reports cacheable results, is reusable for any chain, waits for a
 * result, and dispatches through ResourceFetchDispatch like the other fetchers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishedState2 implements ResourceFetcher4 {
    public FinishedState2() {
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isCacheable() {
        // Unlike AssetStreamTask and GeckoUpdateTask2, this fetcher reports true here.
        return true;
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isReusable(ResourceProcessChain resourceProcessChain) {
        return true;
    }

    @Override // app.ui.ResourceFetcher4
    public final CallbackMode getCallbackMode() {
        return CallbackMode.WAIT_FOR_RESULT;
    }

    @Override // app.ui.ResourceFetcher4
    public final void dispatch(Function1 function1, Object obj) {
        ResourceFetchDispatch.dispatchFetch(this, (ResourceRequestArgs) obj, function1);
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isAsync() {
        return true;
    }

    /**
     * The body is empty, so the caller's callback receives neither a result nor a null.
     */
    @Override // app.ui.ResourceFetcher4
    public final void fetch(ParamBundle paramBundle, GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 cacheTask, Function1<? super ResourceResult, Unit> function1) {
    }

    @Override // app.ui.ResourceFetcher4
    public final String getName() {
        return "FINISHED";
    }
}
