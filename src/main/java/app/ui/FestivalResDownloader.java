/*
 * Downloads and unpacks festival resource archives into a directory under CACHE_DIR, shared
 * through a lazily created singleton. Constructing the instance either clears or prepares
 * CACHE_DIR, depending on FestivalManager.isCacheValid. When a download succeeds, the archive's
 * hash is checked against the festival's md5, unzipDir is emptied and recreated, and the archive
 * is unzipped there. resultPath is then set, and the ready task is queued on a background executor
 * when a listener is attached. Callers must set unzipDir before a download completes.
 */
package app.ui;

import Y.ACallableS419S0100000_29;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.christmas.FestivalEntity;
import com.ss.android.ugc.aweme.christmas.ResEntity;

import java.io.File;

public final class FestivalResDownloader extends DownloadListenerBase {
   /**
    * Volatile, so the double-checked locking in getInstance publishes a fully constructed object.
    */
   public static volatile FestivalResDownloader instance;
   public static final String CACHE_DIR;

   static {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      Context context = FileUtils4.appContext;

      File cacheBaseDir;
      if (Environment.isExternalStorageEmulated()) {
         cacheBaseDir = FileUtils4.getDefaultDir(context);
      } else {
         cacheBaseDir = ViewUtils5.getAppFilesDir(context, (String)null);
         if (cacheBaseDir != null) {
            FileUtils4.ensureNoMedia(cacheBaseDir);
         } else {
            cacheBaseDir = FileUtils4.getDefaultDir(context);
         }
      }

      String cacheDir = StringBuilderUtils.build(sb.append(cacheBaseDir.getPath()).append(File.separator).append("festival"));
      CACHE_DIR = cacheDir;
   }

   /**
    * When non-null, a task built from this instance is queued after a successful unzip.
    */
   public OnReadyListener onReadyListener;
   /**
    * Set to the prepared unzip directory only after unzipping succeeds.
    */
   public String resultPath;
   /**
    * Target directory for extraction; it must be set before onSuccessed runs.
    */
   public String unzipDir;


   public FestivalResDownloader() {
      if (!FestivalManager.isCacheValid()) {
         deleteFiles(CACHE_DIR);
      } else {
         AutoCutSettings.manager.prepareDir(CACHE_DIR);
      }
   }

   /**
    * NoSuchMethodError from clearDir is caught and reported with the path, so callers continue
    * instead of failing.
    */
   public static void deleteFiles(String str) {
      try {
         AutoCutSettings.manager.clearDir(str);
      } catch (NoSuchMethodError e) {
         ErrorReporter5.reportError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NoSuchMethodError in FestivalResDownloader-deleteFiles, path is ").append(str).append(", error is ").append(e.getMessage())));
      }
   }

   /**
    * Returns the first URL of the current festival's resource, or null when the festival, its
    * resource entity, the URL model or its list is missing or empty.
    */
   public static final String getResourceUrl() {
      FestivalEntity festivalEntity = FestivalManager.getFestival();
      ResEntity resEntity;
      if (festivalEntity != null &&  (resEntity = festivalEntity.resEntity) != null) {
         UrlModel resUrlObj = resEntity.resourceUrl;

         if (resUrlObj != null && !ListUtils3.isNullOrEmpty(resUrlObj.getUrlList())) {
            return ListProtector.get(resUrlObj.getUrlList(), 0);
         } else {
            return null;
         }
      }
      return null;
   }

   /**
    * Double-checked locking creates at most one instance; the second null check inside the lock
    * stops two threads from both constructing it.
    */
   public static FestivalResDownloader getInstance() {
      if (instance == null) {
         synchronized (FestivalResDownloader.class){
            if (instance == null) {
               instance = new FestivalResDownloader();
            }
         }
      }
      return instance;
   }

   @Override
   public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
   }

   @Override
   public final void onSuccessed(DownloadInfo downloadInfo) {
      String filePath;
      // Returns silently when there is no download info or no target path.
      if (downloadInfo == null || TextUtils.isEmpty(filePath = downloadInfo.getTargetFilePath())) {
         return;
      }
      LocalFile zipFile = new LocalFile(filePath);

      if (FestivalManager.getFestival() == null || FestivalManager.getFestival().resEntity == null) {
         return;
      }
      String expectedMd5 = FestivalManager.getFestival().resEntity.md5;
      // Drop the downloaded archive when it is missing or its hash does not match
      if (zipFile == null || zipFile != null && !zipFile.exists() || !TextUtils.equals(FileNameUtils.computeHash(zipFile), expectedMd5)) {
         deleteFiles(zipFile.getPath());
         return;
      }
      File unzipDirFile = new LocalFile(unzipDir);
      // A leftover non-empty extraction directory is cleared first, so old files do not mix with
      // the new archive.
      if (unzipDirFile.exists() && unzipDirFile.listFiles().length > 0) {
              deleteFiles(unzipDirFile.getPath());
      }
      File preparedDir = AutoCutSettings.manager.prepareDir(unzipDir);
      try {
         LocalFile localFile = new LocalFile(filePath);
         ZipUtils.unzipTo(localFile, preparedDir);
      } catch (Exception e) {
         ViewUtils5.logError(e);
         return;
      }

      resultPath = preparedDir.getPath();
      if (onReadyListener != null) {
         TaskExecutor9.execute(new ACallableS419S0100000_29(this, 17), TaskExecutor9.backgroundExecutor, null);
      }
   }
}
