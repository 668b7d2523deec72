/*
 * Drives a scene around a segment-playing video view: onCreateView inflates the layout, fixes the
 * subtitle height and puts a close button in the nav bar, and onViewCreated binds the playEvent,
 * scanDoneEvent and scanErrorEvent states to handlers. Playback callbacks arrive through
 * PlaybackListener6, which reads and writes the public phase, frame and flag fields here and calls
 * back into subscribeUpdateEvents, scheduleSubtitleSwitch and the two exit methods. The shared
 * finished flag lets only the first of requestClose or finishAndGoNext report onExit.
 * onDestroyView clears the overlay, listeners and frame subscription before releasing the player.
 */
package app.ui

import Y.ACListenerS150S0100000_32
import Y.ARunnableS117S0100000_32
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.math.max
import kotlin.math.min

class AlphaVideoScene :
    BaseFragment<AlphaVideoStates, AlphaVideoActions>() {

    var navBar: TuxNavBar? = null
    var playerView: AlphaVideoPlayerView? = null
    var containerView: ViewGroup? = null
    var subtitleView: TuxTextView? = null
    var subtitleGhost: TuxTextView? = null
    /**
     * Cached subtitle minimum height; when positive onCreateView applies it directly instead of
     * measuring, and onDestroyView resets it to 0 so the next view measures again.
     */
    var subtitleMinHeight: Int = 0
    /**
     * Pre-draw listener registered only when the first measure attempt in onCreateView returns
     * false; onDestroyView removes it from a still-alive observer.
     */
    var layoutListener: PreDrawDispatcher3? = null
    /**
     * Kept so clearSubtitleOverlay can remove the delayed runnable before it fires.
     */
    var subtitleSwitchTask: ARunnableS117S0100000_32? = null
    var subtitleHideTask: MotionController? = null
    var subtitleShowTask: MotionController? = null
    var layoutPending: Boolean = false
    /**
     * Makes scheduleSubtitleSwitch run at most once; clearSubtitleOverlay does not reset it.
     */
    var subtitleScheduled: Boolean = false
    var containerFadeTask: MotionController? = null
    /**
     * Set by the playback listener when the 90% fade starts, so the fade is started once;
     * restoreContainerAlpha clears it.
     */
    var containerFadeStarted: Boolean = false
    /**
     * Set by either exit method; guards both so onExit is reported once, and stops the 90%
     * handling in the listener.
     */
    var finished: Boolean = false
    var loopCount: Int = 0
    var ninetyPercentReached: Boolean = false
    /**
     * While false, each completion of segment 0 replays it instead of moving to the tail.
     */
    var scanDone: Boolean = false
    var awaitingSegmentStart: Boolean = false
    /**
     * True between asking the player for segment 0 and seeing its first frame or a positive update
     * frame.
     */
    var seg0Requested: Boolean = false
    /**
     * Non-null only after a successful subscription; blocks repeat subscriptions and is the exact
     * array unsubscribed in onDestroyView.
     */
    var subscribedFrames: IntArray? = null
    var sessionId: Long = 0L
    var startUptime: Long = 0L
    /**
     * Counts segment 0 start attempts from onReady, which stops after two.
     */
    var seg0Attempts: Int = 0

    /**
     * Moves IDLE to SEG_0_390 when segment 0 starts, then to TAIL once the scan is done.
     */
    var playbackPhase: PlayState15 = PlayState15.IDLE

    /**
     * -1 marks an unknown value; totalFrame is filled from event params, the two frame marks by
     * subscribeUpdateEvents.
     */
    var totalFrame: Float = -1f
    var ninetyPercentFrame: Int = -1
    var tailEndFrame: Int = -1

    val navigationListener: BackPressHandler18 = BackPressHandler18(this, 0)

    val playbackListener: PlaybackListener6 = PlaybackListener6(this)

    /**
     * Joins each pair through the given transform with the default ", " separator and wraps the
     * result in braces, so two pairs give "{first, second}".
     */
    fun toJsonString(vararg pairs: Pair<String, Any>): String =
        pairs.joinToString(prefix = "{", postfix = "}", transform = AwS565S0100000_3(this, 20))

    /**
     * Writes one trace line tagged with sessionId; elapsed is -1 while startUptime is still 0,
     * otherwise milliseconds since it.
     */
    fun logTrace(
        label: String,
        details: String = "",
    ) {
        val elapsed = if (startUptime > 0L) SystemClock.uptimeMillis() - startUptime else -1L
        val detail = if (details.isNotBlank()) {
            " $details"
        } else {
            ""
        }
        ToolsLog.e(
            LogModule.DEFAULT,
            "AlphaVideoScene",
            "[AutoPickTrace][AlphaScene][session=$sessionId][+${elapsed}ms] $label$detail",
        )
    }

    /**
     * Cancels any running container fade and forces the container fully opaque, so the fade can
     * start again.
     */
    fun restoreContainerAlpha() {
        containerFadeTask?.cancelAll()
        containerFadeTask = null
        containerFadeStarted = false
        containerView?.setContainerAlpha(1f)
    }

    // Subscribes to update events at frame 1, the 90% frame and the tail end frame.
    fun subscribeUpdateEvents(event: AnimationEvent2, source: String) {
        val view = playerView ?: return
        val player = view.getPlayer()
        // Subscription happens once; later calls from onReady, onCompositionReady or onUpdate
        // return here.
        if (subscribedFrames != null) return
        val total = if (totalFrame > 0f) {
            totalFrame
        } else {
            // Without a cached total, a missing or non-numeric "total" param returns without
            // subscribing, leaving a later event to retry.
            val totalValue = event.params["total"] as? Number ?: return
            totalValue.toFloat()
        }
        if (total <= 0f) return
        totalFrame = total
        val totalInt = total.toInt()
        // For total 500: ninety = ceil(450) = 450 and tailEnd = max(451, 499) = 499, giving frames
        // [1, 450, 499].
        val ninetyFrame = kotlin.math.ceil((total * 0.9f).toDouble()).toFloat().toInt()
        val safeNinety = min(ninetyFrame, totalInt)
        // Keeps the tail frame past the 90% frame; for total 1 the frames become 1 and 2.
        val tailEnd = max(safeNinety + 1, totalInt - 1)
        // The set drops duplicates when the 90% frame is 1, and sorting gives the player ascending
        // frames.
        val frames = setOf(1, safeNinety, tailEnd).sorted().toIntArray()
        runCatching {
            player.subscribeFrames(frames, subscribe = true)
            // Fields are only recorded after subscribeFrames returns, so a failure leaves
            // subscribedFrames null and a later call can retry.
            subscribedFrames = frames
            ninetyPercentFrame = safeNinety
            tailEndFrame = tailEnd
            ToolsLog.e(
                LogModule.DEFAULT,
                "AlphaVideoScene",
                "[AlphaVideo] subscribe update frames=${frames.contentToString()} from=$source"
            )
        }
            .onFailure { e ->
                logError(
                    LogModule.DEFAULT,
                    "AlphaVideoScene",
                    "[AlphaVideo] subscribeUpdateEvents failed from=$source",
                    e
                )
            }
    }

    /**
     * User-dismiss exit; shares the finished flag with finishAndGoNext, so the first caller wins.
     */
    fun requestClose() {
        if (finished) return
        finished = true
        ToolsLog.e(LogModule.DEFAULT, TAG, "[AlphaVideo] requestClose")
        logTrace("close_requested")
        // Overlay and alpha are reset before onExit so the scene leaves with the subtitle and
        // container visible.
        clearSubtitleOverlay(swapContent = false)
        restoreContainerAlpha()
        actions().onExit(AlphaVideoExitReason.USER_DISMISSED)
    }

    /**
     * Normal completion exit, reached from the tail end or a segment completion.
     */
    fun finishAndGoNext() {
        if (finished) return
        finished = true
        ToolsLog.e(LogModule.DEFAULT, TAG, "[AlphaVideo] finishAndGoNext")
        logTrace("finish_and_go_next")
        clearSubtitleOverlay(swapContent = false)
        restoreContainerAlpha()
        actions().onExit(AlphaVideoExitReason.COMPLETED)
    }

    fun scheduleSubtitleSwitch(source: String) {
        if (subtitleScheduled) return
        subtitleScheduled = true
        // subtitleScheduled is already true here, so a missing subtitle view gives up for good.
        val view = subtitleView ?: run {
            ToolsLog.e(
                LogModule.DEFAULT,
                "AlphaVideoScene",
                "[AlphaVideo][Subtitle] subtitle view not found, skip schedule"
            )
            return
        }
        ToolsLog.e(
            LogModule.DEFAULT,
            "AlphaVideoScene",
            "[AlphaVideo][Subtitle] schedule switch after 2s from=$source"
        )
        val task = ARunnableS117S0100000_32(this, 19)
        subtitleSwitchTask = task
        // The runnable runs 2000 ms after the post; the stored reference lets clearSubtitleOverlay
        // cancel it.
        HandlerHook.viewPostDelay(view, task, 2000L)
    }

    /**
     * Cancels the pending switch and hide animation and drops the ghost copy; with swapContent
     * false the real subtitle is also made fully visible.
     */
    fun clearSubtitleOverlay(swapContent: Boolean) {
        val view = subtitleView
        subtitleSwitchTask?.let { task ->
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, task)
            }
        }
        subtitleSwitchTask = null

        subtitleHideTask?.cancelAll()
        subtitleHideTask = null

        val ghost = subtitleGhost
        if (ghost != null) {
            // The ghost may live in the container overlay or in a normal parent, so both are
            // cleared.
            containerView?.overlay?.remove(ghost)
            // 同时将 ghost 从其父布局中移除
            val ghostParent = ghost.parent as? ViewGroup
            ghostParent?.let { ghost.removeFromParent(it) }
        }
        subtitleGhost = null

        // Puts the subtitle back at full alpha after a hide animation may have left it
        // transparent.
        if (!swapContent && view != null) {
            view.alpha = 1f
            view.keepTransitionAlpha(0f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // Inflated without attaching; the caller adds the returned root.
        val root = inflater.inflate(R.layout.ot, container, false) as ViewGroup
        navBar = root.findViewById(R.id.b81)
        playerView = root.findViewById(R.id.b7z)
        containerView = root.findViewById(R.id.b84)
        subtitleView = root.findViewById(R.id.b83)
        // Uses the cached height if known; otherwise tries to measure now and, if that fails,
        // hands the same task to a pre-draw listener, added once.
        subtitleView?.let { view ->
            if (subtitleMinHeight > 0) {
                view.minHeight = subtitleMinHeight
            } else {
                val measureTask = AwS426S0200000_32(view, this, 5)
                val measured = measureTask() as Boolean
                if (!measured && layoutListener == null) {
                    val uug = PreDrawDispatcher3(view, this, measureTask, 0)
                    layoutListener = uug
                    view.viewTreeObserver.addPreDrawListener(uug)
                }
            }
        }

        val closeButton =
            TuxIconView(
                root.context,
                null,
                R.attr.xb
            )
        // 40x44 dp touch area around a 24 dp icon.
        closeButton.setLayoutParamsCompat(
            LinearLayout.LayoutParams(
                40.dp().roundToPx(),
                44.dp().roundToPx()
            )
        )
        closeButton.contentDescription = "Close"
        closeButton.setBackgroundColor(Color.TRANSPARENT)
        val tuxIcon =
            IconDrawableBuilder().apply {
                this.iconRes = R.raw.icon_x_mark
                this.width = 24.dp().roundToPx()
                this.height = 24.dp().roundToPx()
                this.colorAttr = R.attr.afa
                this.contentDescription = "Close"
            }

        closeButton.setTuxIcon(tuxIcon)
        closeButton.setClickListenerCompat(ACListenerS150S0100000_32(this, 2))

        navBar?.setNavActions(
            ModelBuilder().apply {
                addHeaders(
                    EmptyNavButton().apply {
                        visible = true
                        customView = closeButton
                    },
                )
            },
        )

        val contentView = root
        // Lets the root take focus in touch mode once shown.
        contentView.isFocusableInTouchMode = true
        contentView.requestFocus()
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val navScene = findNavigationScene()
        navScene?.LLLIIIL(this, navigationListener)
        // Each state binding routes its event to a handler object built with this scene.
        bindState(eventSource(), AlphaVideoStates::playEvent, AwS594S0100000_32(this, 16))
        bindState(eventSource(), AlphaVideoStates::scanDoneEvent, AwS569S0100000_7(this, 10))
        bindState(eventSource(), AlphaVideoStates::scanErrorEvent, AwS569S0100000_7(this, 11))
    }

    override fun onDestroyView() {
        // Unregisters navigationListener from the navigation scene.
        findNavigationScene()?.LLLLLLZZ(navigationListener)
        clearSubtitleOverlay(swapContent = false)
        val view = subtitleView
        layoutListener?.let { listener ->
            if (view != null) {
                val observer = view.viewTreeObserver
                if (observer != null && observer.isAlive) {
                    observer.removePreDrawListener(listener)
                }
            }
        }
        layoutListener = null
        subtitleMinHeight = 0
        restoreContainerAlpha()
        playerView?.let { view ->
            val player = view.getPlayer()
            // Unsubscribes the same frames that were subscribed; a failure is logged and teardown
            // continues.
            subscribedFrames?.let { frames ->
                runCatching { player.subscribeFrames(frames, subscribe = false) }
                    .onFailure { e ->
                        logError(
                            LogModule.DEFAULT,
                            "AlphaVideoScene",
                            "[AlphaVideo] unsubscribeUpdateEvents failed",
                            e
                        )
                    }
            }
            // The playback listener is removed before release; playerView is then nulled so
            // callbacks that still arrive return early.
            view.stop()
            view.clearAnimation()
            view.removeListener(playbackListener)
            view.release()
        }
        playerView = null
        subscribedFrames = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AlphaVideoScene"
        /**
         * Last frame of the looping first segment.
         */
        const val SEG0_END: Int = 390
        const val NINETY_PERCENT_RATIO: Float = 0.9f

        @Volatile
        @JvmField
        var debugFlag: Boolean = false

        // Appends one JSON line to a local debug log file; failures are ignored.
        @JvmStatic
        fun writeDebugLog(hypothesisId: String, location: String, message: String, data: String) {
            runCatching {
                FileTextWriter.appendText(
                    FileCompat("/Users/dev/Project/.cursor/debug-6a2da4.log"),
                    "{\"sessionId\":\"6a2da4\",\"runId\":\"pre-fix\",\"hypothesisId\":\"$hypothesisId\",\"location\":\"$location\",\"message\":\"$message\",\"data\":$data,\"timestamp\":${System.currentTimeMillis()}}\n",
                )
            }
        }

        /**
         * Builds a detached copy of the subtitle with the same text style, padding and alignment
         * but new text, starting at alpha 0.
         */
        @JvmStatic
        fun copySubtitleView(source: TuxTextView, text: CharSequence): TuxTextView {
            val ghost = TuxTextView(source.context)
            ghost.text = text
            ghost.maxLines = source.maxLines
            ghost.ellipsize = source.ellipsize
            ghost.typeface = source.typeface
            ghost.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, source.textSize)
            ghost.setTextColor(source.textColors)
            ghost.gravity = source.gravity
            ghost.textAlignment = source.textAlignment
            ghost.includeFontPadding = source.includeFontPadding
            ghost.setLineSpacing(source.lineSpacingExtra, source.lineSpacingMultiplier)
            ghost.setPadding(source.paddingLeft, source.paddingTop, source.paddingRight, source.paddingBottom)
            ghost.alpha = 0f
            return ghost
        }

        /**
         * Measures at an exact width with unbounded height, so the result is the full wrapped-text
         * height for that width.
         */
        @JvmStatic
        fun measureHeight(view: TuxTextView, widthPx: Int): Int {
            val widthSpec = android.view.View.MeasureSpec.makeMeasureSpec(widthPx, android.view.View.MeasureSpec.EXACTLY)
            val heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            return view.measuredHeight
        }
    }
}
