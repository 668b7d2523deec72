/*
 * Result model for pia.rendering.execute; PiaRenderResultCallback fills its required result key
 * with the map it takes from the render output.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface PiaRenderResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "result", required = true)
    Map<String, Object> getResult();

    @BridgeProperty(isGetter = false, keyPath = "result", required = true)
    void setResult(Map<String, ? extends Object> value);
}
