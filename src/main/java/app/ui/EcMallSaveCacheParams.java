/*
 * Parameter model for ec_mall_save_cache; data and key are both marked required, yet the handler
 * still checks data for null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface EcMallSaveCacheParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "data", required = true)
    String getData();

    @BridgeModelField(isGetter = true, keyPath = "key", required = true)
    String getKey();
}
