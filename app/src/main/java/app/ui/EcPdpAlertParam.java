/*
 * Param model for ec_pdp_alert: message is required and actionText is optional, matching the
 * params listed on EcPdpAlertMethod.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface EcPdpAlertParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "actionText", isGetter = true, required = false)
    String getActionText();

    @BridgeProperty(keyPath = "message", isGetter = true, required = true)
    String getMessage();
}
