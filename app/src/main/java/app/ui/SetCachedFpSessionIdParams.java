/*
 * Describes the parameters of pipo.setCachedFPSessionID: the ids that form the cache key, the
 * session id to store, a category, and a nested verify context.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface SetCachedFpSessionIdParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "category", required = true)
    String getCategory();

    /**
     * nestedClassType tells the bridge to build the context value as a SetCachedFpVerifyContext
     * model.
     */
    @BridgeProperty(isGetter = true, keyPath = "context", nestedClassType = SetCachedFpVerifyContext.class, required = true)
    SetCachedFpVerifyContext getContext();

    /**
     * An empty fpSessionId makes the handler delete the cache entry instead of storing it.
     */
    @BridgeProperty(isGetter = true, keyPath = "fpSessionId", required = true)
    String getFpSessionId();

    @BridgeProperty(isGetter = true, keyPath = "mid", required = true)
    String getMid();

    @BridgeProperty(isGetter = true, keyPath = "muid", required = true)
    String getMuid();
}
