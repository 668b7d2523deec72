package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface FetchCohostListParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "entrance", required = true)
    Number getEntrance();

    @BridgeField(isGetter = true, keyPath = "getDisplayStatusMap", required = false)
    Number getGetDisplayStatusMap();

    @BridgeField(isGetter = true, keyPath = "rivalSection", required = true)
    Number getRivalSection();

    @BridgeField(isGetter = true, keyPath = "scene", required = true)
    Number getScene();
}
