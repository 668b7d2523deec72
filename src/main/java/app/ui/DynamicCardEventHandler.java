/*
 * Handles the dynamic card event bridge call. It wraps the five parameters in a DynamicCardEvent
 * and hands the event to the listener registered in IMDynamicCardOpenServiceImpl.handlerMap under
 * the business type. It then reports success with an empty result model tagged with the container
 * ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.dynamic.card.IMDynamicCardOpenServiceImpl;

public final class DynamicCardEventHandler extends DynamicCardBridgeMethod {
   @Override
   public final void handle(XBaseParamModel xModel, CompletionBlock callback, BridgeContext bridgeContext) {
      DynamicCardEventParams params = (DynamicCardEventParams) xModel;
      IMDynamicCardOpenServiceImpl service = IMDynamicCardOpenServiceImpl.instance;
      String businessType = params.getBusinessType();
      DynamicCardEvent cardEvent = new DynamicCardEvent(businessType, params.getScene(), params.getBusinessId(), params.getEvent(), params.getParams());
      // A business type with no registered listener is skipped, and the call still reports
      // success.
      DynamicCardEventListener eventListener = (DynamicCardEventListener)IMDynamicCardOpenServiceImpl.handlerMap.get(businessType);
      if (eventListener != null) {
         eventListener.onEvent(cardEvent);
      }

      BridgeSdkContext iContext = this.IBridgeSdkContext;
      String containerID = null;
      // Without an SDK context the container ID stays null when the result model is created.
      if (iContext != null) {
         containerID = iContext.getContainerID();
      }

      XBaseResultModel result = (XBaseResultModel)ModelFactory.createModel(DynamicCardEventResult.class, containerID);
      callback.onSuccess(result, "");
   }
}
