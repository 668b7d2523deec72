package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.tools.performance.api.settings.ShootMusicStreamWithoutRecording
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.text.a0

class MusicStreamPlayback(override val diContainer: DiContainer) :
    BaseComponent2(), FlashApiComponent, DiContainerOwner {

    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)
    private val streamDownloadState: StreamDownloadState = StreamDownloadState(0)
    private val playbackControllerLazy = lazy(AFwS199S0000000_21.`get$arr$`(347))
    val playbackController: MusicPathResolver?
        get() = playbackControllerLazy.value as MusicPathResolver?
    private val playbackListener: PlaybackListener5 = PlaybackListener5(this)

    override fun onCreate() {
        super.onCreate()
        playbackController?.addListener(playbackListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        playbackController?.removeListener(playbackListener)
    }

    private fun updateMusicState(musicPath: String?, progress: Float, isCompleted: Boolean) {
        if (musicPath == null || a0.LJJJ(musicPath) || !isCurrentMusicPath(musicPath)) return
        if (musicPath != streamDownloadState.url) {
            streamDownloadState.url = musicPath
            streamDownloadState.completed = isCompleted
            streamDownloadState.progress = progress
        } else {
            if (isCompleted) {
                streamDownloadState.completed = true
                streamDownloadState.progress = 100f
            }
            if (streamDownloadState.progress < progress) {
                streamDownloadState.progress = progress
            }
        }
    }

    private fun isStreamingAllowed(progress: Int): Boolean {
        val config = ShootMusicStreamWithoutRecording.config
        if (config.strategy == 1) {
            val effectiveConnectionType = TTNetInit.getEffectiveConnectionType()
            if (config.strategy != 1 || effectiveConnectionType <= config.netLevelThreshold) return false
        } else if (config.strategy == 2) {
            if (config.strategy != 2 || progress <= config.cacheProgressThreshold) return false
        } else if (config.strategy == 3) {
            val effectiveConnectionType = TTNetInit.getEffectiveConnectionType()
            if (config.strategy != 3 || config.strategy != 2 || progress <= config.cacheProgressThreshold ||
                config.strategy != 1 || effectiveConnectionType <= config.netLevelThreshold
            ) return false
        }
        return true
    }

    fun isCurrentMusicPath(musicPath: String?): Boolean {
        if (musicPath == null || a0.LJJJ(musicPath)) return false
        val currentPath = shortVideoContext.creativeModel.musicBuzModel.path ?: return false
        return musicPath == currentPath
    }

    fun logInfo(message: String?) {
        ToolsLog.infoWithTag(MusicLogger.TAG, "RecordMusicStreamPlayback", message)
    }

    fun asApiComponent(): FlashApiComponent = this

    override val apiComponent: ApiComponent
        get() {
            asApiComponent()
            return this
        }
}
