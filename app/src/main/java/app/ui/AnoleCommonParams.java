/*
 * Parameter model for anoleCommonJSB that reads four required strings: business, scene, scenario
 * and params. Here params is a plain string, not a map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AnoleCommonParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "business", required = true)
    String getBusiness();

    @BridgeProperty(isGetter = true, keyPath = "params", required = true)
    String getParams();

    @BridgeProperty(isGetter = true, keyPath = "scenario", required = true)
    String getScenario();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();
}
