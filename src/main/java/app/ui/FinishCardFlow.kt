/*
 * Tracks one process-wide end-of-live card sequence as an integer state machine driven by
 * dispatchEvent. The fragments, finishHandler and pageIndex must be set before LIVE_FINISH_START,
 * because onFinishStart returns early without them. onFinishStart starts a frame capture, and the
 * card becomes ready only after five separate readiness events have all arrived, in any order.
 * Entry actions then run the start animation and page scroll, the end-of-animation card display,
 * and dismissal. Dismissal feeds FINISH_SESSION_RESET and then reset(), and all state lives in
 * this object's fields.
 */
package app.ui

import app.lambda.IndexedAnimatorListener
import app.lambda.IndexedCallable
import app.lambda.IndexedCallback
import app.lambda.IndexedFunction

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator

import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object FinishCardFlow {
    /**
     * Both fragments are held until reset().
     */
    var secondaryFragment: LivePlayFragment? = null
    var primaryFragment: LivePlayFragment? = null
    var finishHandler: RoomPager? = null
    /**
     * onCardReady scrolls to pageIndex + 1, so with the default -1 the target is page 0.
     */
    var pageIndex: Int = -1

    var blurImageModel: ImageModel? = null
    /**
     * reset() does not clear finishInfo, so it carries over to the next sequence unless it is
     * replaced.
     */
    var finishInfo: EndLiveCardInfo? = null

    /**
     * Each of the five readiness flags is set by its matching event and cleared by reset(). State
     * 5 is entered only while all five are true.
     */
    @Volatile
    var mockWidgetLoaded: Boolean = false
    @Volatile
    var realWidgetLoaded: Boolean = false
    @Volatile
    var blurFrameReady: Boolean = false
    @Volatile
    var eventInfoReady: Boolean = false
    /**
     * Holds the frame-capture subscription. It is disposed before a new capture starts and again
     * by reset().
     */
    var widgetDisposable: Disposable? = null
    @Volatile
    var widgetDataReady: Boolean = false

    /**
     * 状态机当前状态（使用 -1 表示 IDLE）
     * -1->0->5->6->7->8->9
     */
    var state: Int = -1

    /**
     * Each listener is called once per actual state change, before that state's entry action runs.
     */
    val listeners: MutableList<CardCallback> = ArrayList()

    /**
     * 重置结束卡片流程的全部状态
     */
    fun reset() {
        // Turning live frame drawing back on here covers a reset during the card animation, when
        // onCardAnimStart had turned it off.
        finishHandler?.enableLiveDrawFrame = true
        primaryFragment?.markGLRenderApiDestroyed()
        secondaryFragment?.markGLRenderApiDestroyed()
        primaryFragment = null
        secondaryFragment = null
        finishHandler = null
        realWidgetLoaded = false
        mockWidgetLoaded = false
        blurFrameReady = false
        widgetDataReady = false
        eventInfoReady = false
        // state is assigned directly here, so listeners are not notified. finishInfo, pageIndex
        // and listeners survive the reset.
        state = -1
        widgetDisposable?.dispose()
        blurImageModel = null
    }

    /**
     * 截取模糊帧：把 1x1 占位位图交给两个 Fragment，并分发 BLUR_FRAME_BITMAP_READY。
     */
    fun captureBlur() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        primaryFragment?.setBlurFrame(bitmap)
        secondaryFragment?.setBlurFrame(bitmap)
        // This is one of the five readiness signals, and it can itself complete the set and move
        // state to 5.
        dispatchEvent(CardEvent.BLUR_FRAME_BITMAP_READY)
    }

    /**
     * 状态机核心：根据事件转移 state
     */
    fun dispatchEvent(event: CardEvent) {
        // nextState starts as the current state, so an event that matches no rule leaves state
        // unchanged and triggers no callbacks.
        var nextState = state
        when (event) {
            CardEvent.LIVE_FINISH_START -> {
                nextState = 0
            }
            CardEvent.FINISH_WIDGET_MOCK_LOADED -> {
                // Each readiness event sets its own flag and moves to 5 only if the other four are
                // already set, so whichever arrives last triggers the card. For example, after
                // MOCK, REAL, BLUR and DATA, LIVE_EVENT_INFO_READY completes the set. These
                // branches do not check the current state.
                mockWidgetLoaded = true
                if (realWidgetLoaded && blurFrameReady && widgetDataReady && eventInfoReady) {
                    nextState = 5
                }
            }
            CardEvent.FINISH_WIDGET_REAL_LOADED -> {
                realWidgetLoaded = true
                if (mockWidgetLoaded && blurFrameReady && widgetDataReady && eventInfoReady) {
                    nextState = 5
                }
            }
            CardEvent.BLUR_FRAME_BITMAP_READY -> {
                blurFrameReady = true
                if (mockWidgetLoaded && realWidgetLoaded && widgetDataReady && eventInfoReady) {
                    nextState = 5
                }
            }
            CardEvent.FINISH_WIDGET_DATA_READY -> {
                widgetDataReady = true
                if (mockWidgetLoaded && realWidgetLoaded && blurFrameReady && eventInfoReady) {
                    nextState = 5
                }
            }
            CardEvent.LIVE_EVENT_INFO_READY -> {
                eventInfoReady = true
                if (mockWidgetLoaded && realWidgetLoaded && blurFrameReady && widgetDataReady) {
                    nextState = 5
                }
                // 将副 Fragment 结束卡片的偏移同步给主 Fragment 的结束动画
                primaryFragment?.endAnimWidget?.targetOffset = secondaryFragment?.endCardWidget?.cardOffset ?: 0.0f
            }
            CardEvent.FINISH_CARD_START_ANIM -> {
                // The animation and dismissal steps advance only from their exact predecessor (5
                // to 6, 6 to 7, 7 to 8), so repeated or out-of-order events are ignored.
                if (state == 5) nextState = 6
            }
            CardEvent.FINISH_CARD_ANIM_END -> {
                if (state == 6) nextState = 7
            }
            CardEvent.DISMISS_CARD_START -> {
                if (state == 7) nextState = 8
            }
            CardEvent.CARD_DISMISSED -> {
                // CARD_DISMISSED, like LIVE_FINISH_START, moves state from any value.
                nextState = 9
            }
            CardEvent.FINISH_SESSION_RESET -> {
                nextState = -1
            }
            else -> {
            }
        }

        if (nextState != state) {
            state = nextState
            // Listeners see the new state, including -1, before reset() or an entry action runs.
            listeners.forEach { it.onCallback() }

            if (nextState == -1) {
                reset()
                return
            }

            // State 8 has no entry action. Entry actions may dispatch further events, and those
            // nest inside this call.
            when (nextState) {
                0 -> onFinishStart()
                5 -> onCardReady()
                6 -> onCardAnimStart()
                7 -> onCardAnimEnd()
                9 -> onCardDismissed()
            }
        }
    }

    private fun onFinishStart() {
        // Without both fragments and finishHandler, state stays 0 and no capture starts.
        val primary = primaryFragment ?: return
        val secondary = secondaryFragment ?: return
        if (finishHandler == null) return
        primary.showFinishWidget(true, finishInfo)
        secondary.showFinishWidget(false, finishInfo)
        DataChannelGlobal.shared.post(TopLiveSkylightEntranceEvent::class.java,
            SkylightEntranceWrapper(false, "button", "button", true))
        // Any earlier capture subscription is disposed, so only the newest result reaches the
        // handlers.
        widgetDisposable?.dispose()
        // 按截图类型选择抓帧方式：条件允许时优先从拉流播放器直接取帧
        val screenShotType = LiveEndPageOptSetting.getScreenShotType()
        val isIcsLower = Build.VERSION.SDK_INT < 24
        val isAudioMode = LiveModeUtils.isLiveVoice(primary.room) || primary.room?.streamType == LiveMode.AUDIO
        // videoSize stays {0, 0} when playerView is null, so such a video counts as not landscape.
        // A 1920x1080 size counts as landscape and takes the captureSurfaceFrame path.
        val videoSize = IntArray(2).also { primary.playerView?.getVideoSize(it) }
        val isLandscapeVideo = videoSize[0] > videoSize[1]
        // Type 2 always uses the default frame. Other types read from the pull-stream player only
        // when SDK_INT is at least 24, the stream is ready, and the video is a portrait or square
        // non-audio stream. Audio or landscape streams try captureSurfaceFrame first, and every
        // remaining case falls back to captureDefaultFrame.
        val api = if (screenShotType == 2) {
            primary.captureDefaultFrame()
        } else if (screenShotType == 3) {
            if (!isIcsLower && primary.streamReady) {
                if (!isAudioMode && !isLandscapeVideo) {
                    val player = ServiceLocator.getService(IPullStreamService::class.java)
                        .getPlayerController()
                        .findPlayer(primary.playerTag)
                    if (player != null) {
                        // Type 3 uses a different callable index and adds a map step through the
                        // primary fragment. Both player paths run on the worker scheduler.
                        ApiCall.fromCallable(IndexedCallable(player, 1))
                            .map(IndexedFunction(primary, 3))
                            .runOn(WorkerScheduler.get())
                    } else {
                        primary.captureDefaultFrame()
                    }
                } else {
                    primary.captureSurfaceFrame() ?: primary.captureDefaultFrame()
                }
            } else {
                primary.captureDefaultFrame()
            }
        } else {
            if (!isIcsLower && primary.streamReady) {
                if (!isAudioMode && !isLandscapeVideo) {
                    val player = ServiceLocator.getService(IPullStreamService::class.java)
                        .getPlayerController()
                        .findPlayer(primary.playerTag)
                    if (player != null) {
                        ApiCall.fromCallable(IndexedCallable(player, 2))
                            .runOn(WorkerScheduler.get())
                    } else {
                        primary.captureDefaultFrame()
                    }
                } else {
                    primary.captureSurfaceFrame() ?: primary.captureDefaultFrame()
                }
            } else {
                primary.captureDefaultFrame()
            }
        }
        // Results are delivered on the main scheduler to LiveEndCardWrapperHandler, or to
        // LiveEndCardErrorHandler on error.
        val subscription = api?.deliverOn(MainScheduler.get())?.subscribe(LiveEndCardWrapperHandler, LiveEndCardErrorHandler)
        widgetDisposable = subscription as Disposable?
        if (subscription == null) {
            primaryFragment?.applyBlurFrame(true, null)
            reset()
        }
    }

    private fun onCardReady() {
        primaryFragment?.onFinishCardStart()
        secondaryFragment?.onFinishCardStart()
        // This nested dispatch moves state from 5 to 6 and runs onCardAnimStart before the card
        // views and page scroll below.
        dispatchEvent(CardEvent.FINISH_CARD_START_ANIM)
        (primaryFragment?.cardHostView as? ExtraCardView)?.let { view ->
            view.onEndCardStart(true, true)
        }
        (secondaryFragment?.cardHostView as? ExtraCardView)?.let { view ->
            view.onEndCardStart(true, true)
        }
        // With the full-to-half setting and card animation both enabled, scroll animation is
        // turned off and the pager jumps with 0, 0 and both flags false. Otherwise it scrolls with
        // 300 and both flags true.
        if (LiveEndPageFullToHalfOptSetting.isEnable() && finishInfo?.enableAnimation == true) {
            finishHandler?.let { handler ->
                handler.allowScrollAnimation = false
                handler.scrollToPage(pageIndex + 1, 0, 0, false, false)
            }
        } else {
            finishHandler?.scrollToPage(pageIndex + 1, 0, 300, true, true)
        }
    }

    private fun onCardAnimStart() {
        // Live frame drawing stays off from state 6 until onCardAnimEnd or reset() turns it back
        // on.
        finishHandler?.enableLiveDrawFrame = false
    }

    private fun onCardAnimEnd() {
        finishHandler?.enableLiveDrawFrame = true
        finishHandler?.let { HandlerHook.viewPost(it, EndCardPostAction) }
        secondaryFragment?.let { fragment ->
            (fragment.cardHostView as? ExtraCardView)?.let { view ->
                if (LivePlayFragment.isHalfScreenCardEnabled()) {
                    // The half-screen card layer is shown only when that feature is enabled and
                    // the host view is an ExtraCardView.
                    view.setLayerVisible(ScreenLayer.LIVE_END_HALF_SCREEN_CARD, true, IndexedCallback(fragment, 7))
                }
            }
            LiveActivityHelper.endCardStateOf(LiveActivityHelper.ownerOf(fragment.activity))
                ?.setIsEndCardShowing(true)
        }
        // Only endPageMode 1 runs the in-place card reveal.
        secondaryFragment?.takeIf { it.endPageMode == 1 }?.endCardWidget?.let { widget ->
            val cardView = widget.cardView
            // A card that is already shown, VISIBLE (0) and fully opaque only needs its overlay.
            // Otherwise the card is logged and faded in.
            if (widget.cardAlreadyShown && cardView != null && cardView.visibility == 0 &&
                widget.cardView?.alpha == 1.0f) {
                // 卡片已完整显示，只需显示浮层
                widget.overlayView?.let { LiveUtils.setVisibility(0, it) }
            } else {
                widget.cardInfo?.logExtraMap?.let { map ->
                    val logEvent = LiveLog.event("livesdk_finish_show")
                    logEvent.addParams(map)
                    logEvent.addParam(1, "is_half_screen")
                    logEvent.send()
                }
                widget.cardShowing = true
                // The card fades from alpha 0 to 1 over 250 ms on a linear curve, and the animator
                // is kept on the widget.
                val animator = ObjectAnimator.ofFloat(widget.cardView, View.ALPHA, 0.0f, 1.0f)
                animator.duration = 250L
                animator.interpolator = LinearInterpolator()
                animator.addListener(IndexedAnimatorListener(widget, 21))
                LiveUtils.startAnimator(animator)
                widget.showAnimator = animator
                widget.cardView?.let { LiveUtils.setVisibility(0, it) }
                widget.overlayView?.let { LiveUtils.setVisibility(0, it) }
            }
        }
        secondaryFragment?.setEndCardVisible(true)
        // Both fragments' finish progress is pinned to 1.0 once the animation ends.
        primaryFragment?.setFinishProgress(1.0f)
        secondaryFragment?.setFinishProgress(1.0f)
    }

    private fun onCardDismissed() {
        primaryFragment?.markGLRenderApiDestroyed()
        secondaryFragment?.markGLRenderApiDestroyed()
        secondaryFragment?.setEndCardVisible(false)
        // This moves state to -1, so listeners are notified and reset() then clears everything.
        dispatchEvent(CardEvent.FINISH_SESSION_RESET)
    }
}
