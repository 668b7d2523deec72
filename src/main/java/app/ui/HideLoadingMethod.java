/*
 * Handles x.hideLoading by passing the forContainer flag to the style-UI hook in HostDependencies.
 * Success is reported only when that hook exists and returns a non-null Boolean, so even false
 * counts as done.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.sdk.xbridge.runtime.depend.IHostStyleUIDepend;

public final class HideLoadingMethod extends HideLoadingBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        HideLoadingParamModel paramModel = (HideLoadingParamModel) model;
        LoadingState25 state = new LoadingState25();
        // The param model supplies false when the caller omitted forContainer.
        state.forContainer = paramModel.getForContainer();
        HostDependencies dependencies = HostDependencies.instance;
        if (dependencies != null) {
            IHostStyleUIDepend styleUIDepend = dependencies.styleUIDepend;
            if (styleUIDepend != null) {
                Boolean result = styleUIDepend.hideLoading(state, IBridgeSdkContext);
                // Any non-null answer from the host counts as handled
                if (result != null) {
                    XBaseResultModel res = (XBaseResultModel) ModelFactory.createModel(HideLoadingResultModel.class, null);
                    completionBlock.onSuccess(res, "");
                    return;
                }
            }
        }
        // Reached when HostDependencies, its style-UI hook, or the hook's answer is null.
        BridgeCallbacks.onFailure(completionBlock, 0, null, null, 6);
    }
}
