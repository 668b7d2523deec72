/*
 * Handles pipo.getNonce by launching PipoGetNonceTask on the IO dispatcher with the callback and
 * this handler, then returning at once.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class PipoGetNonceHandler extends PipoGetNonceMethod {
   @Override
   public final void handle(XBaseParamModel xParams, CompletionBlock callback, BridgeContext type) {
      try {
         CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new PipoGetNonceTask(callback, this, null), 2);
      } catch (Exception e) {
         ErrorReporter.reportError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed to get nonce: ").append(e)));
         callback.onFailure(0, "System Exception", null);
      }
   }
}
