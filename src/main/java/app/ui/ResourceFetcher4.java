/*
 * Fetcher contract: a ResourceHandler2 from ResourceRequestArgs to ResourceResult, plus a direct
 * fetch and a per-chain acceptance check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ResourceFetcher4 extends ResourceHandler2<ResourceRequestArgs, ResourceResult> {
    void fetch(ParamBundle bundle, GeckoRequest request, ResourceErrorLog errorLog, ChainState2 state, Function1<? super ResourceResult, Unit> callback);
    boolean acceptChain(ResourceProcessChain chain);
}
