/*
 * Parameter model for ec_scroll_to_module: a required numeric toBrick and an optional scroll flag,
 * each read from its payload key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface ScrollToModuleParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "scroll", required = false)
    Boolean getScroll();

    @BridgeProperty(isGetter = true, keyPath = "toBrick", required = true)
    Number getToBrick();
}
