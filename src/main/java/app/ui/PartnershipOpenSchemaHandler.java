/*
 * Handles partnershipMixOpenSchema. When the call comes from a container with a non-empty ID and
 * the partnership service has a config, it asks SparkCardBridge to open a second Spark view for
 * targetSchema. An empty success result follows in every case.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PartnershipOpenSchemaHandler extends PartnershipOpenSchemaBase {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext bridgeContext) {
      PartnershipOpenSchemaParams schemaParams = (PartnershipOpenSchemaParams) params;
      String containerId;
      BridgeSdkContext sdkContext = this.IBridgeSdkContext;
      if (sdkContext != null) {
         containerId = sdkContext.getContainerID();
      } else {
         containerId = null;
      }

      // A null SDK context and a null ID both become the empty string, so the single length check
      // covers each missing case.
      if (containerId == null) {
         containerId = "";
      }

      boolean hasContainer;
      if (containerId.length() > 0) {
         hasContainer = true;
      } else {
         hasContainer = false;
      }

      if (hasContainer) {
         IGamePartnershipService service = ServiceLocator.get(IGamePartnershipService.class);
         if (service != null && service.getPartnershipConfig() != null) {
            SparkCardBridge.openSecondSparkView(containerId, schemaParams.getTargetSchema());
         }
      }

      // Unlike the other two handlers, success is sent even when no container is known or nothing
      // was opened.
      callback.onSuccess((XBaseResultModel) ModelFactory.create(PartnershipOpenSchemaResult.class, null), "");
   }
}
