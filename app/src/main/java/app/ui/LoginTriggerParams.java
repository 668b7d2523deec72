/*
 * Parameter model for triggerAutoLoginFromAppToWeb that reads three required strings: state,
 * startUrl and targetUrl. The declaration's params list gives them in a different order from these
 * getters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface LoginTriggerParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "startUrl", required = true)
    String getStartUrl();

    @BridgeProperty(isGetter = true, keyPath = "state", required = true)
    String getState();

    @BridgeProperty(isGetter = true, keyPath = "targetUrl", required = true)
    String getTargetUrl();
}
