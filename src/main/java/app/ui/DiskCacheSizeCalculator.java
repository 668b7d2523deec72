/*
 * Picks a disk cache size in MB from free external storage. getDynamicImageCacheSize measures free
 * space under the external files directory, or the external cache directory when that is null,
 * then in mode 2 scales it by an experiment percentage and in mode 1 looks it up in an experiment
 * bucket table. A failure while measuring, an unknown mode or an unusable config yields
 * defaultSizeMb.
 */
package app.ui;

import android.content.Context;
import android.os.StatFs;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.experiment.SearchDynamicImageDiskCacheExperiment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import X._01x5;
import X._0o0K;
import X._0o4L;

public final class DiskCacheSizeCalculator {
   public static final LazyValue configLazy = LazyFactory2.create(new SearchPictureCacheSizeProvider());

   public static int getDynamicImageCacheSize(int defaultSizeMb, int mode) {
      long freeSpaceMb;
      try {
         Context context = AppContextHolder7.getContext();
         File directory = ViewUtils2.getExternalFilesDir(context);
         if(directory == null) {
            directory = ViewUtils2.getExternalCacheDir(context);
            if(directory == null) {
               return defaultSizeMb;
            }
         }

         long availableBytes = TextUtils6.getAvailableBytes(new StatFs(directory.getPath()), new EncodedString6("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+wc5rc1T+tTDpbnk0k0fjDxTOMUFfIAcQ5Kz4qJgmkzJdY3n2Vw5/Ly2g8eJ3XT/o=", null));
         long unit = (long)1024;
         // Two integer divisions by 1024 turn bytes into whole MB, e.g. 5,368,709,120 bytes gives
         // 5120; under 1 MB rounds to 0 and the next check returns the default.
         freeSpaceMb = availableBytes / unit / unit;
         if(freeSpaceMb <= 0L) {
            return defaultSizeMb;
         }

         // The mode is checked only after measuring, so an unknown mode still builds a StatFs
         // before returning the default.
         if(mode != 1 && mode != 2) {
            return defaultSizeMb;
         }
      } catch (Exception e) {
         return defaultSizeMb;
      }

      if(mode != 1) {
         // A share of the free space, clamped to the configured bounds.
         LazyValue config = SearchDynamicImageDiskCacheExperiment.CONFIG;
         Double percentOfFreeSpace = ((SearchDynamicImageDiskCacheExperiment.Config)config.getValue()).percentOfFreeSpace;
         double share;
         if(percentOfFreeSpace != null) {
            share = percentOfFreeSpace.doubleValue();
         } else {
            // Missing experiment values fall back to a 0.005 share and bounds of 20 and 100 MB.
            share = 0.005D;
         }

         Integer sizeMbMin = ((SearchDynamicImageDiskCacheExperiment.Config)config.getValue()).sizeMbMin;
         int minSize;
         if(sizeMbMin != null) {
            minSize = sizeMbMin.intValue();
         } else {
            minSize = 20;
         }

         Integer sizeMbMax = ((SearchDynamicImageDiskCacheExperiment.Config)config.getValue()).sizeMbMax;
         int maxSize;
         if(sizeMbMax != null) {
            maxSize = sizeMbMax.intValue();
         } else {
            maxSize = 100;
         }

         int size = defaultSizeMb;
         // Invalid settings keep the default, e.g. a zero share or min above max; otherwise 65536
         // MB free times 0.005 gives 327.68, passed with the bounds to _0o0K.LIZJ and cast to int.
         if(!(share <= 0.0) && minSize > 0 && maxSize > 0 && minSize <= maxSize) {
            size = (int)_0o0K.LIZJ(freeSpaceMb * share, minSize, maxSize);
         }

         return size;
      }

      // Comma-separated pairs of free-space threshold (GB, -1 for any) and cache size (MB).
      String bucketData = ((SearchDynamicImageDiskCacheExperiment.Config)SearchDynamicImageDiskCacheExperiment.CONFIG.getValue()).bucketData;
      if(bucketData == null) {
         bucketData = "";
      }

      List buckets;
      if(StringsKt.LJJJ(bucketData)) {
         buckets = _0o4L.INSTANCE;
      } else {
         String[] separators = {","};
         int index = 0;
         List parts = StringsKt.LJJLI(bucketData, separators, 0, 6);
         ArrayList trimmedParts = new ArrayList<>(_01x5.LJIJJ(parts, 10));
         for(String part : (List<String>)parts) {
            trimmedParts.add(StringsKt.LJJZZI(part).toString());
         }

         ArrayList values = new ArrayList<>();
         for(Object value : trimmedParts) {
            // Entries empty after StringsKt.LJJZZI are dropped before pairing, so they cannot
            // shift thresholds onto sizes.
            if(((String)value).length() > 0) {
               values.add(value);
            }
         }

         // An odd count leaves a value without a partner, so buckets become _0o4L.INSTANCE instead
         // of a parsed list.
         if(values.size() % 2 != 0) {
            buckets = _0o4L.INSTANCE;
         } else {
            ArrayList parsed = new ArrayList<>();
            buckets = parsed;
            try {
               for(; index < values.size(); index += 2) {
                  long threshold = CastLongProtector.parseLong((String)ListProtector.get(values, index));
                  int cacheSize = CastIntegerProtector.parseInt((String)ListProtector.get(values, index + 1));
                  parsed.add(new CacheBucket(threshold, cacheSize));
               }
            } catch (NumberFormatException e) {
               buckets = _0o4L.INSTANCE;
            }
         }
      }

      if(!buckets.isEmpty()) {
         // MB to whole GB by integer division, e.g. 40,960 MB gives 40.
         long freeSpaceGb = freeSpaceMb / 1024L;
         for(CacheBucket bucket : (List<CacheBucket>)buckets) {
            long threshold = bucket.freeSpaceGbThreshold;
            // The first bucket whose threshold is -1 or above the free GB wins, so order matters:
            // with 16,50,64,80,-1,100 and 40 GB free, 16 is skipped and 64 returns 80; with 100 GB
            // free, -1 returns 100.
            if(threshold != -1L && freeSpaceGb >= threshold) {
               continue;
            }

            return bucket.cacheSizeMb;
         }
      }

      // Reached when no bucket matches, e.g. every threshold at or below the free GB and no -1
      // entry.
      return defaultSizeMb;
   }
}
