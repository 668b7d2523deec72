/*
 * The full set of operations callers use on the video cache and preloader. It covers preloading by
 * model, URL list, segment or byte range; cache queries, removal and writes; download task control
 * by key; and observer and listener registration. The task classes each call one of these methods
 * on the manager's cache service, and GatedCacheProxy implements all of them by forwarding to
 * another instance or by returning fixed values.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface PreloadService {
    void addAlias(String str, String str2);

    void addEngineObserver(EnginePreloadObserver enginePreloadObserver);

    void addObserver(PreloadListener preloadListener);

    /**
     * hasTasks and checkTasks both take a type code and a list; PreloadCheckTask calls them one
     * after the other on two separate lists.
     */
    boolean checkTasks(int i, List list);

    void deleteCache(String str);

    void evictCache(SimVideoUrlModel simVideoUrlModel);

    void cancelByKey(String str);

    void clearCache();

    /**
     * GatedCacheProxy answers this through getKeySize and getBitRateSize through getCachedLength,
     * both with the bitrate's url key.
     */
    long getBitRateOffset(SimBitRate simBitRate, boolean z);

    long getBitRateSize(SimBitRate simBitRate, boolean z);

    String getCacheKey();

    String getCachePath();

    File getCacheDirectory();

    int getCacheState();

    String getCachedUrl(SimVideoUrlModel simVideoUrlModel, String str, String[] strArr);

    /**
     * In GatedCacheProxy, getCachedLength and getKeySize use 0 for the disabled case, while
     * getBitRateSize uses -1 only for a null bitrate.
     */
    long getCachedLength(String str);

    long getCacheOffset(long j, boolean z);

    /**
     * GatedCacheProxy returns null from the list-returning queries when disabled, so callers must
     * null-check them.
     */
    List<DownloadTask> getDownloadTasks(SimVideoUrlModel simVideoUrlModel);

    long getFileSize(String str, String str2);

    String getFileKey(String str);

    long getKeySize(String str);

    int getMaxTaskCount();

    long getModelSize(SimVideoUrlModel simVideoUrlModel);

    long getLoadedBytes(SimVideoUrlModel simVideoUrlModel, long j);

    int getPreloadPercent(SimVideoUrlModel simVideoUrlModel);

    Map getPreloadInfo();

    DownloadTask getTask(SimVideoUrlModel simVideoUrlModel);

    List<DownloadSegment> getSegments(SimVideoUrlModel simVideoUrlModel);

    String getUserAgent();

    boolean hasTasks(int i, List list);

    boolean isCache(SimVideoUrlModel simVideoUrlModel);

    boolean isCacheEnabled();

    boolean isPreloadRunning();

    boolean isPreloaded(SimVideoUrlModel simVideoUrlModel);

    boolean isPreloading(SimVideoUrlModel simVideoUrlModel);

    boolean isDownloading();

    void preload(SimVideoUrlModel simVideoUrlModel, ReporterHolder reporterHolder);

    void preloadUrls(String str, List list, boolean z, boolean z2);

    /**
     * preloadRange, preloadSegment and startDownload each take a CopyListener that GatedCacheProxy
     * answers with onResult(1) when caching is off.
     */
    void preloadRange(SimVideoUrlModel simVideoUrlModel, String str, boolean z, long j, CopyListener copyListener);

    void preloadSegment(SimVideoUrlModel simVideoUrlModel, String str, boolean z, boolean z2, CopyListener copyListener);

    void releaseKey(String str);

    void removeCache(String str);

    void removeEngineObserver(EnginePreloadObserver enginePreloadObserver);

    void removeKey(String str);

    void removeModel(SimVideoUrlModel simVideoUrlModel);

    void removeObserver(PreloadListener preloadListener);

    void resumeTask(String str);

    void setEnabled(boolean z);

    void setLogEnabled(boolean z);

    void setPreloadOptions(String str, List list);

    void setRequestHeaders(Map<String, String> map);

    void setSkipCache(boolean z);

    void setStatusListener(PreloadStatus preloadStatus);

    void setTag(String str);

    void setVerbose(boolean z);

    /**
     * PreloadCheckTask passes a priority that is already clamped to be non-negative.
     */
    boolean tryPreload(SimVideoUrlModel simVideoUrlModel, int i, PreloadConfig preloadConfig, PreloadCallback preloadCallback);

    void start();

    void startDownload(String str, String str2, boolean z, boolean z2, CopyListener copyListener);

    void stopTask(String str);

    void updateOffset(String str, String str2, long j);

    void writeCache(String str, long j, long j2, int i, byte[] bArr);

    void onConfigChanged(int i, JSONObject jSONObject);

    void onProgress(int i, int i2);

    void onTaskStart(String str);

    void onTaskStop(String str);

    void onWarning(int i, String str);

    void flush();
}
