/*
 * Wraps another PreloadService and lets most calls reach it only while the static
 * VideoCacheManager.enabled flag is set. With the flag off, queries return a neutral value (0, -1,
 * false or null, depending on the method) and commands are dropped. Methods that take a
 * CopyListener instead answer it with onResult(1). Observer registration, flush, updateOffset and
 * setLogEnabled pass through regardless of the flag, and isPreloadRunning and isDownloading test
 * VideoCacheManager.initialized instead. A further group never consults the delegate and returns
 * fixed values or does nothing. The flags are read on every call, so a change shows on the next
 * call.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class GatedCacheProxy implements PreloadService {
    /**
     * The wrapped service that receives every forwarded call; it is set once in the constructor
     * and never replaced.
     */
    public final PreloadService delegate;

    public GatedCacheProxy(PreloadService delegate) {
        this.delegate = delegate;
    }

    @Override // app.ui.PreloadService
    public final int getPreloadPercent(SimVideoUrlModel simVideoUrlModel) {
        // Disabled reports 0 percent without asking the delegate, so callers cannot tell
        // "disabled" from "nothing loaded yet".
        return !VideoCacheManager.enabled ? 0 : this.delegate.getPreloadPercent(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final void preload(SimVideoUrlModel simVideoUrlModel, ReporterHolder reporterHolder) {
        if (VideoCacheManager.enabled) {
            this.delegate.preload(simVideoUrlModel, reporterHolder);
        }
    }

    @Override // app.ui.PreloadService
    public final void setRequestHeaders(Map<String, String> map) {
        if (VideoCacheManager.enabled) {
            this.delegate.setRequestHeaders(map);
        }
    }

    @Override // app.ui.PreloadService
    public final void start() {
        if (VideoCacheManager.enabled) {
            this.delegate.start();
        }
    }

    @Override // app.ui.PreloadService
    public final void removeKey(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.removeKey(str);
        }
    }

    @Override // app.ui.PreloadService
    public final boolean isCacheEnabled() {
        // Both the global flag and the delegate's own setting must be on; with the flag off the
        // delegate is never asked.
        return VideoCacheManager.enabled && this.delegate.isCacheEnabled();
    }

    /**
     * Ignored: the options are neither stored nor forwarded, even while caching is enabled.
     */
    @Override // app.ui.PreloadService
    public final void setPreloadOptions(String str, List list) {
    }

    @Override // app.ui.PreloadService
    public final void setEnabled(boolean z) {
        if (VideoCacheManager.enabled) {
            this.delegate.setEnabled(z);
        }
    }

    /**
     * Ignored regardless of the flag, so a listener passed here never reaches the delegate.
     */
    @Override // app.ui.PreloadService
    public final void setStatusListener(PreloadStatus preloadStatus) {
    }

    @Override // app.ui.PreloadService
    public final String getCachePath() {
        // Always null, independent of the flag; getCacheDirectory, by contrast, does forward when
        // enabled.
        return null;
    }

    @Override // app.ui.PreloadService
    public final long getBitRateSize(SimBitRate simBitRate, boolean z) {
        // A null bitrate gives -1. Otherwise its url key goes through getCachedLength, so with
        // caching disabled the result is 0, not -1; when enabled and the delegate holds 4096 bytes
        // for that key, the result is 4096.
        return simBitRate != null ? getCachedLength(simBitRate.getUrlKey()) : -1L;
    }

    @Override // app.ui.PreloadService
    public final void setSkipCache(boolean z) {
    }

    @Override // app.ui.PreloadService
    public final void startDownload(String str, String str2, boolean z, boolean z2, CopyListener copyListener) {
        if (VideoCacheManager.enabled) {
            this.delegate.startDownload(str, str2, z, z2, copyListener);
        } else if (copyListener != null) {
            copyListener.onResult(1);
        }
    }

    @Override // app.ui.PreloadService
    public final void addEngineObserver(EnginePreloadObserver enginePreloadObserver) {
        // Forwarded regardless of the flag, as is removeEngineObserver, so register and unregister
        // stay paired even while caching is off.
        this.delegate.addEngineObserver(enginePreloadObserver);
    }

    @Override // app.ui.PreloadService
    public final boolean isPreloadRunning() {
        // Gated on initialized rather than enabled: once the manager is initialized, the
        // delegate's running state is reported even if the enabled flag is later cleared.
        if (!VideoCacheManager.initialized) {
            return false;
        }
        return this.delegate.isPreloadRunning();
    }

    @Override // app.ui.PreloadService
    public final String getCacheKey() {
        // Returns null without consulting the delegate, as getFileKey does too.
        return null;
    }

    @Override // app.ui.PreloadService
    public final String getFileKey(String str) {
        return null;
    }

    @Override // app.ui.PreloadService
    public final boolean isPreloaded(SimVideoUrlModel simVideoUrlModel) {
        // The && short-circuits, so with the flag off the delegate's state is never queried.
        return VideoCacheManager.enabled && this.delegate.isPreloaded(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final boolean tryPreload(SimVideoUrlModel simVideoUrlModel, int i, PreloadConfig preloadConfig, PreloadCallback preloadCallback) {
        // While disabled, this returns false before the delegate is called, so no preload is
        // attempted at all.
        return VideoCacheManager.enabled && this.delegate.tryPreload(simVideoUrlModel, i, preloadConfig, preloadCallback);
    }

    @Override // app.ui.PreloadService
    public final long getCacheOffset(long j, boolean z) {
        // -1 marks the disabled case here, unlike getKeySize and getCachedLength, which use 0.
        return !VideoCacheManager.enabled ? -1L : this.delegate.getCacheOffset(j, z);
    }

    @Override // app.ui.PreloadService
    public final void deleteCache(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.deleteCache(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void addAlias(String str, String str2) {
        if (VideoCacheManager.enabled) {
            this.delegate.addAlias(str, str2);
        }
    }

    @Override // app.ui.PreloadService
    public final void setTag(String str) {
    }

    @Override // app.ui.PreloadService
    public final long getKeySize(String str) {
        // 0 when disabled; getBitRateOffset routes through this method and so inherits that value.
        return !VideoCacheManager.enabled ? 0L : this.delegate.getKeySize(str);
    }

    @Override // app.ui.PreloadService
    public final void removeObserver(PreloadListener preloadListener) {
        this.delegate.removeObserver(preloadListener);
    }

    @Override // app.ui.PreloadService
    public final void flush() {
        // Forwarded even when caching is disabled.
        this.delegate.flush();
    }

    @Override // app.ui.PreloadService
    public final boolean isPreloading(SimVideoUrlModel simVideoUrlModel) {
        // Always false, whatever the delegate is doing.
        return false;
    }

    @Override // app.ui.PreloadService
    public final void onTaskStart(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.onTaskStart(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void onTaskStop(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.onTaskStop(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void setVerbose(boolean z) {
    }

    @Override // app.ui.PreloadService
    public final void preloadSegment(SimVideoUrlModel simVideoUrlModel, String str, boolean z, boolean z2, CopyListener copyListener) {
        if (VideoCacheManager.enabled) {
            this.delegate.preloadSegment(simVideoUrlModel, str, z, z2, copyListener);
        } else if (copyListener != null) {
            copyListener.onResult(1);
        }
    }

    @Override // app.ui.PreloadService
    public final boolean checkTasks(int i, List list) {
        // Disabled yields false without running the delegate's check.
        if (!VideoCacheManager.enabled) {
            return false;
        }
        return this.delegate.checkTasks(i, list);
    }

    @Override // app.ui.PreloadService
    public final boolean hasTasks(int i, List list) {
        if (!VideoCacheManager.enabled) {
            return false;
        }
        return this.delegate.hasTasks(i, list);
    }

    @Override // app.ui.PreloadService
    public final void addObserver(PreloadListener preloadListener) {
        this.delegate.addObserver(preloadListener);
    }

    @Override // app.ui.PreloadService
    public final File getCacheDirectory() {
        // A null directory when disabled, so callers must null-check before using the result as a
        // File.
        return !VideoCacheManager.enabled ? null : this.delegate.getCacheDirectory();
    }

    @Override // app.ui.PreloadService
    public final long getModelSize(SimVideoUrlModel simVideoUrlModel) {
        // Always -1, independent of the flag and the model.
        return -1L;
    }

    @Override // app.ui.PreloadService
    public final void updateOffset(String str, String str2, long j) {
        // Forwarded regardless of the flag, unlike writeCache.
        this.delegate.updateOffset(str, str2, j);
    }

    /**
     * Configuration changes are dropped and never reach the delegate.
     */
    @Override // app.ui.PreloadService
    public final void onConfigChanged(int i, JSONObject jSONObject) {
    }

    @Override // app.ui.PreloadService
    public final String getUserAgent() {
        return !VideoCacheManager.enabled ? null : this.delegate.getUserAgent();
    }

    @Override // app.ui.PreloadService
    public final List<DownloadTask> getDownloadTasks(SimVideoUrlModel simVideoUrlModel) {
        if (!VideoCacheManager.enabled) {
            // Returns null rather than an empty list, so callers must check for null.
            return null;
        }
        return this.delegate.getDownloadTasks(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final void evictCache(SimVideoUrlModel simVideoUrlModel) {
        if (!VideoCacheManager.enabled) {
            return;
        }
        this.delegate.evictCache(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final long getFileSize(String str, String str2) {
        return -1L;
    }

    @Override // app.ui.PreloadService
    public final void writeCache(String str, long j, long j2, int i, byte[] bArr) {
        if (VideoCacheManager.enabled) {
            this.delegate.writeCache(str, j, j2, i, bArr);
        }
    }

    @Override // app.ui.PreloadService
    public final int getCacheState() {
        // -1 when disabled, otherwise the delegate's state code.
        return !VideoCacheManager.enabled ? -1 : this.delegate.getCacheState();
    }

    @Override // app.ui.PreloadService
    public final String getCachedUrl(SimVideoUrlModel simVideoUrlModel, String str, String[] strArr) {
        if (!VideoCacheManager.enabled) {
            // No cached URL when disabled; callers get null instead.
            return null;
        }
        return this.delegate.getCachedUrl(simVideoUrlModel, str, strArr);
    }

    @Override // app.ui.PreloadService
    public final void cancelByKey(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.cancelByKey(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void onProgress(int i, int i2) {
    }

    @Override // app.ui.PreloadService
    public final void clearCache() {
        if (VideoCacheManager.enabled) {
            this.delegate.clearCache();
        }
    }

    @Override // app.ui.PreloadService
    public final boolean isDownloading() {
        // Like isPreloadRunning, this checks initialized rather than enabled.
        if (!VideoCacheManager.initialized) {
            return false;
        }
        return this.delegate.isDownloading();
    }

    @Override // app.ui.PreloadService
    public final void stopTask(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.stopTask(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void resumeTask(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.resumeTask(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void removeCache(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.removeCache(str);
        }
    }

    @Override // app.ui.PreloadService
    public final void preloadRange(SimVideoUrlModel simVideoUrlModel, String str, boolean z, long j, CopyListener copyListener) {
        if (VideoCacheManager.enabled) {
            this.delegate.preloadRange(simVideoUrlModel, str, z, j, copyListener);
        } else if (copyListener != null) {
            copyListener.onResult(1);
        }
    }

    @Override // app.ui.PreloadService
    public final DownloadTask getTask(SimVideoUrlModel simVideoUrlModel) {
        // Null when disabled, so no task object escapes while caching is off.
        if (!VideoCacheManager.enabled) {
            return null;
        }
        return this.delegate.getTask(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final void removeEngineObserver(EnginePreloadObserver enginePreloadObserver) {
        this.delegate.removeEngineObserver(enginePreloadObserver);
    }

    @Override // app.ui.PreloadService
    public final void onWarning(int i, String str) {
    }

    @Override // app.ui.PreloadService
    public final boolean isCache(SimVideoUrlModel simVideoUrlModel) {
        return VideoCacheManager.enabled && this.delegate.isCache(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final void releaseKey(String str) {
        if (VideoCacheManager.enabled) {
            this.delegate.releaseKey(str);
        }
    }

    @Override // app.ui.PreloadService
    public final Map getPreloadInfo() {
        // A new empty LinkedHashMap on each call; the delegate's info is never returned, and
        // changing the map affects nothing else.
        return new LinkedHashMap();
    }

    @Override // app.ui.PreloadService
    public final void removeModel(SimVideoUrlModel simVideoUrlModel) {
        if (VideoCacheManager.enabled) {
            this.delegate.removeModel(simVideoUrlModel);
        }
    }

    @Override // app.ui.PreloadService
    public final int getMaxTaskCount() {
        // Always 0, independent of the flag.
        return 0;
    }

    @Override // app.ui.PreloadService
    public final long getBitRateOffset(SimBitRate simBitRate, boolean z) {
        // The flag check happens inside getKeySize, so disabled yields 0.
        return getKeySize(simBitRate.getUrlKey());
    }

    @Override // app.ui.PreloadService
    public final void preloadUrls(String str, List list, boolean z, boolean z2) {
        if (VideoCacheManager.enabled) {
            this.delegate.preloadUrls(str, list, z, z2);
        }
    }

    @Override // app.ui.PreloadService
    public final void setLogEnabled(boolean z) {
        // Logging settings are forwarded regardless of the flag.
        this.delegate.setLogEnabled(z);
    }

    @Override // app.ui.PreloadService
    public final List<DownloadSegment> getSegments(SimVideoUrlModel simVideoUrlModel) {
        // A null list, not an empty one, when disabled.
        if (!VideoCacheManager.enabled) {
            return null;
        }
        return this.delegate.getSegments(simVideoUrlModel);
    }

    @Override // app.ui.PreloadService
    public final long getLoadedBytes(SimVideoUrlModel simVideoUrlModel, long j) {
        // 0 bytes when disabled; the second argument is forwarded unchanged otherwise.
        return !VideoCacheManager.enabled ? 0L : this.delegate.getLoadedBytes(simVideoUrlModel, j);
    }

    @Override // app.ui.PreloadService
    public final long getCachedLength(String str) {
        // 0 when disabled; getBitRateSize relies on this for its non-null case.
        return !VideoCacheManager.enabled ? 0L : this.delegate.getCachedLength(str);
    }
}
