/*
 * Coroutine body that asks the gecko multi-client to preload resource channels. It resolves the
 * hybrid dependency service twice, each time from a plugin factory (timed and reported) or the
 * service locator, as the SaaS switch decides. The first lookup supplies the access key and the
 * second creates the multi-client. Each accepted channel then gets its own preload request under
 * the name "default": a map from that access key to a one-element target list.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.mix.util.PreloadResourceHelper$preloadGeckoByChannel$1",
   f = "PreloadResourceHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GeckoPreloadJob extends SuspendLambda implements Function2 {
   // Channel names to preload, walked in list order with at most one request per name.
   public final List<String> channels;

   public GeckoPreloadJob(List<String> channelsIn, Continuation<? super GeckoPreloadJob> continuation) {
      super(2, (Continuation)continuation);
      channels = channelsIn;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PreloadResourceHelper@7ea9.preloadGeckoByChannel$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      IECommerceHostService service;
      if (EcomSaasSwitchGate.isEnabled()) {
         EcServiceLocator.INSTANCE.ensureInitialized();
         long start = SystemClock.elapsedRealtime();
         service = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false);
         boolean isAvailable = service != null;
         // Reports the hybrid service interface, the created class name or null, and whether
         // creation succeeded, timed from start.
         EcomSaasReporter.reportServiceLoad(start, 1, IHybridDependencyService.class.getName(),
               service != null ? service.getClass().getName() : null, isAvailable);
      } else {
         EcServiceLocator.INSTANCE.ensureInitialized();
         service = EcServiceLocator.services.getService(IHybridDependencyService.class);
      }

      // Read once and used as the only map key in every request.
      String geckoAccessKey = ((IHybridDependencyService)service).getAccessKey();
      IECommerceHostService clientService;
      if (EcomSaasSwitchGate.isEnabled()) {
         EcServiceLocator.INSTANCE.ensureInitialized();
         long start = SystemClock.elapsedRealtime();
         clientService = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false);
         boolean isAvailable = clientService != null;
         EcomSaasReporter.reportServiceLoad(start, 1, IHybridDependencyService.class.getName(),
               clientService != null ? clientService.getClass().getName() : null, isAvailable);
      } else {
         EcServiceLocator.INSTANCE.ensureInitialized();
         clientService = EcServiceLocator.services.getService(IHybridDependencyService.class);
      }

      // A single client is created per job and reused for every channel in the loop.
      GeckoMultiClient client = ((IHybridDependencyService)clientService).initGeckoXMultiClient();
      // Preloads each non-empty channel under the gecko access key.
      for (String channel : channels) {
         if (StringParser.isNotEmpty(channel)) {
            // A fresh map and list for each channel means each preload call carries one target.
            // For example, channels [a, b] produce two calls, each mapping the access key to a
            // single TargetChannel.
            HashMap targets = new HashMap();
            ArrayList targetList = new ArrayList();
            CheckRequestBodyModel.TargetChannel target = new CheckRequestBodyModel.TargetChannel();
            target.channelName = channel;
            targetList.add(target);
            targets.put(geckoAccessKey, targetList);
            // The client is checked inside the loop, so a null client still walks the list but
            // sends nothing.
            if (client != null) {
               client.preload("default", null, targets, null);
            }
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PreloadResourceHelper@7ea9.preloadGeckoByChannel$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      GeckoPreloadJob job = new GeckoPreloadJob(channels, (Continuation)continuation);
      return (Continuation<Unit>)(Continuation)job;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((GeckoPreloadJob)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
