/*
 * Handles getLiveFloatWindowStatus by casting the params and launching a
 * GetLiveFloatWindowStatusCoroutine on the fast main dispatcher, passing this method, the params
 * and the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class LiveFloatWindowStatusMethod extends GetLiveFloatWindowStatusMethodBase {

  @Override
  public final void handle(XBaseParamModel xBaseParamModel,
      CompletionBlock completionBlock,
      BridgeContext2 bridgeContext) {
      LiveFloatWindowStatusParams params = (LiveFloatWindowStatusParams)xBaseParamModel;
      // No try/catch surrounds this launch, so any exception thrown while launching leaves handle.
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher), null, null, new GetLiveFloatWindowStatusCoroutine(this, params, completionBlock, null), 3);
  }
}
