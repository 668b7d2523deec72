/*
 * Registers a listener for the requested event name on the calling container through
 * SparkCardBridge and reports the outcome. The bridge returns a success flag paired with a
 * message; a true flag yields a result with code 1 and that message, anything else a failure
 * response with code -1. Nothing is sent when the SDK context or container ID is missing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlin.Pair;

public final class PartnershipRegisterEventHandler extends PartnershipRegisterEventBase {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext bridgeContext) {
      PartnershipRegisterEventParams eventParams = (PartnershipRegisterEventParams) params;
      BridgeSdkContext sdkContext = this.IBridgeSdkContext;
      if (sdkContext != null) {
         String containerId = sdkContext.getContainerID();
         if (containerId != null) {
            Pair<Boolean, String> result;
            IGamePartnershipService service = ServiceLocator.get(IGamePartnershipService.class);
            // Without the service or its config no registration is tried, and the null result is
            // reported as a failure with an empty message.
            if (service != null && service.getPartnershipConfig() != null) {
               result = SparkCardBridge.registerEventListener(containerId, eventParams.getEventName());
            } else {
               result = null;
            }

            boolean registered;
            if (result != null && result.getFirst().booleanValue()) {
               registered = true;
            } else {
               registered = false;
            }

            if (!registered) {
               String message = "";
               if (result != null) {
                  String second = result.getSecond();
                  if (second != null) {
                     message = second;
                  }
               }

               BridgeCallbacks.respond(callback, -1, message, null, 4);
               return;
            }

            PartnershipRegisterEventResult eventResult = (PartnershipRegisterEventResult) ModelFactory.create(PartnershipRegisterEventResult.class, null);
            eventResult.setCode((Number) (1));
            // result is non-null here, because a null result leaves registered false and returns
            // above.
            eventResult.setMsg(result.getSecond());
            callback.onSuccess(eventResult, "");
         }
      }
   }
}
