/*
 * Bridge parameter model read by key path; eventName is required, while params is optional and
 * arrives as one string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PartnershipMixPostEventParamModel extends XBaseParamModel {
    @BridgeParamGetter(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeParamGetter(isGetter = true, keyPath = "params", required = false)
    String getParams();
}
