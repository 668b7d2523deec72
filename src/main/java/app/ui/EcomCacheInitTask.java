/*
 * Builds the scene registry of EcomCacheManager from the ecom_lru_cache_setting value. call reads
 * the config through SettingsManager, creates one CacheScene per named scene and puts it into the
 * manager's lazily created store. It then returns either Unit or the caught error boxed as a
 * Result2, with the work bracketed by matching TraceLogger begin and end calls.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomLruCacheSetting;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EcomCacheInitTask<V> implements Callable {
   /**
    * Shared instance; call keeps no state of its own, so one instance serves every run.
    */
   public static final EcomCacheInitTask INSTANCE = new EcomCacheInitTask<>();

   // Registers every configured cache scene; a failure is wrapped into the returned result.
   @Override
   public final Object call() {
      TraceLogger.begin("ECommerceService@4fed.<init>$1");
      Object outcome;
      try {
         SettingsManager manager = SettingsManager.getInstance();
         Class<EcomLruCacheSetting.EcomLruCacheSettingConfig> configClass = EcomLruCacheSetting.EcomLruCacheSettingConfig.class;
         EcomLruCacheSetting.EcomLruCacheSettingConfig defaultConfig = EcomLruCacheSetting.DEFAULT_CONFIG;
         EcomLruCacheSetting.EcomLruCacheSettingConfig config = (EcomLruCacheSetting.EcomLruCacheSettingConfig)manager.getValue("ecom_lru_cache_setting", configClass, defaultConfig);

         // A null setting value falls back to the default config. Scenes are put in list order, so
         // a later scene with the same name replaces an earlier one, and running the task again
         // swaps in fresh CacheScene objects, dropping the values the previous ones held.
         for (EcomLruCacheSetting.EcomLruCacheScene scene : (config != null ? config : defaultConfig).scenes) {
            String sceneName = scene.scene;
            // Scenes without a name are skipped because the store is keyed by name.
            if (sceneName != null) {
               int maxSize = scene.maxSize;
               boolean persistence = scene.persistence;
               int timeout = scene.timeout;
               boolean immediate = scene.immediate;
               ((CacheStore5)EcomCacheManager.cacheHolder.getValue()).put10(sceneName, new CacheScene(maxSize, timeout, sceneName, persistence, immediate));
            }
         }

         outcome = Unit.INSTANCE;
         Result2.constructor_impl(outcome);
      } catch (Throwable e) {
         outcome = new ResultFailure(e);
         Result2.constructor_impl(outcome);
      }

      Result2 result = Result2.box_impl(outcome);
      TraceLogger.end("ECommerceService@4fed.<init>$1");
      return result;
   }
}
