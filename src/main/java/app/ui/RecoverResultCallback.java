/*
 * Reports the outcome of a purchase recovery back through a bridge completion block. A failure
 * sends code -100 with a message, and a success sends a LivePayResult with its success flag set to
 * true.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class RecoverResultCallback implements PurchaseListener {
   public final CompletionBlock<LivePayResult> block;
   public final SuperFanSubscribeBridge bridge;

   public RecoverResultCallback(CompletionBlock<LivePayResult> block, SuperFanSubscribeBridge bridge) {
      this.block = block;
      this.bridge = bridge;
   }

   @Override
   public final void onFailure() {
      BridgeCallbacks.onFailure(this.block, -100, "recover fail", null, 4);
   }

   @Override
   public final void onSuccess() {
      CompletionBlock<LivePayResult> completion = this.block;
      BridgeSdkContext sdkContext = this.bridge.IBridgeSdkContext;
      // Without a bridge SDK context, the result model is created with a null container id.
      String containerId = sdkContext != null ? sdkContext.getContainerID() : null;
      XBaseModel model = ModelFactory.create(LivePayResult.class, containerId);
      ((LivePayResult) model).setSuccess(Boolean.TRUE);
      BridgeCallbacks.onSuccess(completion, (XBaseResultModel) model);
   }
}
