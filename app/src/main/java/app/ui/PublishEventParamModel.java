/*
 * Parameters of x.publishEvent, bound from the keys of the call. eventName and timestamp are
 * marked required, while params and isSticky may be absent and then read as null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface PublishEventParamModel extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeProperty(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

    @BridgeProperty(isGetter = true, keyPath = "timestamp", required = true)
    Number getTimestamp();

    @BridgeProperty(isGetter = true, keyPath = "isSticky", required = false)
    Boolean isSticky();

}
