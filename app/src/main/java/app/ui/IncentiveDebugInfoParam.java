/*
 * Param model with one required string, scene, the only input of getIncentiveDebugInfo.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface IncentiveDebugInfoParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "scene", isGetter = true, required = true)
    String getScene();
}
