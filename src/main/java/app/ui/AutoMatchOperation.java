/*
 * Handles the auto-match bridge call by turning its parameters into an AutoMatchRequest for the
 * interact service and passing the outcome back through the completion block.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class AutoMatchOperation extends QuickCohostBuildMethod {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // The cast throws ClassCastException if the bridge hands over any other param model type.
        AutoMatchParamModel2 param = (AutoMatchParamModel2) model;
        ServiceLocator26.getService(IInteractService.class).requestAutoMatch(new AutoMatchRequest(param.getActionType(), param.getScene(), param.getAutoMatchScene(), param.getAutoMatchEntrance(), param.getPoolID(), param.getExtra()), new QuickCohostBuildCallback(this, completionBlock));
    }
}
