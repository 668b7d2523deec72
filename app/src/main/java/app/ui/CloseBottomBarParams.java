/*
 * Parameter model for ecPdpCloseBottomBar: a required pdpUniqueId and an optional numeric
 * keepContainer, each read from the payload key in its BridgeProperty.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface CloseBottomBarParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "pdpUniqueId", required = true)
    String getPdpUniqueId();

    @BridgeProperty(isGetter = true, keyPath = "keepContainer", required = false)
    Number getKeepContainer();
}
