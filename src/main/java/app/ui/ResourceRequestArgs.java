/*
 * Holds the four fetch arguments that ResourceFetchDispatch later spreads back into fetch in the
 * same order.
 */
package app.ui;

public final class ResourceRequestArgs {
    public final ParamBundle session;
    public final GeckoRequest request;
    public final ResourceErrorLog errorLog;
    public final ChainState2 chainState;

    public ResourceRequestArgs(ParamBundle bundle, GeckoRequest request, ResourceErrorLog errorLog, ChainState2 state) {
        this.session = bundle;
        this.request = request;
        this.errorLog = errorLog;
        this.chainState = state;
    }
}
