/*
 * A feed-placement parameter provider that keeps cached items by string key behind weak
 * references, so the map does not keep those items alive. getCachedItem first tries the default
 * key and then falls back to any live entry.
 */
package app.ui;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementContextHolder extends AnoleParamProvider2 {
   public final FeedPlacement placement;
   public String defaultKey;
   /**
    * Once a value is collected, its cleared WeakReference stays in the map.
    */
   public final ConcurrentHashMap<String, WeakReference<CachedItem>> cache;

   public MeasurementContextHolder() {
      this.placement = FeedPlacement.FEED;
      this.defaultKey = "undefined";
      this.cache = new ConcurrentHashMap<>();
   }

   @Override
   public final BaseParamProvider getProviderType() {
      return this.placement;
   }

   // Prefers the entry under the default key, otherwise the first entry still alive
   public final CachedItem getCachedItem() {
      // defaultKey starts as "undefined", so until it is changed the fallback scan usually decides
      // the result.
      Reference<CachedItem> reference = this.cache.get(this.defaultKey);
      if (reference != null) {
         CachedItem item = reference.get();
         if (item != null) {
            return item;
         }
      }

      // ConcurrentHashMap iteration order is unspecified, so when several items are alive the one
      // returned is not fixed. Cleared references are skipped, and null comes back if none remain.
      Iterator<WeakReference<CachedItem>> iterator = this.cache.values().iterator();

      CachedItem candidate;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         candidate = iterator.next().get();
      } while (candidate == null);

      return candidate;
   }
}
