/*
 * Parameter model for the openLive call, used by OpenLiveMethod2. It reads five optional keys: a
 * free-form "args" map, numeric "keep_open" and "page_type", and string "panel_type" and "type".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface OpenLiveParamModel extends XBaseParamModel {

    @BridgeProperty(keyPath = "args", isGetter = true, required = false)
    Map<String, Object> getArgs();

    @BridgeProperty(keyPath = "keep_open", isGetter = true, required = false)
    Number getKeepOpen();

    @BridgeProperty(keyPath = "page_type", isGetter = true, required = false)
    Number getPageType();

    @BridgeProperty(keyPath = "panel_type", isGetter = true, required = false)
    String getPanelType();

    @BridgeProperty(keyPath = "type", isGetter = true, required = false)
    String getType();
}
