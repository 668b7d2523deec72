/*
 * Result model for ec_pdp_product_info_pack; its getter and setter share the optional resultJson
 * key, the call's sole declared result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface ProductInfoPackResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "resultJson", required = false)
    String getResultJson();

    @BridgeProperty(isGetter = false, keyPath = "resultJson", required = false)
    void setResultJson(String str);
}
