/*
 * A Callable that stores an integer id and, when called, runs the one of eight small startup or
 * maintenance jobs chosen by that id, mostly wrapped in TraceLogger begin/end markers. Ids 0 and 1
 * clear the draft effect cache. Id 2 syncs the "ab_call_opt" setting into shared static flags and,
 * when it is on, hands a new id 3 task to TaskExecutor9. Id 3 reloads several settings into static
 * fields and notifies the callbacks in CallbackRegistry4. Id 4 closes cached .apk and .jar files,
 * ids 5 and 7 return NetworkLegacyApi.init(), and id 6 forces a lazy value.
 */
package Y;

import X.AdRuntimeFlags;
import X.CachedBooleanHolder;
import X.Callback8;
import X.CallbackRegistry4;
import X.DebugFlags;
import X.DiggLimitConfig;
import X.JarCacheHolder;
import X.NetworkLegacyApi;
import X.SettingsManager2;
import X.TaskExecutor9;
import X.TraceLogger;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.video.experiment.IPlayerExperimentService;
import com.ss.android.ugc.aweme.video.simpreloader.PreloaderExperiment;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.jar.JarFile;

public class AppTaskCallable implements Callable {
   /**
    * Set once in the constructor; call() switches on it, so it alone decides which call$N body
    * runs.
    */
   public final int $id$;

   public AppTaskCallable(int id) {
      this.$id$ = id;
   }

   /**
    * Any exception from the service lookup chain is swallowed, so a failure there still reaches
    * the end marker and returns null.
    */
   public static final Object call$0(AppTaskCallable task) {
      TraceLogger.begin("EffectJobService@b067.onCreate$1L");

      try {
         ServiceManager.get().getService(IExternalService.class).configService().cacheConfig().clearDraftEffectCache();
      } catch (Exception e) {
      }

      TraceLogger.end("EffectJobService@b067.onCreate$1L");
      return null;
   }

   /**
    * Same cache clear as call$0, recorded under a different trace label.
    */
   public static final Object call$1(AppTaskCallable task) {
      TraceLogger.begin("EffectCompatJobService@67d4.onStartJob$1L");

      try {
         ServiceManager.get().getService(IExternalService.class).configService().cacheConfig().clearDraftEffectCache();
      } catch (Exception e) {
      }

      TraceLogger.end("EffectCompatJobService@67d4.onStartJob$1L");
      return null;
   }

   public static final Object call$2(AppTaskCallable task) {
      TraceLogger.begin("AbTestManager@3c64.prefetchABAsync$1L");
      boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "ab_call_opt", true, false);
      // The shared fields are written only when the value changed, so after this runs
      // CallbackRegistry4.dispatching and DebugFlags.abCallOpt both equal the setting just read.
      if (enabled != CallbackRegistry4.dispatching) {
         CallbackRegistry4.dispatching = enabled;
         DebugFlags.abCallOpt = CallbackRegistry4.dispatching;
      }

      if (enabled) {
         // Schedules call$3 through a new task with id 3; when the setting is off, no refresh is
         // scheduled from here.
         TaskExecutor9.execute(new AppTaskCallable(3));
      }

      TraceLogger.end("AbTestManager@3c64.prefetchABAsync$1L");
      return null;
   }

   public static final Object call$3(AppTaskCallable task) {
      TraceLogger.begin("ABCacheOptConfigUpdateUtils@54a9.onConfigChanged$1L");
      System.currentTimeMillis();

      try {
         // Each setting is copied into a static field that other code reads, so these values
         // update only when this task runs.
         DiggLimitConfig.shareGuide = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "share_guide", true);
         CachedBooleanHolder.cachedFlag = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_ies_route", true, true);
         PreloaderExperiment.videoNetworkSpeedAlgorithmExperimentValue = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "video_network_speed_algorithm", true);
         // The player experiment service may be absent, so refresh is skipped when the lookup
         // yields null.
         IPlayerExperimentService playerExperimentService = PluggableExtentionKt.pluggableSpi(IPlayerExperimentService.class);
         if (playerExperimentService != null) {
            playerExperimentService.refresh();
         }

         ArrayList<Callback8> callbacks = CallbackRegistry4.callbacks;
         // The size is read before the lock. The do-while runs only when it is above zero, so
         // index 0 is valid at the first get. With three callbacks, onDispatch runs for indices 0,
         // 1 and 2, and null entries are skipped.
         int size = callbacks.size();
         if (size > 0) {
            synchronized (callbacks) {
               int index = 0;
               do {
                  Callback8 callback = CallbackRegistry4.callbacks.get(index);
                  if (callback != null) {
                     callback.onDispatch();
                  }
               } while (++index < size);
            }
         }
      } catch (Throwable e) {
      }

      // The catch above takes any Throwable from the settings reads or the callbacks, so this end
      // marker is still reached.
      TraceLogger.end("ABCacheOptConfigUpdateUtils@54a9.onConfigChanged$1L");
      return null;
   }

   public static final Object call$4(AppTaskCallable task) {
      TraceLogger.begin("TrimMemoryUtils@8d2e.clearJarcache$1L");
      // Closes the .apk/.jar files held in the platform's JarURLConnection cache
      try {
         // Reads a private static field of a platform class by reflection; if the class or field
         // is missing, the outer catch ends the job quietly.
         Field declaredField = Class.forName("libcore.net.url.JarURLConnectionImpl").getDeclaredField("jarCache");
         declaredField.setAccessible(true);
         HashMap map = (HashMap) declaredField.get(null);
         JarCacheHolder.jarCache = map;
         // Iteration and removal happen while holding the map's own monitor.
         synchronized (map) {
            HashMap<URL, JarFile> jarCache = JarCacheHolder.jarCache;
            if (jarCache != null) {
               try {
                  Iterator<Map.Entry<URL, JarFile>> iterator = jarCache.entrySet().iterator();

                  while (iterator.hasNext()) {
                     Map.Entry<URL, JarFile> entry = iterator.next();
                     URL key = entry.getKey();
                     String url = key.toString();
                     // Entries are chosen by the URL string, for example a key ending in
                     // "base.apk" is closed while one ending in ".txt" stays in the map.
                     if (url.endsWith(".apk") || url.endsWith(".jar")) {
                        try {
                           JarFile jarFile = entry.getValue();
                           jarFile.close();
                           // Removing through the iterator keeps the loop valid; the entry is
                           // removed only after close succeeds, so a failed close leaves it in
                           // place.
                           iterator.remove();
                        } catch (Exception e) {
                        }
                     }
                  }
               } catch (Exception e) {
               }
            }
         }
      } catch (Exception e) {
      }

      TraceLogger.end("TrimMemoryUtils@8d2e.clearJarcache$1L");
      return null;
   }

   public static final Object call$5(AppTaskCallable task) {
      TraceLogger.begin("NetworkLegacyApi@97d.<clinit>$1L");
      return NetworkLegacyApi.init();
   }

   public static final Object call$6(AppTaskCallable task) {
      TraceLogger.begin("SplashAdManagerPreloadTask@d550.run$1L");
      // Reading the value triggers the lazy initialization; the result itself is discarded.
      AdRuntimeFlags.preloadLazy.getValue();
      TraceLogger.end("SplashAdManagerPreloadTask@d550.run$1L");
      return null;
   }

   public static final Object call$7(AppTaskCallable task) {
      TraceLogger.begin("KidsModeApplicationImpl@d552.beforeSuperOnCreate$1L");
      // Same init call as call$5, under a different trace label.
      return NetworkLegacyApi.init();
   }

   @Override
   public final Object call() {
      // Ids outside 0 to 7 return null and run nothing.
      switch(this.$id$) {
      case 0:
         return call$0(this);
      case 1:
         return call$1(this);
      case 2:
         return call$2(this);
      case 3:
         return call$3(this);
      case 4:
         return call$4(this);
      case 5:
         return call$5(this);
      case 6:
         return call$6(this);
      case 7:
         return call$7(this);
      default:
         return null;
      }
   }
}
