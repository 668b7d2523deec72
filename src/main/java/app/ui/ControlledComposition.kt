package app.ui

import Y.ActionConsumer4
import lambdas.RunnableAction
import android.app.Activity
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.settings.LiveHostReplayEnableOptQueryThumbnails
import com.bytedance.android.live.settings.LiveHostReplayEnableUseSprites
import com.bytedance.android.live.settings.LiveHostReplayUISettings
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.spriteimage.SpriteImageScrollLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.AFwS338S0000000_23
import kotlin.jvm.internal.AwS269S0300000_23
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS619S0100000_23

class ControlledComposition(
    val activity: Activity,
    player: ReplayVideoPlayer,
    val positionMs: CombinedStateSlot<Long>,
    playState: CombinedStateSlot<Boolean>,
    val idText: String,
    val roomId: Long,
    var endTime: Long,
    var spriteCount: Int,
    val spriteImages: List<IHostSubscription.SpriteImage>?,
    val duration: Int
) {

    var autoUpdate: Boolean = true
    var picsPerScreen: Int = LiveHostReplayUISettings.getValue().picNumInScreen

    val progressState = CombinedStateSlot(0.0f)

    val pauseCallback = AwS585S0100000_23(this, 72)

    // 在 playState 上注册监听器，用于更新该状态
    val configState = run {
        val transform = AwS619S0100000_23(this, 38)
        val slot = CombinedStateSlot(ReplayConfigDefaults.defaults)
        playState.listeners.add(AwS585S0100000_23(AwS269S0300000_23(transform, slot, playState, 7), 65))
        slot
    }

    val blockState = derivedSlot(0, configState, positionMs, AFwS338S0000000_23.`get$arr$`(9))

    val thumbnailUrls: CombinedStateSlot<List<String>> = derivedSlot(ArrayList(0), positionMs, configState, AFwS338S0000000_23.`get$arr$`(8))

    // 在 thumbnailUrls 上注册监听器，用于更新该状态
    val spriteUrls: CombinedStateSlot<List<String>> = run {
        val transform = AFwS303S0000000_23.`get$arr$`(32)
        val slot = CombinedStateSlot<List<String>>(ArrayList(0))
        thumbnailUrls.listeners.add(AwS585S0100000_23(AwS269S0300000_23(transform, slot, thumbnailUrls, 7), 65))
        slot
    }

    val scrollOffsetState2 = derivedSlot(1.0f, configState, positionMs, AFwS338S0000000_23.`get$arr$`(10))

    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val frameTimestamps: MutableMap<Long, Int> = LinkedHashMap()
    var recyclerView: RecyclerView? = null
    var handleView: RangeSelectorView? = null
    var scrollController: ReplayThumbSlider? = null
    var startTimeView: TuxTextView? = null
    var endTimeView: TuxTextView? = null

    var isReversed: Boolean = false
    var lastFrame: Int = 0
    var lastPosition: Float = 0.0f
    var frameCount: Int = 0
    var progressTracker: ProgressTracker? = null
    var spriteCallback: SpriteFrameLoader? = null
    var scrollListener: ScrollStateListener14? = null
    var playerController: ReplayVideoView? = null

    // --- 储存所有 Callback ---
    val onScrollRunnable = AwS550S0100000_23(this, 197)
    val onSeekAction = AwS550S0100000_23(this, 194)
    val onPlayerPause = AwS550S0100000_23(this, 196)
    val onScrollEnd = AwS550S0100000_23(this, 192)
    val onHandleDrag = AwS550S0100000_23(this, 195)
    val onSizeChanged = AwS585S0100000_23(this, 69)
    var blockCount: Int by CombinedStateSlot(0)
    var moveCount: Int by CombinedStateSlot(0)
    val onCalculateSpan = AwS550S0100000_23(this, 193)
    val onLayoutChanged = AwS585S0100000_23(this, 68)
    val onProgressChanged = AwS619S0100000_23(this, 37)

    fun updateLayoutHeight() {
        val container = activity.findViewById<FrameLayout>(R.id.x5b)
        val params = container.layoutParams
        params.height = (configState.value.scaledWidth.toInt().toFloat() + handleView!!.handleVerticalExtraLength * 2f + handleView!!.verticalHandleHeight * 2f).toInt()
        container.updateLayoutParams(params)
    }

    fun hasSpriteImages(): Boolean {
        val images = this.spriteImages
        val hasImages = (images != null && images.isNotEmpty() && LiveHostReplayEnableUseSprites.getValue())
        return hasImages
    }

    fun registerObservers() {
        if (autoUpdate) {
            mainHandler.removeCallbacks(RunnableAction(onScrollRunnable, 15))
            mainHandler.postRunnable(RunnableAction(onScrollRunnable, 15))
        }
        scrollListener!!.isScrolling.observe(AwS585S0100000_23(this, 70))
        scrollController!!.scrolling.observe(AwS585S0100000_23(this, 71))
    }

    suspend fun loadThumbnails(start: Int, end: Int, isVisible: Boolean) {
        if (!isVisible) {
            if (LiveHostReplayEnableOptQueryThumbnails.getValue()) {
                launchInContext(IoDispatcher.instance, ThumbnailQueryTask(this, start, end, null))
            }
            return
        }
        if (start > end) return
        var current = start
        while (true) {
            if (current < thumbnailUrls.value.size && current + 1 < spriteUrls.value.size) {
                val step = spriteCallback?.sampleStep ?: 5

                val frameIndex = DimensionUtils2.roundToInt(current.toFloat() * configState.value.durationMs.toFloat() / step.toFloat()).let {
                    if (it < 0) 0 else it
                }

                spriteCallback?.getFrame(frameIndex)

                launchInContext(IoDispatcher.instance, SpriteLoadTask(this, current + 1, frameIndex, null))
            }
            if (current == end) break
            current++
        }
    }

    fun loadFrames(frames: List<IHostSubscription.SpriteImage>?, start: Long, end: Long, retry: Boolean) {
        val res = AwS585S0100000_23(this, 306)
        if (frames != null && frames.isNotEmpty()) {
            res.invoke(frames)
            return
        }
        TimestampCache.timestamps.put(start, System.currentTimeMillis())
        val timeWindow = configState.value.durationMs
        val loader = ReplayFrameLoadReporter(res, start, this)
        (idText.toLongOrNull())?.let {
            val broadcastService = ServiceLocator26.getService(IBroadcastService::class.java)
            broadcastService.getLiveReplayFrame(
                it, start, end, retry, timeWindow, duration
            )?.subscribe(ActionConsumer4(loader, 294))
        }
    }

    fun bindHandles() {
        handleView!!.apply {
            playerPause = AwS585S0100000_23(this@ControlledComposition, 73)
            playOffset = AwS585S0100000_23(this@ControlledComposition, 74)
            model = this@ControlledComposition.configState
            calculateSelectedTimeSpan = AwS619S0100000_23(this@ControlledComposition, 39)

            val parentHeight = (this.parent as View).layoutParams.height.toFloat()
            val config = this@ControlledComposition.configState.value
            val leftPos = this.leftPositionSlot
            val isRtl = config.layoutDirection != 0
            val initialLeftX = config.leftMargin.toFloat()
            val initialRightX = (config.scrollWidth - config.rightMargin) - (config.pixelsPerSecond * config.initialTimeWithSeconds)
            leftPos.value = (if (isRtl) initialRightX else initialLeftX)

            val rightIsRtl = this@ControlledComposition.configState.value.layoutDirection != 0
            val spanEndX = leftPositionSlot.value + config.pixelsPerSecond * config.initialTimeWithSeconds
            val rightEdgeX = (config.scrollWidth - config.rightMargin).toFloat()
            rightPositionSlot.value = if (rightIsRtl) rightEdgeX else spanEndX

            barRect = RectF(leftPositionSlot.value - handleWidth, handleVerticalExtraLength, leftPositionSlot.value, parentHeight - handleVerticalExtraLength)
            rightHandleRect = RectF(rightPositionSlot.value, barRect.top, rightPositionSlot.value + handleWidth, barRect.bottom)

            leftBar = RectF(leftPositionSlot.value, barRect.top, rightPositionSlot.value, barRect.top + verticalHandleHeight)
            rightBar = RectF(leftPositionSlot.value, barRect.bottom - verticalHandleHeight, rightPositionSlot.value, barRect.bottom)

            with(bounds) {
                top = leftBar.bottom + shadeGap
                bottom = top + shadeHeight
                if (this@ControlledComposition.configState.value.layoutDirection == 0) {
                    left = barRect.right + shadeGap
                    right = left + shadeWidth
                } else {
                    right = rightHandleRect.left - shadeGap
                    left = right - shadeWidth
                }
            }

            leftShadeRect = RectF(0f, barRect.top, barRect.left, barRect.bottom)
            rightShadeRect = RectF(rightHandleRect.right, rightHandleRect.top, this@ControlledComposition.configState.value.scrollWidth.toFloat(), rightHandleRect.bottom)

            playHeadRect.value.apply {
                top = 0f
                bottom = parentHeight
            }
            leftPosition.refresh()

            ScrollStateListener14(this@ControlledComposition.configState.value.leftMargin).apply {
                this@ControlledComposition.scrollListener = this
            }.also {
                recyclerView!!.addOnScrollListener(it)
            }
        }
    }

    fun setupRecycler() {
        recyclerView!!.apply {
            val params = layoutParams
            params.height = DimensionUtils2.roundToInt(configState.value.scaledWidth)
            
            val handle = handleView!!
            setTopMargin((handle.verticalHandleHeight + handle.handleVerticalExtraLength).toInt(), this)
            applyLayoutParams(params)

            val config = configState.value
            layoutManager = SpriteImageScrollLinearLayoutManager(context, config.leftMargin, config.totalWidth, configState)
            
            val currentSec = positionMs.value / 1000
            val config2 = configState.value
            val offset = (((currentSec % config2.durationMs).toFloat() * config2.pixelsPerSecond)).toInt()
            
            val config3 = configState.value
            adapter = SpriteAdapter(context, spriteUrls, config3, config3.leftMargin, config3.rightMargin, offset, spriteCallback)
        }
    }
}
