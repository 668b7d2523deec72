/*
 * Param model for ec_address_open: type is required and request is optional, so callers may omit
 * request.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface EcAddressOpenParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "request", isGetter = true, required = false)
    String getRequest();

    @BridgeProperty(keyPath = "type", isGetter = true, required = true)
    String getType();
}
