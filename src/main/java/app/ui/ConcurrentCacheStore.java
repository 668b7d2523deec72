/*
 * CacheStore5 backed by a ConcurrentHashMap from scene name to CacheScene, so lookups and inserts
 * may come from several threads.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCacheStore implements CacheStore5<String, CacheScene> {
   public final ConcurrentHashMap<String, CacheScene> cache = new ConcurrentHashMap<>();

   /**
    * Replaces any scene already stored under the key; ConcurrentHashMap rejects a null key or
    * scene with NullPointerException, and get rejects a null key the same way.
    */
   @Override
   public final void put10(Object key, CacheScene scene) {
      ((ConcurrentHashMap)this.cache).put(key, scene);
   }

   @Override
   public final CacheScene get(Object key) {
      return this.cache.get(key);
   }
}
