/*
 * Parameter model for the ecPdpCheckout call; each getter reads the payload key named in its
 * BridgeProperty.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface CheckoutParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "btmCode", required = true)
    String getBtmCode();

    /**
     * Optional; PdpCheckoutHandler stores it on the view model only when it is non-null.
     */
    @BridgeProperty(isGetter = true, keyPath = "daInfo", required = false)
    String getDaInfo();

    @BridgeProperty(isGetter = true, keyPath = "pdpUniqueId", required = true)
    String getPdpUniqueId();
}
