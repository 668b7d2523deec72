/*
 * Singleton that tracks one music download at a time. startDownload sets a loading state, then
 * does one of three things: it reuses a stored downloader for the same music id when the camera
 * gate is on, sends preloads through MusicResolver, or stores the given downloader and starts it
 * with the shared statusListener. State lives in stateHolder and can be written from any thread
 * through updateState. cancelDownload fails an in-progress load, notifies and drops the callback,
 * then calls destroy. resolveMusicPath picks a local path and reports whether a file was found.
 */
package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.port.`in`.IMusicService as PortMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicDownloadManager {

    val stateHolder = StateHolder<LoadState63>(DefaultTaskFactory)
    val statusListener = EffectDownloadStatusListener()

    /**
     * Set only by the non-preload branch of startDownload and cleared by destroy.
     */
    var downloader: EffectTask4? = null

    /**
     * Volatile, so the nulling done in cancelDownload and destroy is visible to other threads that
     * read it.
     */
    @Volatile
    var callback: DownloadCallback17? = null

    var isDownloading = false

    fun logEvent(msg: String) {
        Logger6.log(
            LogTag2.MUSIC,
            "waitMusicLoading",
            msg
        )
    }

    fun startDownload(downloader: EffectTask4, music: MusicModel, musicPath: String?, isUseCache: Boolean, isPreload: Boolean) {
        // The loading state is set before the reuse check, so a reused download also reports
        // LoadingState32(0).
        updateState(LoadingState32(0))
        if (CameraFeatureGate.isEnabled()) {
            val oldDownloader = this.downloader
            // Reuse needs the stored downloader's musicModel to have the same musicId; in that
            // case the downloader argument is dropped.
            if (oldDownloader != null && oldDownloader.musicModel?.musicId == music.musicId) {
                //不需要中断，复用旧的下载逻辑
                logEvent("reuse downloader")
                return
            }
        }
        logEvent("download start")
        if (isPreload) {
            // Preloads never store the downloader in this.downloader, so cancelDownload and
            // destroy cannot reach it.
            MusicResolver.resolveMusic(music, ChallengeCheckCallback(downloader, null, musicPath, isUseCache))
        } else {
            this.downloader = downloader
            downloader.download(null, statusListener, false, musicPath, isUseCache, true)
        }
    }

    fun cancelDownload() {
        logEvent("cancel download")
        downloader?.cancel()
        // Only a load still in progress is turned into a failure; any other state is left
        // unchanged.
        if (stateHolder.getState() is LoadingState32) {
            updateState(LoadFailedState)
        }
        callback?.onCancel()
        logEvent("release listener")
        callback = null
        destroy()
    }

    fun destroy() {
        logEvent("downloader destroy")
        downloader?.destroy()
        downloader = null
        logEvent("release listener")
        callback = null
    }

    fun updateState(newState: LoadState63) {
        // Uses setState on the main thread and postState otherwise, so download threads can report
        // state too.
        if (checkMainThread()) {
            stateHolder.setState(newState)
        } else {
            stateHolder.postState(newState)
        }
    }

    fun resolveMusicPath(musicModel: MusicModel, musicPath: String?): Pair<String?, Boolean> {
        val musicService = ServiceManager.get().getService(IMusicService::class.java)
        // Only music types 1 and 2 get a cache path lookup; other types fall through to the
        // creation-entry and stream checks.
        val musicCachePath = if ((musicModel.musicType == 1 || musicModel.musicType == 2).not())
            null else ServiceManager.get().getService(IMusicService::class.java)
            .getLocalMusicPath(musicModel)
        if (StringParser.isNotEmpty(musicCachePath) && CacheFileUtils.exists3(musicCachePath)) {
            return Pair(musicService.getLocalMusicPath(musicModel), true)
        }
        //// 如果shoot创作入口音乐在本地已经下载了,并且这里没有下载过,就直接复用前面的
        if (CreationMusicEnabled.currentValue.value as Boolean) {
            val path = pluggableSpi(PortMusicService::class.java)
                ?.creationMusicIdToLocalPathMap
                ?.get(musicModel.musicId)
            if (StringParser.isNotEmpty(path) && CacheFileUtils.exists3(path)) {
                return Pair(path, true)
            }
        }

        // The stream cache lookup is keyed by musicPath, or by downloadUrl when that is null,
        // together with musicId.
        if (MusicStreamSettingsA.isStreamEnabled() || MusicStreamSettingsB.isStreamEnabled()) {
            MusicStreamDownloader.findCachedMusicPath(musicPath
                ?: musicModel.downloadUrl, musicModel.musicId)?.let {
                return Pair(it, true)
            }
        }
        // The false flag means none of the on-disk checks above found a file.
        return Pair(musicService.getLocalMusicPath(musicModel), false)
    }

}
