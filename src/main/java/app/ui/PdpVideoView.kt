/*
 * A product-page video view that pauses and resumes playback around host lifecycle, window
 * attachment and visibility, and mirrors those changes to a lazily built
 * ISeaPdpMediaControlService. The bitmask pauseReason records why playback stopped (2 for
 * detachment, 4 for host pause, 1 for host pause while hidden), and onHostResume and
 * onAttachedToWindow read it to decide whether to restore. restoreProgress resumes from
 * ProgressCache and consumes the entry it used. Player callbacks update a debug status string,
 * loop on completion unless blocked, and track the remaining seconds.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpVideoViewOptExperiment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.math.abs

class PdpVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoView(context, attrs, defStyleAttr), MediaSource6 {

    /**
     * Built on first access of value, passing 16 and the current scene; mediaPlayManager reads
     * through it on every use.
     */
    val mediaPlayManagerLazy: DeferredValue2<ISeaPdpMediaControlService?> = LazyFactory2.deferred {
        SeaPdpMediaControlServiceImpl(16, scene)
    }

    private val mediaPlayManager: ISeaPdpMediaControlService? get() =  mediaPlayManagerLazy.value as ISeaPdpMediaControlService?

    var pdpVideoViewLifecycleListener: PdpVideoViewLifecycleListener? = null

    companion object {
        private val kvStore: Keva = Keva.getRepo("ecom_keva_store")
        /**
         * Read once when the companion initializes, so changing the stored key later has no effect
         * on a running process.
         */
        private val debugViewEnable: Boolean =
            kvStore.getBoolean("_debug_mix_mall_live_video_debug_view", false)
    }

    /**
     * Every assignment runs logState, so each player callback that sets status also passes the
     * debug check.
     */
    private var status: String? = "__unknow__"
        set(value) { field = value; logState() }
    private var trigger: String? = "__unknow__"

    fun setTrigger(v: String) { trigger = v; logState() }

    private fun logState() {
        if (!debugViewEnable) return
        val sb = StringBuilder()
        sb
            .append("trigger:$trigger").append("\n")
            .append("status:$status").append("\n")
            .append("ratio:$ratio").append("\n")
    }

    override val isSinglePlayer: Boolean
        get() = singlePlayerFlag

    override val ecVideoSingleManager: SeaVideoSingleManager
        get() = EcSeaPdpVideoViewOptExperiment.getSingleManager()

    var videoStateChangedCallback: BooleanListener4? = null

    val mediaSrc: String?
        get() = src

    override val videoEnterFrom: String?
        get() = enterFrom

    val videoId: String?
        get() = aweme?.aid

    /**
     * Yields a single "gec" entry only when vodSceneTag has text, and null rather than an empty
     * map otherwise.
     */
    override val videoSceneTag: Map<String, String>?
        get() = if (vodSceneTag.hasText()) mapOf("gec" to (vodSceneTag ?: "")) else null

    override val videoTag: String?
        get() = vodTag

    private val ratio : String = "__unknow__"

    /**
     * Volatile so the check in onStartPlay sees writes from other threads; it is cleared on
     * destroy and whenever setSrc gets a different URL.
     */
    @Volatile
    var playerReady = false

    private var attached: Boolean = false

    var scrollObservable = false

    // 播放器内部逻辑
    // -------------------------------------------------
    var pauseReason = 0

    // host-lifecycle
    var playingWhenHostPause: Boolean? = null

    // 不可见
    var scrollInVisibleByBlack = false
    /**
     * Null until the first progress tick, then holds the remaining whole seconds.
     */
    var countdownSeconds: Int? = null

    // track
    var enterFrom: String? = null

    // vod
    var vodTag: String? = null
    var vodSceneTag: String? = null

    override fun onStartPlay() {
        if (!playerReady) {
            return
        }
        super.onStartPlay()
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun onDestroyView() {
        // Cleared before superclass teardown so a start request arriving during destroy is dropped
        // by onStartPlay.
        playerReady = false
        GateOscar.isEnabled()
        super.onDestroyView()
        if (debugViewEnable) setTrigger("release")
    }

    fun pauseMedia(focusMode: FocusMode?) {
        SystemClock.elapsedRealtime()
        if (debugViewEnable) setTrigger("pauseMedia")
        // The local player pauses first, then the control service is told playback is off with the
        // given focus mode.
        pause()
        SystemClock.elapsedRealtime()
        mediaPlayManager?.playMedia(this, false, focusMode)
    }

    override fun onHostDestroy(owner: LifecycleOwner) {
        super.onHostDestroy(owner)
        ecVideoSingleManager.releaseScene(scene)
    }

    override fun onHostPause(owner: LifecycleOwner) {
        mediaPlayManager?.controlPlayback(LifecycleEvent.PAUSE)

        // 查询播放状态，结果未使用
        if (attached) {
            isPlaying
        }

        // Only the first host pause since the flag was last cleared is recorded, so a later pause
        // while already stopped cannot overwrite true with false.
        if (playingWhenHostPause == null) { // 以这一次为准
            playingWhenHostPause = isPlaying
        }
        // 先保存状态
        if (isPlaying) {
            // Assigned rather than OR-ed, so any bit 2 or 1 already present is dropped.
            pauseReason = 4 // 高优先级
            if (videoPlayer != null) {
                resetPlayback()
                pauseMedia(FocusMode.PASSIVE)
            }
        }
        pdpVideoViewLifecycleListener?.onPause()

    }

    override fun onHostResume(owner: LifecycleOwner) {
        pdpVideoViewLifecycleListener?.onResume()
        // 然后根据状态还原
        if (playingWhenHostPause == false) {
            restoreProgress()
        } else if (pauseReason and 4 != 0) {
            if (scrollInVisibleByBlack) {
                // A hidden view downgrades the host reason to 1 and is not restored here.
                pauseReason = 1 // 优先级低一个级别
            } else {
                pauseReason = 0
                restoreProgress()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // Only a detachment reason restores on reattach; when bit 2 is set, every other bit is
        // cleared too.
        if (pauseReason and 2 != 0) {
            pauseReason = 0
            restoreProgress()
        }
        if (debugViewEnable) setTrigger("onAttachedToWindow")
        // 检查视频是否已填充
        if (height == 0) {
            // With no height yet, a posted runnable lays the view out as a zero-size box at its
            // current center, e.g. bounds 0,0,100,0 become 50,0,50,0.
            HandlerHook.viewPost(this, Runnable {
                layout((left + right) / 2, (top + bottom) / 2, (left + right) / 2, (top + bottom) / 2)
            });
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        if (isPlaying) {
            // Set only when playing, so detaching an already paused view keeps its earlier reason.
            pauseReason = 2
            pauseMedia(FocusMode.PASSIVE)
        }
        if (debugViewEnable) setTrigger("onDetachedFromWindow")
    }

    override fun pause() {
        if (debugViewEnable) setTrigger("pause")
        super.pause()
    }

    override fun getAwemeById(videoId: String?): Aweme? = queryAweme(videoId) as Aweme?

    override fun resetMediaState(callback: (() -> Unit)?) {
        // After the superclass reset, the control service is told to play this view with no focus
        // mode.
        super.resetMediaState(callback)
        mediaPlayManager?.playMedia(this, true, null)
    }

    fun restoreProgress() {
        if (videoPlayer == null) return
        val id = videoId
        // A missing id and a missing entry both count as progress 0.
        val progress = if (id != null) ProgressCache.progressMap[id] else null
        // Zero or negative progress resets from the start without calling setInitTime.
        if ((progress ?: 0) <= 0) {
            // 没有缓存或者看到最前头了
            // 进度0情况下，复位媒体资源是ok的
            resetMediaState(null)
            return
        }

        // 设定缓存进度
        setInitTime(progress ?: 0)

        resetMediaState(null)

        // The entry is removed after use, so a later restore for the same video starts from 0.
        val videoId = videoId
        (ProgressCache.progressMap as MutableMap<String?, Int>).remove(videoId)
    }

    override fun onPlayCompleted(playId: String?) {
        status = "onPlayCompleted"
        // Stale play ids stop here, after status has already been updated.
        if (!checkPlayId(playId)) return
        // The event reports the count before the increment, so the first completion reports times
        // 0.
        val times = completeCount
        completeCount = times + 1
        reportEvent("onCompleted", hashMapOf("times" to times))
        // Loops by seeking to 0 and restarting with active focus unless another scene holds the
        // single player or looping is disabled.
        if (ecVideoSingleManager.isOtherPlaying(scene) || loopDisabled) {
            return
        }
        resetPlayback()
        videoPlayer?.seek(0f)
        onStartPlay()
        mediaPlayManager?.playMedia(this, true, FocusMode.ACTIVE)
    }

    override fun onPlayFailed(error: PlayError) {
        status = "onPlayFailed  $error"
        super.onPlayFailed(error)
        checkPlayId(error.playId)
    }

    override fun onPlaying(playId: String?) {
        status = "onPlaying"
        val defaultModel = EcSeaPdpVideoViewOptExperiment.defaultModel
        if(!EcSeaPdpVideoViewOptExperiment.isPlayOptEnabled) {
            PlaybackFlags.isPlayingFlag = false
        }
        super.onPlaying(playId)
        // A start that follows a host pause of a non-playing view is paused again and the flag
        // cleared, so the next host pause records afresh.
        if (playingWhenHostPause == false) {
            pauseMedia(FocusMode.PASSIVE)
            playingWhenHostPause = null
            return
        }

        if (!checkPlayId(playId)) return
    }

    override fun onRenderFirstFrame(info: FirstFrameInfo?) {
        status = "onRenderFirstFrame"
        manuallyPaused = false
        super.onRenderFirstFrame(info)
    }

    override fun onMuteChanged(muted: Boolean) {
        // The mute flag is stored and applied before the callback sees the new value.
        isMuted = muted
        updateMuteState()
        videoStateChangedCallback?.onChanged(muted)
    }

    override fun setPoster(url: String?) {
        // 切换poster重置由渐变引起的alpha
        if (poster != url) {
            posterView.tag = null
            ViewUtils5.setViewAlpha(posterView, 0f)
            surfaceView?.let { ViewUtils5.setSurfaceAlpha(it, 0f) }
        }
        super.setPoster(url)
    }

    override fun setSinglePlayer(single: Boolean) {
        super.setSinglePlayer(single)
    }

    override fun setSinglePlayerScene(singlePlayerScene: String?) {
        super.setSinglePlayerScene(singlePlayerScene)
    }

    override fun setSrc(url: String?) {
        SystemClock.elapsedRealtime()
        // 切换新视频地址
        if (src != url) playerReady = false
        super.setSrc(url)
        SystemClock.elapsedRealtime()
    }

    override fun loadCover(view: RemoteImageView, link: String?) {
        view.resetImage()
        ImageSceneUtils.reportScene(link, ImageScene.SHOP_MALL_VIDEO_CARD, null, null, false, false, null, null)

        val scene = ImageScene.SHOP_MALL_VIDEO_CARD
        // The preloaded size applies only when forced resizing is on and the registry has an entry
        // for this scene; otherwise the request keeps its default size.
        val size =
            if (LynxConfig.settings.enableLynxForceResize) PreloadRegistry3.getPreloadMap()[scene.getValue()] as Size? else null
        val request = ImageLoader11.request(link)

        if (size != null) {
            request.overrideWidth = (size.width)
            request.overrideHeight = (size.height)
        }

        request.imageView = view

        ViewUtils5.submitRequest(request)
    }


    fun setMutedPlay(muted: Boolean, focusMode: FocusMode?) {
        isMuted = muted
        mediaPlayManager?.unloadMedia(this, muted, focusMode)
    }

    override fun onPausePlay(playId: String?, pi: PlayInfo?) {
        status = "onPausePlay"
        UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, playId, pi)
        checkPlayId(playId)
    }

    override fun onRenderFirstFrame(playId: String?, info: FirstFrameInfo?) {
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, playId, info)
        checkPlayId(playId)
    }

    override fun onPlayProgressChange(playId: String?, position: Long, duration: Long) {
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, playId, position, duration)
        status = "onPlayProgressChange $position"
        if (!checkPlayId(playId)) return
        // Seeded once from the total duration, e.g. 15500 ms gives 15.
        if (countdownSeconds == null) {
            countdownSeconds = try {
                (duration / 1000).toInt()
            } catch (ex: Exception) {
                ErrorReporter22.report("updateCountdownTime error: $duration")
                0
            }
        }
        // Example: position 4200 of 15500 leaves 11300 ms, giving 11; a position past the duration
        // clamps to 0, and position 0 skips the update.
        if (position > 0) {
            val n = duration - position
            val value = if (n < 0) 0L else n
            val newSeconds = try {
                (value / 1000).toInt()
            } catch (ex: Exception) {
                ErrorReporter22.report("updateCountdownTime error: $n")
                0
            }
            val seconds = countdownSeconds
            if (seconds != null) {
                // For whole seconds a difference of at least 1 means any change, so every new
                // value is stored.
                if (abs(newSeconds - seconds) >= 1) {
                    countdownSeconds = newSeconds
                }
            }
        }
    }

    fun getItemView(): PdpVideoView {
        return this
    }

    fun setDuration(duration: Double?) {
    }

    fun setPlayEnd(end: Boolean) {
    }

    fun setClickPlayWhenHalfScreen(enable: Boolean) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
