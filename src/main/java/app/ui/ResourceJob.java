/*
 * Bundles a request, its error log, chain state and the previous ResourceResult for
 * ResourceProcessor.handle, which reads result.ref to decide whether to process. The ParamBundle
 * argument is not stored.
 */
package app.ui;

public final class ResourceJob {
    public final GeckoRequest request;
    public final ResourceErrorLog errorLog;
    public final ChainState2 chainState;
    public final ResourceResult result;

    public ResourceJob(ParamBundle bundle, GeckoRequest request, ResourceErrorLog errorLog, ChainState2 state, ResourceResult resourceResult) {
        this.request = request;
        this.errorLog = errorLog;
        this.chainState = state;
        this.result = resourceResult;
    }
}
