/*
 * Holds load-retreat settings: a global config read once at class load, and a merged per-page
 * config built lazily on first use. Both isPreloadEnabled and findPage read the merged config, but
 * isPreloadEnabled does so only when the global flag is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigData;
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigGlobalData;
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigPage;

import java.util.Iterator;
import java.util.Map;

public final class LoadRetreatConfigs {
   public static final EcomLoadRetreatConfigGlobalData globalConfig;
   public static final LazyValue mergedConfigLazy;

   static {
      EcomLoadRetreatConfigGlobalData default_config = new EcomLoadRetreatConfigGlobalData(false, null, false);
      EcomLoadRetreatConfigGlobalData v;
      // A null result from the provider also falls back to the disabled default, so globalConfig
      // is never null.
      if((v = (EcomLoadRetreatConfigGlobalData)SettingsManager2.getPrimaryProvider().get(EcomLoadRetreatConfigGlobalData.class, default_config, "ec_load_retreat", true)) == null) {
         v = default_config;
      }
      globalConfig = v;
      // MergeLoadRetreatConfigs runs on the first getValue call, not during class loading.
      mergedConfigLazy = LazyFactory.create(new MergeLoadRetreatConfigs());
   }

   public static EcomLoadRetreatConfigData getMergedConfig() {
      return (EcomLoadRetreatConfigData) mergedConfigLazy.getValue();
   }

   public static boolean isPreloadEnabled() {
      boolean fallback = false;
      boolean enabled = globalConfig.enable;
      boolean preload = fallback;
      // When disabled, the merged config is not consulted at all; when enabled, an enableSubs
      // containing "preload" returns true.
      if (enabled) {
         preload = getMergedConfig().enableSubs.contains("preload");
      }

      return preload;
   }

   public static Map.Entry findPage(String pageName) {
      Iterator<Map.Entry<String, EcomLoadRetreatConfigPage>> iterator = getMergedConfig().pages.entrySet().iterator();
      Map.Entry entry;
      while (true) {
         if (iterator.hasNext()) {
            entry = iterator.next();
            // Returns the first entry, in the map's iteration order, whose page matches; an empty
            // map or no match yields null.
            if (!((EcomLoadRetreatConfigPage) entry.getValue()).matches(pageName)) {
               continue;
            }
         } else {
            entry = null;
         }

         break;
      }

      return entry;
   }
}
