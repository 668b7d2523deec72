/*
 * Process-wide cache of media width and height pairs keyed by media path, which works only while
 * ColorFeatureFlags.enabled is on. Lookups check MediaSizeCache2's photo info first and then the
 * local concurrent map, so it can be read from any thread.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class MediaSizeCache {
   public static final ConcurrentHashMap<String, Pair<Integer, Integer>> sizeCache = new ConcurrentHashMap<>();

   public static final Pair<Integer, Integer> getCachedSize(String path) {
      // With the flag off, null is returned without consulting either store.
      if (!ColorFeatureFlags.enabled) {
         return null;
      } else {
         Pair<Integer, Integer> size;
         if (path != null) {
            PhotoInfo info = MediaSizeCache2.getCachedInfo(path);
            if (info != null) {
               size = info.size;
               if (size != null) {
                  return size;
               }
            }

            // Reached when there is no cached photo info or that info has no size.
            return sizeCache.get(path);
         } else {
            size = null;
            return size;
         }
      }
   }

   public static final Pair<Integer, Integer> resolveSize(SocMediaResource resource, Bitmap bitmap) {
      String path = resource.getTiktokMediaPath();
      if (path == null) {
         return null;
      } else {
         Pair<Integer, Integer> size = null;
         // Photos are measured only with a bitmap that BitmapValidator accepts; a photo with an
         // invalid bitmap falls through and returns null.
         if (resource.isPhoto() && BitmapValidator.isValid(bitmap)) {
            size = MediaSizeCache2.INSTANCE.getOrMeasure(resource.tiktokMediaModel, bitmap);
            // Photo sizes are still returned with the flag off; only storing them in the map needs
            // the flag.
            if (ColorFeatureFlags.enabled) {
               sizeCache.put(path, size);
            }
         } else if (!resource.isPhoto() && ColorFeatureFlags.enabled) {
            Pair<Integer, Integer> measured = MediaSizeCache2.INSTANCE.getOrMeasure(resource.tiktokMediaModel, bitmap);
            sizeCache.put(path, measured);
            return measured;
         }

         return size;
      }
   }
}
