/*
 * Tracks the edit screen's music stream and turns a pending play into the PLAYING state once
 * enough audio has arrived. onCreate adds up to two listeners to the shared
 * MusicStreamListenerRegistry. One swaps the model's music path after a stream completes and is
 * added only when Features.isEnable. The other watches progress, stalls and timeouts, and is
 * skipped when an IMusicEditService intercepts playback. Both listeners share playPending,
 * delayedRunnable and timeoutPair with the component, and each runnable they post on safeHandler
 * does nothing but clear playPending; onDestroy removes whatever listeners were added.
 */
package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import com.ss.android.ugc.tiktok.tools.performance.api.settings.VeMusicStreamTimeoutOpt

class EditMusicPlaybackComponent(override val diContainer: DiContainer) : BaseComponent2(), LoaderTaskType, DiContainerOwner {
    val videoPublishEditModel: VideoPublishEditModel by diContainer.diProvider(VideoPublishEditModel::class.java, null)
    override val apiComponent: LoaderTaskType = this
    /**
     * Starts at DEFAULT and is set to PLAYING only by onResume or handleStreamProgress, and only
     * while playPending is set.
     */
    val playState = StateHolder(PlaybackState.DEFAULT)
    val playingLiveData = StateHolder(false)
    private val editPreviewApi: EditPreviewApi by diContainer.diContainerOwner(EditPreviewApi::class.java, null)
    /**
     * Written from listener callbacks and posted runnables and read in onResume, so the flag is
     * volatile; each stall, error, stop or timeout path clears it.
     */
    @Volatile
    private var playPending = false
    private val safeHandler = SafeHandler(this)
    /**
     * The stall runnable from the latest onInfo; it is cancelled when a newer onInfo arrives or
     * when progress crosses the play threshold.
     */
    private var delayedRunnable: Runnable? = null
    /**
     * Kept so onDestroy can remove exactly this instance from the shared registry.
     */
    private var musicStreamListener: NameHolder? = null

    private fun registerMusicStreamListener() {
        // progess holds the latest progress fraction for the current URL and lastStopProgress the
        // fraction at the last stall; both are captured by the listener and passed to
        // handleStreamProgress.
        val progess = MovementScore()
        val lastStopProgress = MovementScore()
        MusicStreamListenerRegistry.listeners.add(object : NameHolder() {
            override fun onPrepared(url: String?) {
               playPending = false
            }

            override fun onError(url: String?, type: Int, ext: Int, msg: String?) {
                // An error ends the pending play; with the timeout option on, it also cancels and
                // forgets the current URL's timeout so a later onProgress can arm a new one.
                playPending = false
                if (!VeMusicStreamTimeoutOpt.setting.value.isEnable) {
                    return
                }
                if (isCurrentMusicUrl(url)) {
                    timeoutPair?.second?.let {
                        safeHandler.removeCallbacks(it)
                    }
                    timeoutPair = null
                }
            }

            override fun onCompletion(url: String?) {
                // Passing 1f always satisfies the value == 1f test in handleStreamProgress, so
                // completion can start a pending play.
                handleStreamProgress(this@EditMusicPlaybackComponent, progess, lastStopProgress, url, 1f)
                if (!VeMusicStreamTimeoutOpt.setting.value.isEnable) {
                    return
                }
                if (isCurrentMusicUrl(url)) {
                    timeoutPair?.second?.let {
                        safeHandler.removeCallbacks(it)
                    }
                    timeoutPair = null
                }
            }

            override fun onStop(url: String?, flag: Boolean) {
                playPending = false
            }

            override fun onInfo(url: String?, type: Int, ext: Int, value: Float, msg: String?) {
                if (!isCurrentMusicUrl(url)) {
                    return
                }
                // Cancelling the earlier stall runnable means only the delay from the most recent
                // onInfo counts.
                delayedRunnable?.let { safeHandler.removeCallbacks(it) }
                // Remember where playback stalled so progress is measured from this point.
                lastStopProgress.element = progess.element
                // If progress does not pass the threshold within MusicStreamLoadingDelay
                // milliseconds, the pending play is dropped.
                val stopRunnable = Runnable {
                    playPending = false
                }.also {
                    safeHandler.postDelayed(it, MusicStreamLoadingDelay.setting.value.toLong())
                }
                delayedRunnable = stopRunnable
                ToolsLog.log(MusicLogger.TAG, "EditMusicStreamPlayback : onInfo url: $url type: $type ext: $ext f: $value msg: $msg")
            }

            override fun onProgress(url: String?, value: Float) {
                handleStreamProgress(this@EditMusicPlaybackComponent, progess, lastStopProgress, url, value)
                if (!VeMusicStreamTimeoutOpt.setting.value.isEnable) {
                    return
                }
                if (url == null) {
                    return
                }
                if (isCurrentMusicUrl(url)) {
                    // Arms one timeout per URL: further progress for the same URL keeps the
                    // running timer, while a new URL cancels the old one first.
                    if (timeoutPair == null || timeoutPair?.first != url) {
                        timeoutPair?.second?.let {
                            safeHandler.removeCallbacks(it)
                        }
                        Runnable {
                            playPending = false
                        }.let {
                            safeHandler.postDelayed(it, VeMusicStreamTimeoutOpt.setting.value.timeoutMs)
                            timeoutPair = url to it
                        }
                    }
                }
            }
        }.also {
            musicStreamListener = it
        })
    }

    /**
     * Pairs the URL with its timeout runnable so completion, error or a URL change can cancel the
     * right callback.
     */
    private var timeoutPair: kotlin.Pair<String, Runnable>? = null

    private var musicPathListener: NameHolder? = null
    private fun registerMusicPathListener() {
        MusicStreamListenerRegistry.listeners.add(object : NameHolder() {
            override fun onPrepared(url: String?) {}

            override fun onError(url: String?, type: Int, ext: Int, msg: String?) {}

            // Once the current music stream finishes, swap the model's path for the resolved one.
            override fun onCompletion(url: String?) {
                if (StringHelper.isNotEmpty(url)) {
                    // Only a valid model path equal to the completed URL is replaced, and only if
                    // the resolver returns a non-null path.
                    if (MusicPathHelper.isPathValid(videoPublishEditModel.mMusicPath)
                        && url == videoPublishEditModel.mMusicPath
                    ) {
                        val model = videoPublishEditModel.creativeModel
                        val musicId = MusicIdUtils.getMusicId(model.musicBuzModel)
                        pluggableSpi(IMusicExternalService::class.java)
                            ?.obtainPathResolver()
                            ?.resolve(url, musicId)?.let {
                                videoPublishEditModel.mMusicPath = it
                            }
                        ToolsLog.log(MusicLogger.TAG, "EditMusicStreamPlayback : replaceMusicPathIfNeed : ")
                    }
                }
            }

            override fun onStop(url: String?, flag: Boolean) {}

            override fun onInfo(url: String?, type: Int, ext: Int, value: Float, msg: String?) {}

            override fun onProgress(url: String?, value: Float) {}
        }.also {
            musicPathListener = it
        })
    }

    override fun onCreate() {
        super.onCreate()
        // The path listener is added before the intercept check, so it stays active even when the
        // early return skips the stream listener.
        if (Features.isEnable) {
            registerMusicPathListener()
        }
        pluggableSpi(IMusicEditService::class.java)?.let {
            if (it.interceptMusicStreamPlayback(editPreviewApi)) {
                return
            }
        }
        registerMusicStreamListener()
    }

    /**
     * Both listeners live in a shared registry, so they are removed here to stop callbacks
     * reaching a destroyed component.
     */
    override fun onDestroy() {
        super.onDestroy()
        musicPathListener?.let {
            MusicStreamListenerRegistry.listeners.remove(it)
            musicPathListener = null
        }
        musicStreamListener?.let {
            MusicStreamListenerRegistry.listeners.remove(it)
            musicStreamListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A play left pending while paused takes effect here, and the flag is cleared so it fires
        // once.
        if (playPending) {
            playState.setState(PlaybackState.PLAYING)
            playPending = false
        }
    }

    override fun playingSource() = playingLiveData

    override fun playStateSource() = playState

    /**
     * Matches only the first entry of the music's playUrl list; a null or blank URL, a missing
     * list or an empty list gives false.
     */
    fun isCurrentMusicUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val urlList = videoPublishEditModel.creativeModel.musicBuzModel.music?.playUrl?.urlList ?: return false
        val firstUrl = CollectionHelper.firstOrNull(urlList) ?: return false
        return firstUrl == url
    }

    private companion object {
        private fun handleStreamProgress(
            component: EditMusicPlaybackComponent,
            progess: MovementScore,
            lastStopProgress: MovementScore,
            url: String?,
            value: Float
        ) {
            if (!component.isCurrentMusicUrl(url)) {
                return
            }
            progess.element = value
            // When progress drops to or below the stall mark, as on a restart, the mark resets to
            // 0 so the gap is measured from the start.
            if (lastStopProgress.element >= value) {
                lastStopProgress.element = 0f
            }
            ToolsLog.log(
                MusicLogger.TAG,
                "EditMusicStreamPlayback : hideLoadingAndPlay : onProgress $value. lastStopProgress: ${lastStopProgress.element}"
            )
            // For example, with a threshold of 0.2, a stall mark of 0.3 and progress 0.55, the gap
            // is 0.25, so the stall runnable is cancelled and a pending play starts.
            if (value == 1f || (value - lastStopProgress.element) > MusicStreamPlayThreshold.setting.value.toFloat()) {
                component.delayedRunnable?.let {
                    component.safeHandler.removeCallbacks(it)
                }
                if (component.playPending) {
                    // The state change and flag reset are posted to the main handler rather than
                    // run in the callback.
                    MainHandler.post {
                        component.playState.setState(PlaybackState.PLAYING)
                        component.playPending = false
                    }
                }
            }
        }
    }
}
