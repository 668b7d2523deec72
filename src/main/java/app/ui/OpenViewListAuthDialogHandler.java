/*
 * Handles the bridge call by posting the parameter model to an event bus. It then reports success
 * immediately with a freshly created empty result model and an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class OpenViewListAuthDialogHandler extends OpenViewListAuthDialogBridge {
   
   @Override
   public void handle(XBaseParamModel param, CompletionBlock callback, BridgeContext bridgeContext) {
      XBaseResultModel result = (XBaseResultModel) ModelFactory.create(OpenViewListAuthDialogResult.class, null);
      // Success is reported right after the post returns, whatever any event bus receiver does.
      EventBusHelper.post((XBaseParamModel) param);
      callback.onSuccess((XBaseResultModel) result, "");
   }
}
