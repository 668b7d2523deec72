package app.ui;

public final class DynamicRateCache {
   public static boolean cachedValue;
   public static boolean needsRefresh = true;

   public static boolean isEnabled() {
      // With the flag set, the setting is read once and then served from the cache.
      if(DebugFlags.enabled) {
         // Once cached, later setting changes are ignored until needsRefresh is set back to true.
         if(needsRefresh) {
            cachedValue = EnableDynamicRate.isEnabled();
            needsRefresh = false;
         }

         return cachedValue;
      } else {
         // Without the flag, every call reads the setting afresh, with no caching.
         return EnableDynamicRate.isEnabled();
      }
   }
}
