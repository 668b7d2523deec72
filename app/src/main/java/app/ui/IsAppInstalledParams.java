/*
 * Request model for the installed-app check: one required app_list string, which the handler
 * parses as a JSON list of app entries.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface IsAppInstalledParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "app_list", required = true)
    String getAppList();

}
