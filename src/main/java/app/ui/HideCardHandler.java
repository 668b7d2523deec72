/*
 * Bridge handler for gamePartnershipMixHideCard. It takes the container ID from the SDK context
 * and, only when the partnership service and its config exist, calls
 * SparkCardBridge.getCardVisibility for that container. It then turns the returned pair into a
 * success or a failure on the completion block.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.Pair;

public final class HideCardHandler extends HideCardMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 BridgeContext) {
        String containerID;
        Pair<Boolean, String> destroyCard;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // Without an SDK context or a container ID, the method returns without calling the
        // completion block at all.
        if (iBridgeSdkContext != null && (containerID = iBridgeSdkContext.getContainerID()) != null) {
            IGamePartnershipService gamePartnershipService = LiveServiceLocator.getService(IGamePartnershipService.class);
            if (gamePartnershipService != null && gamePartnershipService.getPartnershipConfig() != null) {
                destroyCard = SparkCardBridge.getCardVisibility(containerID);
            } else {
                destroyCard = null;
            }
            boolean isEnableGestureStrategyV2 = false;
            // The pair's Boolean decides the outcome, and a null pair, as when the service or
            // config is missing, counts as false.
            if (destroyCard != null) {
                isEnableGestureStrategyV2 = destroyCard.getFirst().booleanValue();
            }
            if (!isEnableGestureStrategyV2) {
                String message = "";
                if (destroyCard != null) {
                    String second = destroyCard.getSecond();
                    if (second != null) {
                        message = second;
                    }
                }
                // A failure uses code -1 and the pair's string, or an empty message when the pair
                // or its string is null.
                BridgeCallbacks.sendFailure(completionBlock, -1, message, null, 4);
                return;
            }
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(HideCardResult.class, null), "");
        }
    }
}
