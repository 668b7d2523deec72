/*
 * Bridge parameter model for the page reload call; use_user_selection is optional, so its getter
 * may return null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface ReloadPageParams extends XBaseParamModel {

    @BridgeGetterParam(isGetter = true, keyPath = "use_user_selection", required = false)
    Boolean getUseUserSelection();

}
