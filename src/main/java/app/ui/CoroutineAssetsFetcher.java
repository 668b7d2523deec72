/*
 * Turns the callback-based effect manager fetch into a suspend call. It wraps the caller's
 * continuation in a cancellable one and starts the panel fetch with ChannelUniqueConverter and a
 * PrefabListCallback that completes it. It then returns either the ready result or the suspended
 * marker.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

public final class CoroutineAssetsFetcher implements AssetsSuspendFetcher {
   @Override
   public final Object fetchAssets(String panel, PrefabPanelMonitor monitor, Continuation<? super AssetsLibData> continuation) {
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(1, IntrinsicsJvmKt.intercepted(continuation));
      // Cancellability is set up before the continuation is handed to the callback.
      cancellable.initCancellability();
      PerfServiceLocator.getLoggerHolder().recordPanelRequest(panel, "all");
      EffectManagerProvider.getEffectManager().fetchCategoryEffects(panel, new ChannelUniqueConverter(), new PrefabListCallback(monitor, cancellable));
      Object result = cancellable.getResult();
      // The suspension is recorded for coroutine debugging only when the result is not ready yet.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended(continuation);
      }

      return result;
   }
}
