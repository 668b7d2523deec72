/*
 * Declares the two optional string parameters, frontColor and backgroundColor, that a navigation
 * bar color call reads by key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelSpec
public interface NavBarColorParamModel extends XBaseParamModel {

    @BridgeField(isGetter = true, keyPath = "frontColor", required = false)
    String getFrontColor();

    @BridgeField(isGetter = true, keyPath = "backgroundColor", required = false)
    String getBackgroundColor();
}
