/*
 * Parameter model for x.requestLocationData that reads the required business and scene strings
 * from the call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface LocationDataParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "business", required = true)
    String getBusiness();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();
}
