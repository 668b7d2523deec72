/*
 * Runs a periodic loop on its own handler thread that picks a game-recognition infer module for
 * the room and drives frame capture for it. Message 1 is the only tick. handleMessage first acts
 * on the switcher's state: 0 checks whether the fusion id changed, and 2 chooses a module from the
 * fusion id and then resets to 0. It then decides whether to start capture, wait until the
 * module's next infer time, capture the next frame, or dispatch an empty offloaded frame. start
 * and onPauseChanged set up or pause the FrameHandlerV2 that feeds captureHost, and stop reports
 * counters and tears down the timer, thread and capture.
 */
package app.ui

import Y.LiveActionConsumer2
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bytedance.android.livesdk.livesetting.game.GameBroadcastFusionIdFixedTimeSetting
import com.bytedance.android.livesdk.livesetting.game.GameClientCloudModelChangeCountThresholdSetting
import com.bytedance.android.livesdk.livesetting.game.GameClientModelChangeCountThresholdSetting
import com.bytedance.android.livesdk.livesetting.game.GameFrameFunctionSwitcherSetting
import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.GameRestRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.VirtualSexualFunctionSwitcherSetting
import com.bytedance.android.livesdk.livesetting.game.VirtualSexualRecognitionGamesListSetting
import com.bytedance.android.livesdk.livesetting.game.VirtualSexualRecognitionGamesOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * room is only passed to the switcher; the module choice in handleMessage reads the switcher's own
 * room.
 */
class GameBroadcastAIManagerV2(
    room: Room
) : GameInferCallback, Handler.Callback {

    /**
     * Holds the loop state, the active infer module, the reporter and the fusion-id holder; every
     * branch of handleMessage reads or writes it.
     */
    val state = InferModuleSwitcher(room)

    /**
     * Each FrameHandlerV2 is built around this host, and handleMessage also dispatches the empty
     * offloaded frame to it directly.
     */
    val captureHost = CaptureHost(this)

    /**
     * Null until capture starts and after stop; every start builds a new one after releasing the
     * old one.
     */
    var frameHandler: FrameHandlerV2? = null

    /**
     * Set while the handler initializer runs and cleared by stop, which quits it so its looper
     * stops processing ticks.
     */
    var thread: HandlerThread? = null

    /**
     * Because thread is still null when this initializer runs, the first branch starts a new
     * HandlerThread and binds a BPEAHandler to its looper with this class as callback; the first
     * tick is queued after the fusion-id fixed-time setting, in milliseconds.
     */
    val handler: BPEAHandler? = if (thread == null) {
        HandlerThread("GameBroadcastAIManagerTagV2").also {
            thread = it
            it.start()
        }.run {
            val looper = looper
            if (looper != null) BPEAHandler(looper, this@GameBroadcastAIManagerV2) else null
        }
    } else {
        thread?.looper?.let {
            BPEAHandler(it, this@GameBroadcastAIManagerV2)
        }
    }?.also {
        ViewUtils5.sendDelayed(it, Message.obtain().apply {
            what = 1
        }, GameBroadcastFusionIdFixedTimeSetting.getValue().toLong())
    }

    /**
     * Remembered by start so handleMessage can restart capture when the frame handler is missing.
     */
    var liveStream: LiveStreamBase? = null

    /**
     * Orientation passed to start (true means landscape), reused when handleMessage restarts
     * capture.
     */
    var pendingFlag = false

    /**
     * Counters are reported first, then the pending fusion-id timer is disposed, queued ticks are
     * removed and the thread is quit before the frame handler is released.
     */
    override fun stop(liveStream: LiveStreamBase) {
        CommonParams6.params?.let {

        }
        state.run {
            // Appends retryCount and the cloud-change fallbackCount bumped in handleMessage to the
            // reporter before the final dynamic_model_modify report with the last fusion id.
            reporter?.let {
                val retry = retryCount
                val fallback = fallbackCount
                it.results.append(retry)
                it.subResults.append(fallback)
            }
            reporter?.report(null, null, "dynamic_model_modify", stateHolder.lastFusionId, true)
        }
        state.stateHolder.disposable?.dispose()
        handler?.removeCallbacksAndMessages(null)
        thread?.quit()
        thread = null
        frameHandler?.release(liveStream)
        frameHandler = null
    }

    /**
     * Stores the stream and orientation before starting, because handleMessage later restarts
     * capture from these fields.
     */
    override fun start(liveStream: LiveStreamBase, isLandscape: Boolean) {
        this.liveStream = liveStream
        this.pendingFlag = isLandscape
        startFrameHandler(liveStream, isLandscape)
    }

    /**
     * Pausing only sets the paused flag on the current frame handler and keeps it; resuming goes
     * through start, which releases that handler and builds a new one.
     */
    override fun onPauseChanged(isPause: Boolean, liveStream: LiveStreamBase, isLandscape: Boolean) {
        if (isPause) {
            frameHandler?.let {
                it.paused.set(true)
                CommonParams6.params?.let {

                }
            }
        } else {
            start(liveStream, isLandscape)
        }
    }

    /**
     * Does nothing unless the frame setting is on and the switcher already has an infer module,
     * and a null stream is skipped; otherwise any previous handler is released before a new
     * unpaused one is created.
     */
    fun startFrameHandler(liveStream: LiveStreamBase?, isLandscape: Boolean) {
        if (GameFrameFunctionSwitcherSetting.isEnable() && state.inferModule != null) {
            CommonParams6.params?.let {

            }
            liveStream?.let { stream ->
                frameHandler?.release(stream)
                FrameHandlerV2(captureHost).also {
                    frameHandler = it
                    it.paused.set(false)
                }.apply {
                    // Capture is requested at 640x360; for portrait the frames are rotated 90
                    // degrees and the handler's format is set to 1, which handleMessage later
                    // copies into the empty offloaded frame.
                    val extras = Bundle()
                    extras.putInt("mode", 2)
                    extras.putInt("scene", 2)
                    extras.putInt("width", 640)
                    extras.putInt("height", 360)
                    if (!isLandscape) {
                        extras.putFloat("rotation", 90f)
                        format = 1
                    }
                    stream.startCapture(extras, listener, this)
                    // Queues the next tick 5 s later; handleMessage returns right after calling
                    // this method, so this is the loop's only follow-up on that path.
                    handler?.let {
                        ViewUtils5.sendDelayed(it, Message.obtain().apply {
                            what = 1
                        }, 5000)
                    }
                }
            }
        } else {
            CommonParams6.params?.let {

            }
        }
    }

    /**
     * Removing pending what 1 messages first keeps at most one tick queued whenever a path below
     * queues another.
     */
    override fun handleMessage(msg: Message): Boolean {
        handler?.removeMessages(1)
        when (state.state) {
            // State 0: on a changed fusion id the old timer is disposed before the new one
            // replaces it, so only one 20 s timer is ever pending.
            0 -> {
                val holder = state.stateHolder
                val fusionId = FusionIdTracker.currentFusionId()
                if (fusionId == holder.lastFusionId) {
                    holder.fusionIdListener.onSameFusionId()
                } else {
                    holder.disposable?.dispose()
                    holder.fusionIdListener.onFusionIdChanged()
                    CommonParams6.params?.let {

                    }
                    // Re-check the fusion id after a fixed 20 s delay
                    holder.disposable = RxStream.timer(20000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(ThreadSchedulers.forCaller(GameBroadcastAIManagerV2::class.java))
                        .observeOn(holder.scheduler)
                        .subscribe(LiveActionConsumer2(holder, fusionId, 3))
                }
            }
            // State 2 re-chooses the module unless the model has already changed more times than
            // the client threshold allows; either way the state falls back to 0 at the end.
            2 -> {
                if (state.modelChangeCount > GameClientModelChangeCountThresholdSetting.getValue()) {
                    CommonParams6.params?.let {

                    }
                } else {
                    state.run checkTag@{
                        val fusionId = stateHolder.lastFusionId
                        // Empty, "null" and "0" all count as no fusion id.
                        if (fusionId.isNullOrEmpty() || "null" == fusionId || "0" == fusionId) {
                            val liveRoom = room
                            if (liveRoom != null) {
                                val tagId = BroadcastMode.SCREEN_RECORD.gameTag?.id
                                // Without a fusion id, the rest module is still used when the
                                // screen-record game tag is a recognized rest tag and the app is
                                // in the foreground; otherwise the module is released.
                                if (tagId != null && GameRestRecognitionLiveSetting.isRecognitionLiveTag(tagId)
                                    && ServiceLocator26.getService(IHostAppContext::class.java).isAppForeground()) {
                                    Logger26.info("GameBroadcastAIManagerTagV2", "add rest time infer module of gameTag")
                                    switchToDynamic(liveRoom)
                                    ServiceLocator26.getService(ILiveGameService::class.java)
                                        .updateGameStatus(GameRestResult.REST, "g_broadcast_game_rest_status")
                                    inferModule?.let {
                                        InferModuleSwitcher.reportFusionId(it, fusionId)
                                    }
                                    // Leaves the block early so the fusion id reported just above
                                    // is not reported again below.
                                    return@checkTag
                                }
                            }
                            inferModule?.release()
                            inferModule = null
                            reporter?.also {
                                it.modelName = it.modelName
                            }
                        } else {
                            // Key-time recognition needs both the function switch and a fusion id
                            // that parses as a Long; a non-numeric id gives null and falls through
                            // to the later checks.
                            val keyId = if (GameKeytimeRecognitionLiveSetting.getValue().functionSwitcher) fusionId?.toLongOrNull() else null
                            if (keyId != null && GameKeytimeRecognitionLiveSetting.isRecognitionLive(keyId)) {
                                Logger26.info("GameBroadcastAIManagerTagV2", "add key time infer module")
                                val liveRoom = room
                                if (GameKeytimeRecognitionLiveSetting.getValue().functionSwitcher) {
                                    CommonParams6.params?.let {

                                    }
                                    val infer = inferModule
                                    // Only replaces the module when it is not already a key-time
                                    // one, so repeated state-2 passes keep a running key-time
                                    // module.
                                    if (infer !is GameKeytimeInferModule) {
                                        // The record spans the release of the old module
                                        // (markPart1) and the creation of the new one; the old
                                        // module's stored value ("unknow" if null) and offload
                                        // flag, both read after release, are handed to
                                        // startKeyTimeModule.
                                        val record = DurationRecord(System.currentTimeMillis())
                                        inferModule?.release()
                                        val inferValue = inferModule?.getStoredValue() ?: "unknow"
                                        record.markPart1(System.currentTimeMillis())
                                        val offload = inferModule?.isOffload() ?: false
                                        inferModule = null
                                        inferModule = GameKeytimeInferModule(liveRoom)
                                        applyDuration(record)
                                        startKeyTimeModule(record, inferValue, offload)
                                        reporter?.also {
                                            StringBuilderCache.release(StringBuilderCache.acquire()
                                                .append(ServiceLocator26.getService(ILiveGameService::class.java).getSceneModelName(SceneType10.KEY_TIME))
                                                .append("_dynamic"))
                                            it.modelName = it.modelName
                                        }
                                    }
                                }
                            } else if (VirtualSexualRecognitionGamesOptSetting.getValue() && VirtualSexualFunctionSwitcherSetting.isEnable()
                                && fusionId?.toLongOrNull()?.let { VirtualSexualRecognitionGamesListSetting.isRecognitionLive(it) } == true) {
                                // Reached when the opt setting and the switch are on and the
                                // fusion id is in the recognized games list.
                                Logger26.info("GameBroadcastAIManagerTagV2", "add game sexual infer module on gameSexualFusionTagOpt is true")
                                switchToSexual(room)
                            } else if (GameRestRecognitionLiveSetting.getValue().enableFunction
                                && fusionId?.toLongOrNull()?.let { GameRestRecognitionLiveSetting.isRecognitionLive(it) } == true) {
                                Logger26.info("GameBroadcastAIManagerTagV2", "add game rest infer module")
                                switchToDynamic(room)
                            } else if (!VirtualSexualRecognitionGamesOptSetting.getValue() && VirtualSexualFunctionSwitcherSetting.isEnable()) {
                                // With the opt setting off, the sexual module is chosen for any
                                // fusion id that reached this point, without the list check.
                                Logger26.info("GameBroadcastAIManagerTagV2", "add game sexual infer module")
                                switchToSexual(room)
                            } else {
                                // No rule matched: the module is released and left null, so the
                                // tick code below only queues a 5 s retry.
                                inferModule?.release()
                                inferModule = null
                                reporter?.also {
                                    it.modelName = it.modelName
                                }
                            }
                        }
                        // Reports the fusion id for whichever module is now active; skipped when
                        // there is none.
                        inferModule?.let {
                            InferModuleSwitcher.reportFusionId(it, fusionId)
                        }
                    }
                }
                // Resetting to 0 makes the next tick check the fusion id again instead of
                // re-choosing the module.
                state.state = 0
            }
            else -> {
                CommonParams6.params?.let {

                }
            }
        }
        val infer = state.inferModule
        var delay = 5000L
        if (infer != null) {
            // A module without a running frame handler restarts capture from the remembered
            // stream; with no stream the checks below still run.
            if (frameHandler == null) {
                liveStream?.let {
                    startFrameHandler(it, pendingFlag)
                    return true
                }
            }

            // When the module is not due yet, the next tick waits for its next infer time: a time
            // 1200 ms away gives a delay of 1200, while a time already past keeps the 5000 ms
            // default.
            if (!infer.shouldInfer()) {
                val interval = infer.getNextInferTime() - System.currentTimeMillis()
                if (interval > 0) {
                    delay = interval
                }
                StringBuilderCache.release(StringBuilderCache.acquire().append("do infer after ").append(delay).append("ms"))
                CommonParams6.params?.let {

                }
                val message = Message.obtain().apply {
                    what = 1
                }
                handler?.let {
                    ViewUtils5.sendDelayed(it, message, delay)
                    return true
                } ?: return true
            }
            CommonParams6.params?.let {

            }
            // Without the offload option the next frame is captured straight away and no tick is
            // queued on this path.
            if (!infer.isModelOffloadOptEnabled()) {
                frameHandler?.let {
                    it.captureNext()
                    return true
                } ?: return true
            }
            // Tracks changes of the host's cloud-model decision: each change bumps fallbackCount,
            // and once it exceeds the cloud threshold cloudFlag is set to true; with threshold 3
            // the fourth change does this without touching the module.
            state.run {
                val flag = ServiceLocator26.getService(ILiveGameService::class.java).shouldUseCloudModel(infer.getModelName())
                if (flag != cloudFlag) {
                    inferModule?.let {
                        if (it.isModelOffloadOptEnabled()) {
                            if (++fallbackCount > GameClientCloudModelChangeCountThresholdSetting.getValue()) {
                                cloudFlag = true
                            } else {
                                // Below the threshold, switching to cloud releases the local
                                // module and switching back clears its stored value; both are
                                // reported with the module's scene.
                                inferModule?.run {
                                    if (flag) {
                                        release()
                                        InferModuleSwitcher.reportOffload(scene(), true)
                                    } else {
                                        clearStoredValue()
                                        InferModuleSwitcher.reportOffload(scene(), false)
                                    }
                                }
                                cloudFlag = flag
                            }
                        }
                    }
                }
            }
            // Local mode captures a real frame; only in cloud mode does an offloaded module get
            // the empty frame below.
            if (!state.cloudFlag) {
                frameHandler?.let {
                    it.captureNext()
                    return true
                } ?: return true
            }
            // Both timestamps are taken back to back, so the start and enqueue times of the empty
            // frame are effectively equal.
            if (infer.isOffload()) {
                val startTs = System.currentTimeMillis()
                val enqueueTs = System.currentTimeMillis()
                // Empty frame: buffer, width, height, format, offloaded
                val data = arrayOf<Any>(ByteBuffer.allocate(0), 0, 0, frameHandler?.format ?: 0, true)
                captureHost.dispatch(
                    startTs, enqueueTs, data)
                return true
            }
        }
        // Reached when there is no module, or in cloud mode for a module that is not offloaded:
        // poll again in 5 s.
        handler?.let {
            ViewUtils5.sendDelayed(it, Message.obtain().apply {
                what = 1
            }, 5000)
        }
        return true
    }
}
