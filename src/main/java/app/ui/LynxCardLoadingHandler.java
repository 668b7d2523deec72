/*
 * Handles the finish-loading call from a Lynx card. It reads loadSuccess and, when the partnership
 * service has a config, sets the card's visibility for the caller's container through
 * SparkCardBridge, then replies success with code 1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class LynxCardLoadingHandler extends LynxCardLoadingBase {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext bridgeContext) {
      LynxCardLoadingParams loadingParams = (LynxCardLoadingParams) params;
      LynxCardLoadingResult result = (LynxCardLoadingResult) ModelFactory.create(LynxCardLoadingResult.class, null);
      BridgeSdkContext sdkContext = this.IBridgeSdkContext;
      // With no SDK context or container ID, the callback is never invoked.
      if (sdkContext != null) {
         String containerId = sdkContext.getContainerID();
         if (containerId != null) {
            IGamePartnershipService service = ServiceLocator.get(IGamePartnershipService.class);
            if (service != null && service.getPartnershipConfig() != null) {
               SparkCardBridge.setCardVisible(containerId, loadingParams.getLoadSuccess());
            }

            // Success is reported even when the service or its config is missing and visibility
            // was left unchanged.
            result.setCode((Number) (1));
            callback.onSuccess(result, "");
         }
      }
   }
}
