/*
 * Contract for a video preload and cache engine. It queues media lists; starts, pauses, resumes
 * and cancels downloads; reports cached and bitrate-based sizes; and manages cache entries, keys
 * and settings. Some operations take a SimVideoUrlModel, while many take a string key instead.
 * Listeners and observers each have an add method and a matching remove method.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface PreloadCacheManager {
    void release();

    /**
     * Returns the download tasks that belong to one model.
     */
    List<DownloadTask10> getDownloadTasks(SimVideoUrlModel model);

    void addObserver(EnginePreloadObserver observer);

    void removeObserver(EnginePreloadObserver observer);

    void addListener(PreloadCallback12 listener);

    /**
     * Starts a preload for the model and reports progress to the given reporter.
     */
    void preloadWithReporter(SimVideoUrlModel model, PreloadCallback13 reporter);

    void setEnabled(boolean enabled);

    /**
     * Returns how much of the model is cached, with size passed in as an extra input.
     */
    long getCachedSize(SimVideoUrlModel model, long size);

    void removeListener(PreloadCallback12 listener);

    void removeCache(String key);

    void clearCacheByKey(String key);

    boolean isPreloaded(SimVideoUrlModel model);

    String getCacheKey();

    boolean isCacheEnabled();

    /**
     * Writes the data bytes for a key over the range from start to end. The meaning of type is
     * left to the implementation.
     */
    void writeCache(String key, long start, long end, int type, byte[] data);

    long getBitrateSize(long size, boolean flag);

    long getCacheSize(String key);

    void setPreloadEnabled(boolean enabled);

    /**
     * Queues a media list under a key. The two flags are passed through as given.
     */
    void addMedias(String key, List medias, boolean loadFirst, boolean loadLast);

    long getSizeForBitrate(SimBitRate bitRate, boolean flag);

    String getSourceKey();

    boolean isReady();

    void removeMedia(String key);

    boolean hasCache(SimVideoUrlModel model);

    int getMaxCount();

    /**
     * Builds a play URL for a model from a key and a set of candidate URLs.
     */
    String getPlayUrl(SimVideoUrlModel model, String key, String[] urls);

    long getSizeByKey(String key, String value);

    List<DownloadSegment> getSegments(SimVideoUrlModel model);

    void cancelTask(String key);

    /**
     * Replaces the play list stored for a key.
     */
    void setPlayListWithKey(String key, List playList);

    String getPlayUrlByKey(String key);

    Map getCacheMap();

    void removeCacheEntry(String key);

    int getCacheCount();

    void putCacheMap(Map<String, String> map);

    void clearTaskForKey(String key);

    long getCacheBytesOf(SimVideoUrlModel model);

    /**
     * pause and resume each act on the download for one key.
     */
    void pause(String key);

    void bindKey(String key, String value);

    void resume(String key);

    long getBitrateSizeOf(SimBitRate bitRate, boolean flag);

    boolean isPlaying();

    /**
     * Sets a priority for a key, while getPriority below reads a priority for a model.
     */
    void setPriority(int priority, String key);

    String getCurrentKey();

    int getPriority(SimVideoUrlModel model);

    void setCurrentKey(String key);

    void setRunning(boolean running);

    void startPreload(SimVideoUrlModel model);

    /**
     * Preloads a key and value with two flags and reports through the copy callback.
     */
    void preloadTask(String key, String value, boolean flag1, boolean flag2, CopyCallback2 callback);

    DownloadTask10 createTask(SimVideoUrlModel model);

    void setDebug(boolean debug);

    /**
     * Preloads the model up to the given size and returns a boolean result.
     */
    boolean preloadWithSize(SimVideoUrlModel model, int size);

    void stopPreload(SimVideoUrlModel model);

    void removeTaskByKey(String key);

    void applyConfig(JSONObject config);

    /**
     * Preloads a model with options, a callback and two extra lists, each list paired with an
     * integer.
     */
    boolean preloadWithOptions(SimVideoUrlModel model, int num1, PreloadOptionsImpl options, PreloadCallback14 callback, List list1, int num2, List list2, int num3);

    void setStatus(PreloadStatusImpl status);

    void preloadWithError(SimVideoUrlModel model, String key, long size, ErrorCallbackImpl callback);

    /**
     * Decides whether a model should be preloaded, given two model lists that are each paired with
     * an integer.
     */
    boolean shouldPreload(SimVideoUrlModel model, int num1, List<SimVideoUrlModel> list1, int num2, List<SimVideoUrlModel> list2, int num3);

    boolean isListPreloaded(List list);

    boolean isFeatureEnabled();

    int getCachedSizeOf(SimVideoUrlModel model);

    void preloadWithCopy(SimVideoUrlModel model, String key, boolean flag, CopyCallback2 callback);

    void cancelPreload(SimVideoUrlModel model);

    boolean shouldPreloadWithOptions(SimVideoUrlModel model, int num, PreloadOptionsImpl options, PreloadCallback14 callback);

    boolean isDownloaded(SimVideoUrlModel model);

    /**
     * flush, clearCache and release are separate operations, and each implementation decides what
     * each one frees.
     */
    void flush();

    void clearCache();

    /**
     * Directory where cached media is stored.
     */
    File getCacheDir();

    boolean isCache(SimVideoUrlModel model);
}
