/*
 * Input model for the risk-info call, where scene is optional and callers may omit it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetRiskInfoParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "scene", required = false)
    String getScene();
}
