/*
 * Parameter model for ec_pdp_product_info_pack: a required productId and a required list of names
 * whose elements primitiveClassType declares as strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelMarker
public interface ProductInfoPackParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "paramNames", primitiveClassType = String.class, required = true)
    List<String> getParamNames();

    @BridgeProperty(isGetter = true, keyPath = "productId", required = true)
    String getProductId();
}
