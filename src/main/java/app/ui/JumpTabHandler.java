/*
 * Bridge handler for gamePartnershipMixJumpTab that reads tabClass from the params. Using the
 * container ID from the SDK context, it calls SparkCardBridge.switchTab for that container and
 * tab, but only when the partnership service and its config exist. The returned pair decides
 * between success and failure.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.Pair;

public final class JumpTabHandler extends JumpTabMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 BridgeContext) {
        String containerID;
        Pair<Boolean, String> switchTab;
        // The cast relies on the params being built from JumpTabParams, as
        // JumpTabMethod.provideParamModel declares.
        JumpTabParams jumpTabParams = (JumpTabParams) xBaseParamModel;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // Without an SDK context or a container ID, the method returns and never calls the
        // completion block.
        if (iBridgeSdkContext != null && (containerID = iBridgeSdkContext.getContainerID()) != null) {
            IGamePartnershipService gamePartnershipService = LiveServiceLocator.getService(IGamePartnershipService.class);
            if (gamePartnershipService != null && gamePartnershipService.getPartnershipConfig() != null) {
                switchTab = SparkCardBridge.switchTab(containerID, jumpTabParams.getTabClass());
            } else {
                switchTab = null;
            }
            boolean isEnableGestureStrategyV2 = false;
            // A null pair, from a missing service or config, counts as a failure just like a false
            // first value.
            if (switchTab != null) {
                isEnableGestureStrategyV2 = switchTab.getFirst().booleanValue();
            }
            if (!isEnableGestureStrategyV2) {
                String message = "";
                if (switchTab != null) {
                    String second = switchTab.getSecond();
                    if (second != null) {
                        message = second;
                    }
                }
                // A failure uses code -1 and carries the pair's message, or an empty one when none
                // is given.
                BridgeCallbacks.sendFailure(completionBlock, -1, message, null, 4);
                return;
            }
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(JumpTabResult.class, null), "");
        }
    }
}
