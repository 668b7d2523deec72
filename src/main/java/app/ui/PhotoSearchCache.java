/*
 * Keeps a small static cache of ResultCache entries keyed by string, each able to carry a bitmap,
 * raw bytes or both, and opens a per-user Keva repository. The map and keyQueue must stay in step:
 * each insert appends its key to the queue, and once the map holds maxSize entries the oldest
 * queued key is polled and evicted. Refreshing an existing key goes through removeEntry and
 * re-queues it as newest, keeping the entry's other payload.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountUserService;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PhotoSearchCache {
   public static final PhotoSearchCache INSTANCE = new PhotoSearchCache();
   /**
    * Capacity is 3, or 3 plus the configured extra capacity when the experiment is on; a setting
    * value of 2 gives 5.
    */
   public static final int maxSize = PhotoSearchCacheExperiment.isEnabled() ? 3 + ((Number) PhotoSearchCacheCapacitySetting.INSTANCE.getValue()).intValue() : 3;
   /**
    * The constructor argument only sizes the initial table; the bound comes from the eviction
    * checks in the put methods.
    */
   public static final ConcurrentHashMap<String, ResultCache> cache = new ConcurrentHashMap<>(PhotoSearchCache.maxSize);
   // Insertion order of keys, oldest first
   public static final ConcurrentLinkedQueue<String> keyQueue = new ConcurrentLinkedQueue<>();

   // Repository scoped to the current user, or to an empty id when nobody is logged in
   public static Keva getPreloadRepo() {
      StringBuilder builder = StringBuilderCache.obtain().append("ecom_photo_search_");
      IAccountUserService service = AccountServiceProvider.getUserService();
      String curUserId;
      if (service == null || (curUserId = ((CurrentUserProvider) service).getCurUserId()) == null) {
         curUserId = "";
      }
      return Keva.getRepo(StringBuilderCache.release(builder.append(curUserId)));
   }

   public static ResultCache getEntry(String key) {
      return cache.get(key);
   }

   public static ResultCache removeEntry(String key) {
      keyQueue.remove(key);
      return cache.remove(key);
   }

   public static void putBitmap(Bitmap bitmap, String key) {
      if (PhotoSearchCacheExperiment.isEnabled()) {
         ConcurrentHashMap<String, ResultCache> map = cache;
         // With the experiment on, an existing key is refreshed without eviction: its entry is
         // pulled out, re-queued as newest and given the new bitmap, so any bytes it held survive.
         if (map.containsKey(key)) {
            INSTANCE.getClass();
            ResultCache entry = removeEntry(key);
            if (entry == null) {
               entry = new ResultCache(key);
            }
            keyQueue.add(key);
            entry.bitmap = bitmap;
            map.put(key, entry);
            return;
         }
      }
      ConcurrentHashMap<String, ResultCache> map = cache;
      if (map.size() >= maxSize) {
         String oldestKey = keyQueue.poll();
         // poll returns null on an empty queue and ConcurrentHashMap rejects null keys, so a
         // placeholder key is removed instead.
         map.remove(oldestKey == null ? "" : oldestKey);
      }
      // With the experiment off, a key still present keeps its current bitmap and queue position.
      if (!PhotoSearchCacheExperiment.isEnabled() && map.containsKey(key)) {
         return;
      }
      keyQueue.add(key);
      ResultCache entry = map.get(key);
      if (entry == null) {
         entry = new ResultCache(key);
      }
      entry.bitmap = bitmap;
      map.put(key, entry);
   }

   public static void putBytes(String key, byte[] bytes) {
      ConcurrentHashMap<String, ResultCache> map = cache;
      // Unlike putBitmap, bytes refresh an existing key whatever the experiment says, and never
      // trigger eviction for it.
      if (map.containsKey(key)) {
         ResultCache entry = removeEntry(key);
         if (entry == null) {
            entry = new ResultCache(key);
         }
         keyQueue.add(key);
         entry.bytes = bytes;
         map.put(key, entry);
         return;
      }
      if (map.size() >= maxSize) {
         String oldestKey = keyQueue.poll();
         map.remove(oldestKey == null ? "" : oldestKey);
      }
      keyQueue.add(key);
      ResultCache entry = map.get(key);
      if (entry == null) {
         entry = new ResultCache(key);
      }
      entry.bytes = bytes;
      map.put(key, entry);
   }
}
