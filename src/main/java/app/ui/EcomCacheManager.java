/*
 * Reads and writes string values cached per scene and user. Scenes exist only after
 * EcomCacheInitTask has put them into the lazily created cacheHolder store. Each CacheScene holds
 * its own map of user id to CacheValue2, and persistent scenes mirror writes to KevaHolder6.repo
 * under scene.storageKey(userId). The account service is resolved once in the static initializer
 * and queried again on every call that needs the current user.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * Per-user string cache grouped by scene, optionally persisted in KevaHolder6.repo. A blank user
 * id stands for the id of the user signed in at the time of the call.
 */
public final class EcomCacheManager {
   public static final EcomCacheManager INSTANCE = new EcomCacheManager();
   /**
    * Created on the first getValue through CacheStoreFactory2; every method reaches scenes through
    * this holder.
    */
   public static final DeferredValue2 cacheHolder = LazyFactory2.lazy(new CacheStoreFactory2());
   /**
    * Captured once at class initialization; the methods below call getUserId again instead of
    * reading this field, so they see the user signed in at call time.
    */
   public static final String currentUserId;
   private static final IAccountDependencyService accountService;
   /**
    * Notified on every put call; copy-on-write iteration lets listeners be added or removed while
    * a notification pass runs.
    */
   public static final CopyOnWriteArrayList<CacheListener> listeners = new CopyOnWriteArrayList<>();

   static {
      IECommerceHostService service;
      // Both branches initialize the service locator first; with the switch on, the service comes
      // from the plugin factory and the lookup time and outcome are reported, otherwise it is
      // fetched from the locator.
      if (EcomSaasSwitchGate.isEnabled()) {
         ServiceLocator9.initializer.initialize();
         long startTime = SystemClock.elapsedRealtime();
         service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
         boolean found = service != null;
         EcomSaasReporter.report(startTime, 1, IAccountDependencyService.class.getName(),
               service != null ? service.getClass().getName() : null, found);
      } else {
         ServiceLocator9.initializer.initialize();
         service = (IECommerceHostService)ServiceLocator9.locator.getService(IAccountDependencyService.class);
      }

      accountService = (IAccountDependencyService)service;
      currentUserId = accountService.getUserId();
   }

   public static String getCachedValue(String sceneName, String userId) {
      if (sceneName == null) {
         return null;
      } else {
         String key;
         // A null or blank user id falls back to the current user's id.
         if (!NonEmptyStrings.isNonBlank(userId)) {
            key = accountService.getUserId();
         } else {
            key = userId;
         }

         CacheScene scene = ((CacheStore5)cacheHolder.getValue()).get(sceneName);
         // An unregistered scene name yields null, the same as a miss.
         return scene == null ? null : getCachedValue(scene, key);
      }
   }

   // Loads persisted values on a miss; expired entries are dropped and immediate scenes are consumed on read.
   private static String getCachedValue(CacheScene scene, String userId) {
      CacheValue2 cached = (CacheValue2)scene.getValues().get(userId);
      // On a memory miss only persistent scenes go to storage. A missing stored key reads as an
      // empty string, which is cached with the current time, so later reads for that user return
      // null from memory without touching storage until a put replaces the entry.
      if (cached == null) {
         if (!scene.persistence) {
            return null;
         }

         cached = new CacheValue2(KevaHolder6.repo.getString(scene.storageKey(userId), ""), System.currentTimeMillis());
         scene.getValues().put(userId, cached);
      }

      if (cached.value.length() == 0) {
         return null;
      }

      // Expiry counts from when the entry entered memory: its put time, or its load time for
      // values read from storage. Example: with timeoutMillis 60000 and an entry 70000 ms old,
      // 70000 > 60000, so it is removed and null returned; a zero or negative timeout disables
      // expiry. For a persistent scene only the memory copy goes, so the next read reloads the
      // stored value with a fresh timestamp.
      if (scene.timeoutMillis > 0L && System.currentTimeMillis() - cached.timestamp > scene.timeoutMillis) {
         // CancellationException is rethrown, while any other failure during removal is reported
         // as a miss.
         try {
            scene.getValues().remove(userId);
            return null;
         } catch (CancellationException e) {
            throw e;
         } catch (Throwable e) {
            return null;
         }
      }

      // The read removes the entry from memory and returns the removed entry's value; for a
      // persistent scene the stored copy stays and is reloaded on the next read.
      if (scene.immediate) {
         try {
            return ((CacheValue2)scene.getValues().remove(userId)).value;
         } catch (CancellationException e) {
            throw e;
         } catch (Throwable e) {
            return null;
         }
      }

      return cached.value;
   }

   public static void putCachedValue(String sceneName, String userId, String value) {
      if (sceneName == null) {
         return;
      }

      if (!NonEmptyStrings.isNonBlank(userId)) {
         userId = accountService.getUserId();
      }

      // Listeners run before the scene lookup, so they fire even for an unknown scene or a
      // removal; an exception from one listener is swallowed and the rest still run.
      for (CacheListener listener : listeners) {
         try {
            listener.onChange();
            Result2.constructor_impl(Unit.INSTANCE);
         } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
         }
      }

      CacheScene scene = ((CacheStore5)cacheHolder.getValue()).get(sceneName);
      // A null value deletes the user's entry from memory and, for persistent scenes, from
      // storage.
      if (value == null) {
         if (scene != null) {
            scene.getValues().remove(userId);
            if (scene.persistence) {
               KevaHolder6.repo.erase(scene.storageKey(userId));
            }
         }

         return;
      }

      // A non-null value replaces the memory entry with a fresh timestamp, which restarts expiry,
      // and is written through to storage for persistent scenes; an unregistered scene drops the
      // write.
      if (scene != null) {
         scene.getValues().put(userId, new CacheValue2(value, System.currentTimeMillis()));
         if (scene.persistence) {
            KevaHolder6.repo.storeString(scene.storageKey(userId), value);
         }
      }
   }
}
