/*
 * Parameter model for ecim.setMessageFlightStatus, with all five keys required. flightStatus
 * arrives as a Number, and the tenantId, containerId and conversationId keys feed the checks and
 * logging in PigeonBridgeUtils.invokeWithContainer.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SetMessageFlightStatusParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "flightStatus", required = true)
    Number getFlightStatus();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();

    @BridgeProperty(isGetter = true, keyPath = "uuid", required = true)
    String getUuid();
}
