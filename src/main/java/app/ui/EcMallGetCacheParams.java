/*
 * Parameter model for ec_mall_get_cache, holding its single required key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface EcMallGetCacheParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "key", required = true)
    String getKey();
}
