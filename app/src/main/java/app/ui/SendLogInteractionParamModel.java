/*
 * Bridge parameter model with a required event name and a required map of event parameters, both
 * passed unchanged to the interaction service.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface SendLogInteractionParamModel extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeProperty(isGetter = true, keyPath = "params", required = true)
    Map<String, Object> getParams();
}
