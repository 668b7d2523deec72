/*
 * Result model for minis.getDramaInfo, binding an optional string-keyed map to the data key
 * through a matching getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface MinisDramaInfoResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeProperty(isGetter = false, keyPath = "data", required = false)
    void setData(Map<String, ? extends Object> value);
}
