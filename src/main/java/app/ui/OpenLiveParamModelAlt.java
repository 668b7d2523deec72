package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * Every field is optional, so each getter may return null when the key is omitted.
 */
@EmptyMarkerAnnotation1
public interface OpenLiveParamModelAlt extends XBaseParamModel {

    @BridgeParamField(keyPath = "args", isGetter = true, required = false)
    Map<String, Object> getArgs();

    @BridgeParamField(keyPath = "keep_open", isGetter = true, required = false)
    Number getKeepOpen();

    @BridgeParamField(keyPath = "page_type", isGetter = true, required = false)
    Number getPageType();

    @BridgeParamField(keyPath = "panel_type", isGetter = true, required = false)
    String getPanelType();

    @BridgeParamField(keyPath = "type", isGetter = true, required = false)
    String getType();
}
