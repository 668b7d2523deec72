/*
 * Parameter model for a bridge call that maps each getter to a key path. The entrance,
 * rivalSection and scene values are required, and getDisplayStatusMap is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface FetchCohostListParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "entrance", required = true)
    Number getEntrance();

    /**
     * The getter name repeats "get" because the key path itself begins with "get".
     */
    @BridgeProperty(isGetter = true, keyPath = "getDisplayStatusMap", required = false)
    Number getGetDisplayStatusMap();

    @BridgeProperty(isGetter = true, keyPath = "rivalSection", required = true)
    Number getRivalSection();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    Number getScene();
}
