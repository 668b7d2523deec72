/*
 * Parameter model for the broadcast bridge call: a required event name read from "eventName" and a
 * required list of key/value items read from "params".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface BroadcastEventParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    /**
     * Each element of the "params" array is mapped to a BroadcastParamItem.
     */
    @BridgeProperty(isGetter = true, keyPath = "params", nestedClassType = BroadcastParamItem.class, required = true)
    List<BroadcastParamItem> getParams();
}
