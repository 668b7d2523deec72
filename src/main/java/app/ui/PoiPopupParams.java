/*
 * Parameter model for poiShowPopup; each getter is bound to a key, with popupID, sceneID and
 * schema required and btmStr and bcmObj optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface PoiPopupParams extends XBaseParamModel {
    @BridgeKeyPath(keyPath = "bcmObj", required = false, isGetter = true)
    Map<String, Object> getBcmObj();

    @BridgeKeyPath(keyPath = "btmStr", required = false, isGetter = true)
    String getBtmStr();

    @BridgeKeyPath(keyPath = "popupID", required = true, isGetter = true)
    String getPopupID();

    @BridgeKeyPath(keyPath = "sceneID", required = true, isGetter = true)
    String getSceneID();

    @BridgeKeyPath(keyPath = "schema", required = true, isGetter = true)
    String getSchema();
}
