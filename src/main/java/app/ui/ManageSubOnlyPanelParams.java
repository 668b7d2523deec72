/*
 * Param model for manageSubOnlyPanel: one required enum number, action, whose declared options are
 * 1, 2 and 3.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface ManageSubOnlyPanelParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "action", required = true, isGetter = true, isEnum = true)
    @BridgeOptions(option = {1, 2, 3})
    Number getAction();
}
