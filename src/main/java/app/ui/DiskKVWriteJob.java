/*
 * Coroutine body that writes one key/value pair into a named disk-backed store held by
 * EcUgPitayaManager. It first resolves the application dependency service, either from a plugin
 * factory (timed and reported) or from the service locator, as the SaaS switch decides. Stores are
 * cached by name in the shared diskKVStores map; on a miss, one is created through the feature
 * core and cached only if creation succeeded. The boolean outcome of the write is logged. Outside
 * local tests, any failure other than cancellation is printed and swallowed, so the job still
 * returns Unit.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.bytedance.pitaya.api.feature.IKVStore;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager$setValueForKeyInDisk$1",
   f = "EcUgPitayaManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DiskKVWriteJob extends SuspendLambda implements Function2 {
   // Key into diskKVStores, and also the name passed to createKVStore on a cache miss.
   public final String storeName;
   public final String key;
   public final Object value;

   public DiskKVWriteJob(String storeName, String key, Object value, Continuation<? super DiskKVWriteJob> continuation) {
      super(2, (Continuation)continuation);
      this.storeName = storeName;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("EcUgPitayaManager@a4f0.setValueForKeyInDisk$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      String name = storeName;
      String entryKey = key;
      Object entryValue = value;
      boolean saasEnabled = EcomSaasSwitchGate.isEnabled();
      IKVStore store = null;
      boolean written = false;
      IECommerceHostService service;
      if (saasEnabled) {
         EcServiceLocator.INSTANCE.ensureInitialized();
         long start = SystemClock.elapsedRealtime();
         service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
         boolean isAvailable = service != null;
         // Reports the interface name, the implementing class name (null when none was created)
         // and whether creation succeeded, timed from start.
         EcomSaasReporter.reportServiceLoad(start, 1, IApplicationDependencyService.class.getName(),
               service != null ? service.getClass().getName() : null, isAvailable);
      } else {
         EcServiceLocator.INSTANCE.ensureInitialized();
         service = EcServiceLocator.services.getService(IApplicationDependencyService.class);
      }

      // In local tests failures are not caught.
      if (service != null && ((IApplicationDependencyService)service).isLocalTest()) {
         ConcurrentHashMap<String, IKVStore> stores = EcUgPitayaManager.diskKVStores;
         IKVStore cached = stores.get(name);
         // On a cache miss, the store is created only if the feature core exists. A null core or a
         // null store leaves written false and caches nothing, so the next job with this name
         // tries creation again.
         if (cached == null) {
            IFeatureCore featureCore = EcUgPitayaManager.INSTANCE.getFeatureCore();
            if (featureCore != null) {
               store = featureCore.createKVStore(name);
            }

            if (store != null) {
               // Cached before the write so later jobs with the same name reuse this store instead
               // of creating another.
               stores.put(name, store);
            }
            cached = store;
            if (store != null) {
               written = cached.setValueForKey(entryKey, entryValue);
            }
         } else {
            written = cached.setValueForKey(entryKey, entryValue);
         }

         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("EcUgPitaya setValueForKeyInDisk: ");
         builder.append(written);
         EcUgLogger.log(StringBuilderUtils.build(builder));
         CoroutineResult.constructor_impl(Unit.INSTANCE);
      } else {
         // Same lookup, create and write sequence as the local-test branch, wrapped so failures
         // stay inside the coroutine.
         try {
            ConcurrentHashMap<String, IKVStore> stores = EcUgPitayaManager.diskKVStores;
            IKVStore cached = stores.get(name);
            boolean setResult;
            if (cached == null) {
               IFeatureCore featureCore = EcUgPitayaManager.INSTANCE.getFeatureCore();
               if (featureCore != null) {
                  store = featureCore.createKVStore(name);
               }

               if (store != null) {
                  stores.put(name, store);
               }
               cached = store;
               if (store == null) {
                  setResult = false;
               } else {
                  setResult = cached.setValueForKey(entryKey, entryValue);
               }
            } else {
               setResult = cached.setValueForKey(entryKey, entryValue);
            }

            boolean resultValue = setResult;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("EcUgPitaya setValueForKeyInDisk: ");
            builder.append(resultValue);
            EcUgLogger.log(StringBuilderUtils.build(builder));
            CoroutineResult.constructor_impl(Unit.INSTANCE);
         } catch (CancellationException e) {
            // Cancellation is rethrown so the coroutine machinery still sees it; only other
            // throwables are swallowed.
            throw e;
         } catch (Throwable e) {
            // Any other failure, for example from createKVStore or setValueForKey, is printed, and
            // the job still ends with Unit.
            ExceptionPrinter.printStackTrace(e);
            CoroutineResult.constructor_impl(new ResultFailure(e));
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EcUgPitayaManager@a4f0.setValueForKeyInDisk$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Copies the captured store name, key and value into a fresh job bound to the new
      // continuation; the incoming value argument is ignored.
      DiskKVWriteJob job = new DiskKVWriteJob(storeName, key, this.value, (Continuation)continuation);
      return (Continuation<Unit>)(Continuation)job;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Builds a fresh job and runs its body at once with Unit as the resume value.
      return ((DiskKVWriteJob)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
