package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Parameters for the login trigger; state, startUrl and targetUrl are all required.
 */
@ParamModelMarker
public interface LoginTriggerParams extends XBaseParamModel {
    @BridgeFieldAnnotation(isGetter = true, keyPath = "startUrl", required = true)
    String getStartUrl();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "state", required = true)
    String getState();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "targetUrl", required = true)
    String getTargetUrl();
}
