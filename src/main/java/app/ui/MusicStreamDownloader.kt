/*
 * Gets a music track for playback, preferring a usable local or cached file and otherwise starting
 * a streaming download. streamDownloadMusic runs a fixed chain of checks and calls onFailure at
 * the first that fails. A cache hit is reported and returned directly; otherwise the stream
 * service receives a listener wrapping a result handler, which takes over reporting. The other
 * methods support settings, cache lookup, logging and event reporting.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

object MusicStreamDownloader {

    private val TAG = "MusicStreamDownload"

    @JvmStatic
    fun isMultiVideoFlow(model: VideoPublishEditModel): Boolean {
        // Uses the video stream setting when the model has at least one video, otherwise the
        // default setting, and returns its current value.
        return (if (model.videoCount > 0) VideoStreamDownloadSetting.enabled else DefaultStreamDownloadSetting.enabled).value
    }

    @JvmStatic
    fun resolveCachedPath(url: String?, musicId: String?): String? {
        // Only URLs the resolver treats as local music are looked up; a missing service or stream
        // service also gives null.
        if (!MusicPathResolver.isLocalMusic(url)) {
            return null
        }
        val musicExt = pluggableSpi(IMusicExternalService::class.java)
        val streamService = musicExt?.streamService
        return streamService?.resolvePath(url, musicId)
    }

    @JvmStatic
    fun logMessage(msg: String) {
        AppLogger.log(LogTag.tag, TAG, msg)
    }

    @JvmStatic
    fun reportPerformance(startTime: Long,
                          success: Boolean,
                          isCache: Boolean,
                          source: String?) {
        // status is 0 on success and 1 on failure, hit_cache and begin_status both mirror isCache,
        // and duration is milliseconds since startTime. putLong and putInt take the value before
        // the key, unlike putString.
        EventParamsBuilder().apply {
            putString("resource_type", "music")
            putLong(System.currentTimeMillis() - startTime, "duration")
            putInt(if (success) 0 else 1, "status")
            putInt(if (isCache) 1 else 0, "hit_cache")
            putInt(if (isCache) 1 else 0, "begin_status")
            putString("scene", "music_stream")
            putString("enter_from", source)
            putString("from", source)
        }.let {
            EventTracker.trackEventAll("tool_performance_resource_download", it.params)
        }
    }

    /**
     * 使用stream边下边播方式获取全曲音乐。
     * @param model: MusicModel 音乐 Model
     * @param tryDownloadFullMusic: Boolean 是否尝试下载全曲的
     * @param cached: Boolean 是否尝试使用本地已有的
     * @param successProgress: Float 下载进度看大于多少时认为下载成功
     * @param netLevelThreshold：Int 低于多少就不下了，可以直接走断网的逻辑
     */
    @JvmStatic
    fun streamDownloadMusic(model: MusicModel,
                            tryDownloadFullMusic: Boolean,
                            cached: Boolean,
                            startInfo: MusicStreamInfo,
                            callback: MusicCapsuleListener,
                            successProgress: Float,
                            netLevelThreshold: Int) {
        logMessage("streamDownloadMusic: musicId = ${model.musicId} successProgress = $successProgress netLevelThreshold = $netLevelThreshold")
        val startTime = System.currentTimeMillis()
        // A missing plugin service counts as not installed, since only an explicit true passes.
        val isInstalled =
            pluggableSpi(CreativeToolsPluginService::class.java)?.isInstalled(AppContextHolder.appContext) == true
        if (!isInstalled) {
            logMessage("onRetry by ve plugin is not installed")
            callback.onFailure()
            return
        }

        if (cached) {
            // Preference order: an existing non-empty file at the model's local path, which is
            // also reported, then the stream cache path, unless the gate says to skip the cache.
            val localPath = MusicServiceHolder.musicService.getLocalPath(model).let { localPath ->
                if (FileHelper.exists(localPath) && FileCompat(localPath).length() > 0) {
                    val result = FileCompat(localPath).name
                    MusicCopyReporter.report(result, model.musicId)
                    localPath
                } else if (StreamCacheGate.shouldSkip()) {
                    // 跳过缓存查找，直接走下载
                    null
                } else {
                    resolveCachedPath(model.downloadUrl, model.musicId)
                }
            }

            // A cache hit returns before any network check and is reported with the cached flag
            // true.
            localPath?.let {
                logMessage("success by cache: $it")
                reportPerformance(startTime, true, true, startInfo.source)
                callback.onSuccess(it, true)
                return
            }
        }

        // The full song is used only when requested and both fullSongDetail and its URL exist. Its
        // URL list then replaces the caller's model URL list (kept if null) and the model is
        // marked full-song, so the change outlives this call.
        val url = if (tryDownloadFullMusic && model.fullSongDetail != null && model.fullSongDetail?.fullSongUrl != null) {
            model.url?.urlList = model.fullSongDetail?.fullSongUrl?.urlList ?: model.url?.urlList
            model.isFullSong = true
            model.downloadUrl
        } else {
            model.downloadUrl
        }

        val streamService = pluggableSpi(IMusicExternalService::class.java)?.streamService

        // 服务没有初始化，或者播放的地址为空，需要重新下载
        if (streamService == null || url.isNullOrBlank()) {
            logMessage("onRetry by music stream service is null or playUrl is null")
            callback.onFailure()
            return
        }

        // 没有网络时，边下边播没有意义直接兜底逻辑
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.appContext)) {
            logMessage("onRetry by network is not available")
            callback.onFailure()
            return
        }

        // 100 turns the quality check off; otherwise threshold 3 with level 2 fails early, while
        // level 3 proceeds.
        if (netLevelThreshold != 100) {
            val netLevel = TTNetInit.getEffectiveConnectionType()
            logMessage("net check, Retry: ${netLevel < netLevelThreshold} netLevel = $netLevel, netLevelThreshold = $netLevelThreshold")
            if (netLevel < netLevelThreshold) {
                callback.onFailure()
                return
            }
        }
        // The stop flag is shared with the result handler, which also gets startTime and startInfo
        // for its own reporting.
        val retryByEarlyStop = StreamStopFlag()
        val retryCallback = StreamResultHandler(retryByEarlyStop, model, callback, startTime, startInfo)
        streamService.streamDownload(
                url,
                model.musicId,
                StreamDownloadListener(model, retryCallback, successProgress))
    }
}
