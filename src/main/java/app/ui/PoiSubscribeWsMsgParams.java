/*
 * Param model for poiSubscribeWsMsg: a required string enterFrom and two required numbers,
 * serviceId and methodId, each read from the keyPath of the same name.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface PoiSubscribeWsMsgParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "enterFrom", required = true, isGetter = true)
    String getEnterFrom();

    @BridgeProperty(keyPath = "serviceId", required = true, isGetter = true)
    Number getServiceId();

    @BridgeProperty(keyPath = "methodId", required = true, isGetter = true)
    Number getMethodId();
}
