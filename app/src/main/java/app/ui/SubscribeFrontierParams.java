/*
 * Parameter model for a frontier subscription: a required event name plus numeric service and
 * method ids, each read from its matching key in the bridge call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SubscribeFrontierParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeProperty(isGetter = true, keyPath = "methodId", required = true)
    Number getMethodId();

    @BridgeProperty(isGetter = true, keyPath = "serviceId", required = true)
    Number getServiceId();
}
