/*
 * Sets up the on-disk cache for realtime caption files when the class is first loaded. It picks a
 * base directory, builds CACHE_DIR under it, and creates an LRU cache sized from the disk cache
 * config. It then reads the stored list of cached paths from the keva service. If that list is
 * empty or forceClean is set, the directory is reset. Otherwise only files whose absolute path
 * appears in the stored list are loaded back into the cache, and the rest are deleted.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import com.ss.android.ugc.aweme.cla.experiments.captions.ClaDiskCacheConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CaptionsDiskCache {

   /**
    * Counts writes since the path list was last saved; CaptionsTranslationMapper increments it and
    * resets it to 0 at prefetchLimit.
    */
   public static int writeCount = 0;

   public static final String CACHE_DIR;
   public static final LruCache10<String, String> cache;

   /**
    * Number of writes after which the cached path list is saved again.
    */
   public static final int prefetchLimit;

   static {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      Context context = FileUtils4.appContext;
      boolean isEmulated = Environment.isExternalStorageEmulated();

      File cacheBaseDir;
      // On emulated external storage the default dir is used; otherwise the app files dir is tried
      // first, falling back to the default dir when it is null.
      if (isEmulated) {
         cacheBaseDir = FileUtils4.getDefaultDir(context);
      } else {
         File appFilesDir = ViewUtils5.getAppFilesDir(context, null);
         if (appFilesDir != null) {
            FileUtils4.ensureNoMedia(appFilesDir);
            cacheBaseDir = appFilesDir;
         } else {
            cacheBaseDir = FileUtils4.getDefaultDir(context);
         }
      }

      String cacheDir = StringBuilderUtils.build(sb
              .append(cacheBaseDir.getPath())
              .append(File.separator)
              .append("realtime_captions_cache"));
      CACHE_DIR = cacheDir;

      ClaDiskCacheConfig config = ClaDiskCacheDefaults.diskCacheConfig;
      cache = new LruCache10<>(config.maxDiskCacheSize);

      prefetchLimit = ClaPrefetchConfigHolder.prefetchConfig.maxPrefetchNumber;

      String[] keys = CaptionKevaServiceHolder.getCaptionKevaService().getCachedPaths();
      List<String> cachedValues = null;
      if (keys != null) {
         cachedValues = ArrayUtils.toList(keys);
      }

      DebugLogSwitch workflowState = DebugLogSwitch.TRANSLATION_LOG;
      workflowState.getValue();
      StringBuilder logSb = StringBuilderUtils.newBuilder();

      String cachedSizeStr = null;
      String cachedValuesStr = null;
      if (cachedValues != null) {
         cachedSizeStr = String.valueOf(cachedValues.size());
         cachedValuesStr = cachedValues.toString();
      }
      StringBuilderUtils.build(logSb
              .append("enable disk cache; cachedValue size: ")
              .append(cachedSizeStr)
              .append("; cachedValue: ")
              .append(cachedValuesStr));

      boolean shouldClearCache;
      // A null or empty index means no file on disk can be matched, so the whole directory is
      // reset instead of scanned.
      if (cachedValues == null || cachedValues.isEmpty()) {
         shouldClearCache = true;
      } else if (config.forceClean) {
         shouldClearCache = true;
      } else {
         shouldClearCache = false;
      }

      if (shouldClearCache) {
         AutoCutSettings manager = AutoCutSettings.manager;
         manager.clearDir(CACHE_DIR);
         manager.prepareDir(CACHE_DIR);
      } else {
         // Only reached with a non-empty cachedValues, so the contains check below cannot see
         // null.
         LocalFile cacheDirFile = new LocalFile(CACHE_DIR);
         if (!cacheDirFile.exists()) {
            AutoCutSettings manager = AutoCutSettings.manager;
            manager.prepareDir(CACHE_DIR);
         }

         // isDirectory is checked after prepareDir, so a directory created just above is still
         // scanned.
         if (cacheDirFile.isDirectory()) {
            workflowState.getValue();

            File[] subFiles = cacheDirFile.listFiles();
            if (subFiles != null) {
               ArrayList<File> files = new ArrayList<File>();
               for (File f : subFiles) {
                  if (f.exists()) {
                     files.add(f);
                  }
               }
               files.size();
            }

            subFiles = cacheDirFile.listFiles();
            if (subFiles != null) {
               ArrayList<File> files = new ArrayList<File>();
               for (File f : subFiles) {
                  if (f.exists()) {
                     files.add(f);
                  }
               }

               // Keep files still listed in the stored index, delete the rest
               for (File f : files) {
                  String absPath = f.getAbsolutePath();
                  // Matching uses the exact absolute path; with index [/c/x, /c/y] and files x and
                  // z on disk, x is cached and z is deleted.
                  if (cachedValues.contains(absPath)) {
                     cache.put(absPath, absPath);
                  } else {
                     f.delete();
                  }
               }
            }
         }
      }
   }
}
