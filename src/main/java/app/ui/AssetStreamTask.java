/*
 * Fetcher that passes an already-open InputStream and its ResourceInfo3 straight to the callback
 * as a ResourceResult. It does no reading itself. fetch wraps the stream in a ForestStreamWrapper,
 * pairs it with an AssetStreamProvider built from this task, and invokes the callback at once on
 * the calling thread. dispatch hands this task and the cast arguments to
 * ResourceFetchDispatch.dispatchFetch.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetStreamTask implements ResourceFetcher4 {
    public final InputStream stream;
    public final ResourceInfo3 info;

    public AssetStreamTask(InputStream inputStream, ResourceInfo3 resourceInfo3) {
        this.stream = inputStream;
        this.info = resourceInfo3;
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isCacheable() {
        // Unlike FinishedState2, this fetcher reports its results as not cacheable.
        return false;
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
        // obj must be a ResourceRequestArgs, or the cast throws ClassCastException.
        ResourceFetchDispatch.dispatchFetch(this, (ResourceRequestArgs) obj, function1);
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isAsync() {
        return true;
    }

    @Override // app.ui.ResourceFetcher4
    public final void fetch(ParamBundle paramBundle, GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 cacheTask, Function1<? super ResourceResult, Unit> function1) {
        // Nothing checks the stream, so a null or exhausted stream is passed on unchanged; there
        // is no error path and the callback always runs.
        ForestStreamWrapper forestStream = new ForestStreamWrapper(geckoRequest, this.stream, false, null);
        AssetStreamProvider assetStreamProvider = new AssetStreamProvider(this);
        function1.invoke(new ResourceResult(new StreamRef(forestStream, assetStreamProvider), this.info));
    }

    @Override // app.ui.ResourceFetcher4
    public final String getName() {
        return "assets";
    }
}
