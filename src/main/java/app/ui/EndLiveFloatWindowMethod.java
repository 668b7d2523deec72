/*
 * Handles endLiveFloatWindow by casting the incoming params and launching an
 * EndLiveFloatWindowCoroutine on the fast main dispatcher. The coroutine receives this method, the
 * params and the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.concurrent.CancellationException;

public final class EndLiveFloatWindowMethod extends EndLiveFloatWindowMethodBase {

  @Override
  public final void handle(XBaseParamModel xBaseParamModel,
      CompletionBlock completionBlock,
      BridgeContext2 bridgeContext) {
    EndLiveFloatWindowParams params = (EndLiveFloatWindowParams)xBaseParamModel;
    try {
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher), null, null, new EndLiveFloatWindowCoroutine(this, params, completionBlock, null), 3);
    } catch (CancellationException e) {
      // CancellationException is rethrown rather than dropped with other failures, so cancellation
      // keeps propagating to the caller.
      throw e;
    } catch (Throwable e) {
      // Failures while launching are ignored.
    }

  }
}
