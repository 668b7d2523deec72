/*
 * Bridge handler for partnershipMixPop that reads the container ID from the SDK context, treating
 * a missing context or ID as an empty string. When that ID is non-empty and the partnership
 * service and its config both exist, it destroys the card for that container through
 * SparkCardBridge.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ClearPartnershipHandler extends PartnershipPopMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 BridgeContext) {
        String str;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        if (iBridgeSdkContext == null || (str = iBridgeSdkContext.getContainerID()) == null) {
            str = "";
        }
        if (str.length() > 0) {
            IGamePartnershipService gamePartnershipService = LiveServiceLocator.getService(IGamePartnershipService.class);
            if (gamePartnershipService != null && gamePartnershipService.getPartnershipConfig() != null) {
                SparkCardBridge.destroyCard(str);
            }
        }
        // Success is reported on every path, even when no card was destroyed.
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(PartnershipPopResult.class, null), "");
    }
}
