/*
 * Result model for the entrance config bridge call, in which a getter and setter pair both bind
 * the required response key to a string-keyed map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface EntranceConfigResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "response", required = true)
    Map<String, Object> getResponse();

    @BridgeProperty(isGetter = false, keyPath = "response", required = true)
    void setResponse(Map<String, ? extends Object> value);
}
