/*
 * Fetcher that starts a gecko update for the request's gecko model and reports the outcome through
 * a GeckoUpdateCallback2. fetch fails fast with a logged code and a null result when the model is
 * missing (code 2) or the request is local-only (code 1). Otherwise it marks the model as updating
 * and passes the channel, the access key, the wrapped callback and this task's cacheOnly and
 * cdnOnly flags to GeckoPairResolver.resolvePair. Its callback mode is REGISTER_CALLBACK, not
 * WAIT_FOR_RESULT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeckoUpdateTask2 implements ResourceFetcher4 {
    public final boolean cacheOnly;
    public final boolean cdnOnly;

    public GeckoUpdateTask2(boolean cacheOnly, boolean cdnOnly) {
        this.cacheOnly = cacheOnly;
        this.cdnOnly = cdnOnly;
    }

    // mask 第 1 位置位时 cacheOnly 取默认值 false
    public GeckoUpdateTask2(boolean cacheOnly, int mask) {
        // cdnOnly is always false here. For example, mask 1 with cacheOnly true gives (false,
        // false), and mask 0 with cacheOnly true gives (true, false).
        this((mask & 1) != 0 ? false : cacheOnly, false);
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isCacheable() {
        return false;
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isReusable(ResourceProcessChain resourceProcessChain) {
        ResourceRequestConfig resourceRequestConfig = resourceProcessChain.request;
        // True only when updates are not disabled and the request waits for a normal or
        // low-storage update. For example, disableGeckoUpdate false with waitLowStorageUpdate true
        // gives true.
        return !resourceRequestConfig.disableGeckoUpdate && (resourceRequestConfig.waitGeckoUpdate || resourceRequestConfig.waitLowStorageUpdate);
    }

    @Override // app.ui.ResourceFetcher4
    public final CallbackMode getCallbackMode() {
        return CallbackMode.REGISTER_CALLBACK;
    }

    @Override // app.ui.ResourceFetcher4
    public final void dispatch(Function1 function1, Object obj) {
        ResourceFetchDispatch.dispatchFetch(this, (ResourceRequestArgs) obj, function1);
    }

    @Override // app.ui.ResourceFetcher4
    public final boolean isAsync() {
        return true;
    }

    @Override // app.ui.ResourceFetcher4
    public final void fetch(ParamBundle params, GeckoRequest request, ResourceErrorLog log, ChainState2 cacheTask, Function1<? super ResourceResult, Unit> callback) {
        boolean onlyLocal = request.onlyLocal;
        GeckoInfo4 geckoInfo = request.geckoModel;
        // The missing-model check comes first, so a local-only request with no model logs code 2,
        // not code 1.
        if (geckoInfo == null) {
            log.logFailure(2, "gecko model is missing");
            callback.invoke(null);
            return;
        }
        if (onlyLocal) {
            log.logFailure(1, "only local, do not update");
            callback.invoke(null);
            return;
        }
        // The flag is set before resolvePair runs; this class never resets it.
        geckoInfo.updating = true;
        String channel = geckoInfo.channel;
        String key = geckoInfo.accessKey;
        String fileName = geckoInfo.fileName;
        // The wrapped callback receives the request, channel, chain state, params, log, file name
        // and the original callback, so it can report the result later.
        GeckoUpdateCallback2 callback2 = new GeckoUpdateCallback2(request, channel, cacheTask, params, log, callback, fileName);
        ConfigHolder10 holder = request.configHolder;
        boolean cacheOnly = this.cacheOnly;
        boolean cdnOnly = this.cdnOnly;

        GeckoPairResolver.resolvePair(holder, false, channel, key, request, callback2, cacheOnly, cdnOnly);
    }

    @Override // app.ui.ResourceFetcher4
    public final String getName() {
        return "gecko_update";
    }
}
