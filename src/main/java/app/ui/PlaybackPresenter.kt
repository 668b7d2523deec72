/*
 * Drives the editor's preview player for playback, pause, seeking and looped or one-shot range
 * playback, and reports state through LiveData, events and the main view-model bus. Most
 * player-facing calls first check isEditorReady and otherwise return silently, and every player
 * call uses a safe call, so a null player turns them into no-ops. Seeks funnel into seekInternal,
 * which passes the time through positionMillisToMicros before calling the player. Range state
 * lives in loopStartUs, loopEndUs, timeRangeSet and isCurrentLoop; setTimeRange, setRange and
 * playRange apply it, and stopPlayback clears it. Listeners must be attached through bindPlayer or
 * onVisibilityChanged(true) after setPlayer.
 */
package app.ui

import adapters.RunnableAdapter
import android.graphics.PointF
import android.os.Looper
import android.util.Size
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.math.abs

/**
 * PlaybackPresenter — Handles playback control: play, pause, seek, range playback.
 */
class PlaybackPresenter(
    @JvmField val host: EditorContext
) : EditPlayer {

    // Playback state
    @Volatile
    override var isPlaying = false

    /**
     * Last display rectangle given to setDisplayState, stored in the order x, y, w, h; null until
     * that method first runs.
     */
    @Volatile
    override var displayBounds: FloatArray? = null

    /**
     * Stays null until setPlayer; setting it attaches no listeners, so bindPlayer must follow for
     * seek and state callbacks to arrive.
     */
    @JvmField
    var player: EditorBridge? = null

    // Range playback
    var timeRangeSet = false
    /**
     * Range end in microseconds; playRange converts it with positionMicrosToMillis to compare
     * against the millisecond position.
     */
    var loopEndUs = 0L
    /**
     * Range start in microseconds, sent to setPlayRange and used as the seek target when playRange
     * rewinds.
     */
    var loopStartUs = 0L
    /**
     * When true, startPlayback goes through playRange instead of a plain play, and pause keeps the
     * range in place.
     */
    var isCurrentLoop = false

    /**
     * onVisibilityChanged posts -1 here when the view is hidden, so observers must treat negative
     * values as no position.
     */
    val positionLiveDataInternal = MutableLiveData<Long>()

    val stateLiveDataInternal = MutableLiveData<PlaybackState4>()

    override val positionLiveData: MutableLiveData<Long>
        get() = positionLiveDataInternal

    override val stateLiveData: MutableLiveData<PlaybackState4>
        get() = stateLiveDataInternal

    init {
        ArrayList<Any>()
    }

    override val seekRequests = MutableEvent<Long>()

    // 设置或停止区间播放
    override val rangeRequests = MutableEvent<Pair<Long, Long>?>()

    @Volatile
    var pendingActions = CopyOnWriteArrayList<() -> Unit>()

    val lock = Any()

    init {
        BPEAHandler(Looper.getMainLooper())
    }

    @JvmField
    var isActive: Boolean = true

    /** Whether nlePlayer dataSource is enabled */
    @JvmField
    var dataSourceEnabled: Boolean = true

    /** Player callbacks */
    val listeners = CopyOnWriteArrayList<PlayerCallback2>()
    val observers = CopyOnWriteArrayList<CompleteListener>()

    @JvmField
    var isReady: Boolean = true

    /**
     * Registered only as the seek listener in addListeners; unbindPlayer and
     * onVisibilityChanged(false) clear it by passing null.
     */
    val positionListener = PositionListener3(this)

    val stateListener = ProgressCallback2(this)

    val playerCallback = CompletionCallback(this)

    /**
     * Both conditions must hold; a released or dead editor makes every guarded method return
     * early.
     */
    fun isEditorReady() = host.isEditorAlive && !host.isEditorReleased

    /** Current position in milliseconds */
    override val position: Long
        get() {
            if (!isEditorReady()) return 0L
            // The player value is divided by 1000, so 2,500,000 from the player reads as 2500;
            // with no player it reads 0.
            return (player?.currentPosition ?: 0L) / 1000
        }

    /** Total duration in milliseconds */
    override val duration: Long
        get() {
            if (!isEditorReady()) return 0L
            return (player?.duration ?: 0L) / 1000
        }

    /**
     * Callbacks are detached first; release and destroy are skipped while host.isReleasing is set.
     */
    override fun onDestroy() {
        if (!isEditorReady()) return
        player?.removeCallback(playerCallback)
        player?.removeCallback(stateListener)
        if (!host.isReleasing) {
            player?.release()
            player?.destroy()
        }
    }

    override fun refreshSegment(segment: NLETrackSlot) {
        // Any slot whose content matches neither check throws instead of being ignored.
        if (NLESegmentSticker.LIZLLL(segment.LJIJJLI()) != null || NLESegmentTextTemplate.LIZLLL(segment.LJIJJLI()) != null) {
            host.editorSession?.stickerInfoManager?.stopAnimationPreview()
        } else {
            throw IllegalStateException("only support NLESegmentSticker and NLESegmentTextTemplate")
        }
    }

    /**
     * Each callback is removed before being added, so repeated binds or visibility changes never
     * register a callback twice.
     */
    private fun addListeners() {
        player?.setSeekListener(positionListener)
        player?.removeCallback(playerCallback)
        player?.removeCallback(stateListener)
        player?.addCallback(playerCallback, false)
        player?.addCallback(stateListener, true)
    }

    override fun bindSurface(view: SurfaceView) {
        player?.setSurface(view.holder.surface, true)
        player?.setSurfaceSize(view.width, view.height)
    }

    override fun onTrackSlotChanged(slotIndex: Long, track: NLETrack, segment: NLETrackSlot) {
        player?.refreshKeyframeInfo(slotIndex, track, segment)
    }

    override fun updateCanvas() {
        host.editorSession?.setCanvasProvider(EditorUtils.getCanvasProvider(host))
    }

    override fun bindPlayer() = addListeners()

    override fun unbindPlayer() {
        player?.setSeekListener(null)
        player?.removeCallback(playerCallback)
        player?.removeCallback(stateListener)
    }

    override fun seekToPosition(time: Long, listener: PositionListener?) {
        moveTrackToPosition(time, listener)
    }

    // 移动轨道位置
    override fun moveTrackToPosition(
        time: Long,
        listener: PositionListener?
    ) {
        // Negative times are dropped before the readiness check and before the event is tracked.
        if (time < 0) return
        if (!isEditorReady()) return
        EditorUtils.trackEvent(host, "move_track_to_position", time)
        // The incoming time is converted with positionMicrosToMillis because seekWithCallback
        // takes the millisecond scale.
        seekWithCallback(time.positionMicrosToMillis(), listener)
    }

    /**
     * Uses the LastSeek flag so seekInternal still builds a result handler, here around the no-op
     * callback.
     */
    override fun seek(time: Long) {
        seekInternal(time, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, NoopSeekCallback)
    }

    override fun seekWithCallback(time: Long, callback: PositionListener?) {
        seekInternal(time, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, callback)
    }

    override fun seekInternal(time: Long, seekFlag: SeekFlag, callback: PositionListener?) {
        Logger.log(TAG_SEEK, "seek, thread=${ThreadUtils.currentThread().name} position=$time seekFlag=$seekFlag")
        if (!isEditorReady()) return
        // Playback is marked stopped before the seek is issued, whatever the seek's outcome.
        isPlaying = false
        var succeed: Int? = null
        // Only LastSeek seeks get a SeekResultHandler; any other flag passes null and gets no
        // result report.
        val realCb = if (seekFlag == SeekFlag.EDITOR_SEEK_FLAG_LastSeek) SeekResultHandler(this, callback) else null
        if (realCb != null) {
            duration
        }
        succeed = player?.seekWithCallback(
            time.positionMillisToMicros(),
            seekFlag,
            realCb
        )
        Logger.log(
            TAG_ANR_OPT,
            "seekTime, thread=${ThreadUtils.currentThread().name}"
        )

        // Any result other than 0 counts as failure, including null when there is no player, and
        // the handler then gets -1.
        if (succeed != 0) {
            realCb?.onResult(-1)
        }
    }

    override fun flushSeekCommand() {
        player?.flushSeek()
        Logger.log(TAG_ANR_OPT, "flushSeekCmd1, thread=${ThreadUtils.currentThread().name}")
    }

    /**
     * The time goes to seekInternal unconverted, so callers pass milliseconds like seek does.
     */
    override fun seekAndNotify(time: Long, forceAsync: Boolean?, onCompleted: () -> Unit) {
        if (!isEditorReady()) {
            return
        }

        seekInternal(time, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, NotifyingSeekListener(forceAsync, onCompleted, 11))
    }

    override fun seekFromHost(
        pxSpeed: Float,
        durationSpeed: Float,
        time: Long,
    ) {
        Logger.log(
            TAG_SEEK,
            "seek, thread=${ThreadUtils.currentThread().name} position=$time seekPxSpeed=$pxSpeed seekDurationSpeed=$durationSpeed"
        )
        if (!isEditorReady()) return
        isPlaying = false
        // The OnGoing flag means no result handler is built, unlike seekInternal's LastSeek path;
        // the speeds are passed through as given.
        player?.seekWithSpeed(time.positionMillisToMicros(), SeekFlag.EDITOR_SEEK_FLAG_OnGoing, durationSpeed, pxSpeed)
        Logger.log(
        TAG_ANR_OPT, "seekWithSpeed1, thread=${ThreadUtils.currentThread().name}")
    }

    override fun startPlayback(isManual: Boolean) {
        // Looping delegates to playRange before the readiness check, which playRange performs
        // itself.
        if (isCurrentLoop) {
            playRange(false)
            return
        }
        if (!isEditorReady()) {
            return
        }

        isPlaying = true
        // An automatic start near the end rewinds first: duration 10000 and position 9960 leave
        // 40, under 50, so the frame is cleared and playback seeks to 0.
        if (!isManual && duration - position < 50) {
            refreshCurrentFrame(null)
            seek(0)
        }
        player?.play()
        // 反馈主界面播放状态
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
            .postValue(1)
    }

    override fun pause(isPauseMainLooper: Boolean) {
        if (!isEditorReady()) {
            return
        }
        EditorUtils.trackFlag(host, "is_play_while_exit_edit", isPlaying)
        position
        player?.pause()
        isPlaying = false
        // A one-shot range (set but not looping) is removed on pause; a loop survives pause.
        if (timeRangeSet && !isCurrentLoop) {
            stopPlayback()
        }
        // LiveData 通知播放暂停
        if (!isPauseMainLooper) {
            // postValue delivers later from any thread, while setValue updates at once and must
            // run on the main thread.
            LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
                .postValue(0)
        } else {
            LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
                .setValue(0)
        }
    }

    override fun prepare() {
        if (isEditorReady()) {
            player?.prepare()
        }
    }

    override fun setRange(startUs: Long, endUs: Long, loop: Boolean, force: Boolean) {
        // Replaces the loop bounds and mode, then playRange applies them; force makes it seek to
        // the range start.
        loopStartUs = startUs
        loopEndUs = endUs
        isCurrentLoop = loop
        playRange(force)
    }

    override fun refreshCurrentFrame(positionUs: Int?) {
        if (!isEditorReady()) return
        // A given position refreshes that frame; null clears the displayed frame instead.
        positionUs?.apply { player?.refreshFrameAt(this) } ?: player?.clearFrame()
        Logger.log(TAG_ANR_OPT, "refreshCurrentFrame, thread=${ThreadUtils.currentThread().name}")
    }

    override fun addObserver(observer: CropPlayerListener) {
        observers.add(observer)
    }

    override fun setDataSource(model: NLEModel, preAsync: Boolean, seek: () -> Unit) {
        // While disabled by setDataSourceEnabled(false) the model is ignored and the seek lambda
        // never runs.
        if (!dataSourceEnabled) return
        Logger.log(TAG_ANR_OPT, "setDataSourceV1")
        val task = AwS254S0300000_8(this, model, seek, 27)
        // With preAsync the task is posted to host.uiHandler and this returns before it runs;
        // otherwise it runs inline.
        if (preAsync) {
            ThreadUtils.postSafely(host.uiHandler, RunnableAdapter(task, 132))
            return
        }
        task.invoke()
    }

    override fun removePendingAction(function: () -> Unit) {
        pendingActions.remove(function)
    }

    override fun removeObserver(observer: CompleteListener) {
        observers.remove(observer)
    }

    /**
     * Fits the canvas ratio inside the host surface's current size; with no surface both sides are
     * 0.
     */
    override fun getCanvasSize(): Size {
        val widthPx = host.surfaceView?.width ?: 0
        val heightPx = host.surfaceView?.height ?: 0
        return fitSizeToRatio(
            ratio = EditorUtils.getCanvasProvider(host).getCanvasRatio(),
            regionWidth = widthPx,
            regionHeight = heightPx
        )
    }

    override fun setTimeRange(startUs: Long, endUs: Long, forceSeek: Boolean) {
        if (forceSeek) {
            // seekToPosition treats startUs as microseconds and converts it before seeking.
            seekToPosition(startUs, NoOpIntListener)
        }
        timeRangeSet = true
        loopStartUs = startUs
        loopEndUs = endUs
        // Marking both flags means a later playRange will not send the range to the player again.
        isCurrentLoop = true
        player?.setPlayRange(startUs, endUs, PlayRangeMode.EDITOR_TIMERANGE_FLAG_AFTER_SPEED)
    }

    override fun playCurrentRange() {
        if (isEditorReady()) {
            val arrayLongArrayOf = LongArray(2)
            host.fillPlayRange(arrayLongArrayOf)
            // Trims the host's range inward: [0, 5,000,000] becomes [1000, 4,970,000], played once
            // with a forced seek to its start.
            setRange((arrayLongArrayOf[0] + 1000), (arrayLongArrayOf[1] - 30000), false, true)
        }
    }

    override fun addListener(listener: PlayerCallback2) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PlayerCallback2) {
        listeners.remove(listener)
    }

    override fun stopPlayback() {
        if (timeRangeSet) {
            // Position is in milliseconds, which is what seek expects, so playback stays where it
            // was after the range is dropped.
            val curPos = position
            // The bounds 0 and -1 are what this class sends to remove the play range.
            player?.setPlayRange(0, -1, PlayRangeMode.EDITOR_TIMERANGE_FLAG_AFTER_SPEED)
            seek(curPos)
        }
        timeRangeSet = false
        isCurrentLoop = false
        // Posting null tells rangeRequests observers the range has ended; playRange posts the
        // bounds instead.
        rangeRequests.post(null)
    }

    /**
     * Duplicates are detected by equals, so a lambda re-created on each call is not recognised as
     * the same action.
     */
    override fun addPendingAction(function: () -> Unit) {
        // remove duplicate actions
        if (pendingActions.contains(function)) {
            return
        }
        pendingActions.add(function)
    }

    // Seeks to the range start when forced or near the range end, otherwise to the current position if the range was just applied
    fun playRange(forceSeekToStart: Boolean) {
        if (!isEditorReady()) return
        rangeRequests.post(Pair(loopStartUs, loopEndUs))
        val rangeApplied: Boolean
        // A loop already installed by setTimeRange is not sent again; otherwise the bounds are
        // applied now and rangeApplied records it.
        if (isCurrentLoop && timeRangeSet) {
            rangeApplied = false
        } else {
            player?.setPlayRange(loopStartUs, loopEndUs, PlayRangeMode.EDITOR_TIMERANGE_FLAG_AFTER_SPEED)
            rangeApplied = true
        }
        timeRangeSet = true
        // With loopEndUs 5,000,000 (5000 ms) and position 4980, only 20 ms remain, under 30, so it
        // seeks to the start; with more left it seeks to the current position only if the range
        // was just applied.
        val seekTime: Long? = if (!forceSeekToStart && loopEndUs.positionMicrosToMillis() - position >= 30L) {
            if (rangeApplied) position else null
        } else {
            loopStartUs.positionMicrosToMillis()
        }
        // Pending seek commands are flushed before the new seek is issued.
        player?.flushSeek()
        val onSeekDone = AwS535S0100000_8(this, 1267)
        // With no seek needed the completion runs at once instead of waiting for a seek result.
        if (seekTime == null) {
            onSeekDone.invoke()
            return
        }
        seekWithCallback(seekTime, RunnableSeekListener(onSeekDone, 15))
    }

    override fun setPlayer(player: EditorBridge?) {
        this.player = player
    }

    override fun hasTimeRange(): Boolean {
        return timeRangeSet
    }

    override fun setDataSourceEnabled(enabled: Boolean) {
        dataSourceEnabled = enabled
    }

    override fun setActive(active: Boolean) {
        this.isActive = active
    }

    override fun setReady(ready: Boolean) {
        this.isReady = ready
    }

    override fun setMuted(sampling: Boolean) {
        // The flag is forwarded as given to the session player's setSkipNextSeek.
        host.editorSession?.getNlePlayer()?.setSkipNextSeek(sampling)
    }

    override fun setDisplayState(
        x: Float,
        y: Float,
        w: Float,
        h: Float,
        wpt: FiveArgCallback<in SurfaceView, in Float, in Float, in Float, in Float, Unit>
    ) {
        displayBounds = floatArrayOf(x, y, w, h)
        val editorSession = host.editorSession
        val frameExtractor = editorSession?.getFrameExtractor()
        val videoSize = if (editorSession != null && frameExtractor != null)
            frameExtractor.getVideoSize()
        else PairIntInt(0, 0)
        // Returns when either videoSize component is 0, which also covers a missing session or
        // extractor via PairIntInt(0, 0); displayBounds is still updated.
        if (videoSize.LIZ() == 0 || videoSize.LIZIZ() == 0) return
        val widthScale = FloatHolder()
        widthScale.element = w / videoSize.LIZ().toFloat()
        val heightScale = FloatHolder()
        heightScale.element = h / videoSize.LIZIZ().toFloat()

        val windowWidth = host.surfaceView?.width ?: 0
        val windowHeight = host.surfaceView?.height ?: 0

        val windowCenterPoint = PointF(windowWidth / 2f, windowHeight / 2f)

        // 计算显示区域中心点的偏移值
        val dx = -(windowCenterPoint.x - w / 2f - x).toInt()
        // Same centre offset vertically but not negated: window height 1920, h 960, y 0 gives 960
        // - 480 - 0 = 480.
        val dy = windowCenterPoint.y - h / 2 - y

        // Unless the setting is exactly true, the transform is applied through the frame extractor
        // and the surface path is skipped.
        if (SettingsManager3.getValue(SettingKey.ENABLE_SURFACE_VIEW_PROPERTY_API) != true) {
            host.editorSession?.getFrameExtractor()
                ?.setTransform(widthScale.element, heightScale.element, 0f, dx, dy.toInt())
            Logger.log(TAG_ANR_OPT, "setDisplayState, thread=${ThreadUtils.currentThread().name}")
            return
        }
        val surfaceView = host.surfaceView ?: return
        val callbackRun = DisplayStateRunnable(
            widthScale,
            heightScale,
            this,
            windowWidth,
            windowHeight,
            w,
            h,
            windowCenterPoint,
            dy,
            dx,
            surfaceView,
            wpt
        )
        // Runs inline on the main thread; from any other thread the work is posted to the main
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callbackRun.invoke()
        } else {
            MainThreadHelper.post(AwS535S0100000_8(callbackRun, 1268))
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            addListeners()
        } else {
            player?.setSeekListener(null)
            player?.removeCallback(playerCallback)
            player?.removeCallback(stateListener)
            // Hidden views detach every callback and publish -1 so position observers can reset.
            positionLiveDataInternal.postValue(-1L)
        }
    }

    companion object {

        private const val TAG_SEEK = "SeekingLog"
        private const val TAG_ANR_OPT = "EP_ANR_OPT"

        @JvmStatic
        fun fitSizeToRatio(ratio: Float, regionWidth: Int, regionHeight: Int): Size {
            val regionWidthF = regionWidth.toFloat()
            val regionHeightF = regionHeight.toFloat()

            if (regionWidthF / regionHeightF > ratio) {
                //目标高度不能超出画布高度
                val targetWidth = regionHeightF * ratio
                // A non-finite result falls back to 720x1280; a zero region width with ratio 0
                // makes 0/0 NaN on the other branch and takes that fallback too.
                if (abs(targetWidth) <= Float.MAX_VALUE) {
                    return Size(targetWidth.toInt(), regionHeight)
                }
                return Size(720, 1280)
            }
            //目标宽度不能超出画布宽度
            val targetHeight = regionWidthF / ratio
            if (abs(targetHeight) <= Float.MAX_VALUE) {
                return Size(regionWidth, targetHeight.toInt())
            }
            return Size(720, 1280)
        }

    }
}
