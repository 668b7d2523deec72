/*
 * Parameter model for x.requestLocationAvailability with two required strings, business and scene,
 * which LocationAvailabilityMethod does not read.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface LocationAvailabilityParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "business", required = true)
    String getBusiness();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();
}
