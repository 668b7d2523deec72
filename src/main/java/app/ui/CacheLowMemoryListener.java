package app.ui;

/**
 * Clearing the page also resets cacheLoaded, so the cache must be built again after low memory.
 */
public final class CacheLowMemoryListener implements LowMemoryCallback {
   @Override
   public final void onLowMemory() {
      // drop the preloaded page to free memory
      if (MixSearchCacheUtil.cachedPage != null) {
         MixSearchCacheUtil.cachedPage = null;
         MixSearchCacheUtil.cacheLoaded = false;
      }

   }
}
