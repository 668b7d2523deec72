/*
 * Param model for poiUnsubscribeWsMsg: two required numbers, serviceId and methodId, each read
 * from the keyPath of the same name.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface PoiUnsubscribeWsMsgParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "serviceId", required = true, isGetter = true)
    Number getServiceId();

    @BridgeProperty(keyPath = "methodId", required = true, isGetter = true)
    Number getMethodId();
}
