/*
 * Navigation parameters with one required enter_from string, which DefaultPnsNavigator passes on
 * when it opens a page.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface PnsNavigateParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "enter_from", required = true)
    String getEnterFrom();
}
