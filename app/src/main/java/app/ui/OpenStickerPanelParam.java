/*
 * Param model with one optional string, scene, which callers may omit.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface OpenStickerPanelParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "scene", isGetter = true, required = false)
    String getScene();
}
