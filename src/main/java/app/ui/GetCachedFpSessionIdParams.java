/*
 * Parameter model for reading a cached session id: four required fields, where mid and muid form
 * the cache key and context is decoded as a nested VerifyContext.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface GetCachedFpSessionIdParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "category", required = true)
    String getCategory();

    /**
     * nestedClassType makes the decoder build the context object as VerifyContext.
     */
    @BridgeField(isGetter = true, keyPath = "context", nestedClassType = VerifyContext.class, required = true)
    VerifyContext getContext();

    @BridgeField(isGetter = true, keyPath = "mid", required = true)
    String getMid();

    @BridgeField(isGetter = true, keyPath = "muid", required = true)
    String getMuid();
}
