/*
 * Decides when to show one-time onboarding guides on a live broadcast screen and plays their
 * overlay animations. Handlers set up in init react to data-channel events. Some call the show
 * methods with immediate or force false, some raise or lower blockCount, and several call
 * runNextPendingTask. Each show method checks blockCount, the guide-animation kill switch and a
 * persisted one-time flag, then either draws at once or appends its Runnable to pendingTasks.
 * Clicking a shown guide hides it and calls runNextPendingTask, which runs one queued Runnable, so
 * queued guides appear one after another.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessStartGameEvent
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.api.revenue.crm.FullScreenCsCompanionSetting
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCompanionExtendedScreenShowGuide
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenCloseGuide
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenShowGuide
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenShowMarkViewerGuide
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.LiveGameExtendedScreenCloseGuide
import com.bytedance.android.livesdk.dataChannel.LiveGameExtendedScreenShowGuide
import com.bytedance.android.livesdk.dataChannel.LiveNotShowGuideAgain
import com.bytedance.android.livesdk.dataChannel.MemberMessageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.android.livesdk.dataChannel.StickerSelectedEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterGuideOpt
import com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

/**
 * Owns views looked up from container and gestureContainer; dimView may be null and is read only
 * by showMarkViewerGuide.
 */
class CompanionGuideController(
    @JvmField val dataChannel: DataChannel,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val container: View,
    @JvmField val gestureContainer: View,
    @JvmField val dimView: View?
) : GuideCoordinator {

    @JvmField val guideTextView = container.findViewById<ScalableTextView>(R.id.iyp)
    @JvmField val markViewerTextView = gestureContainer.findViewById<ScalableTextView>(R.id.iyr)
    @JvmField val handAnimView = container.findViewById<AvatarView>(R.id.ixk)
    @JvmField val gestureLottieView = gestureContainer.findViewById<GestureAnimationView>(R.id.ixl)
    @JvmField val demandLineView = container.findViewById<AvatarView>(R.id.brk)
    @JvmField val resourceLineView = container.findViewById<AvatarView>(R.id.vb1)

    /**
     * Cleared by showGuide, by the comment-count limit and by the LiveNotShowGuideAgain handler,
     * but read only by showCommentGuide, so it stops later comment guides and no others.
     */
    @JvmField var canShowGuide = true
    /**
     * While above zero, runNextPendingTask and most show methods return at once;
     * showExtendedScreenGestureGuide instead queues idleGuideTask, and showDemandGuide ignores it.
     */
    @JvmField var blockCount = 0
    /**
     * FIFO queue of guides waiting their turn, created on first access; producers add without
     * duplicates and runNextPendingTask polls from the head.
     */
    val pendingTasks by lazy { LinkedList<Runnable>() }

    /**
     * Each task re-calls its show method with immediate or force true, so when run from the queue
     * it skips the non-empty-queue check and does not queue itself again.
     */
    @JvmField val idleGuideTask = Runnable { showCompetitionGuide(true) }
    @JvmField val commentGuideTask = Runnable { showCommentGuide(true) }
    @JvmField val demandGuideTask = Runnable { showDemandGuide(true) }
    @JvmField val companionToolsTask = Runnable { showCompanionToolsGuide(true) }
    @JvmField val markViewerTabTask = Runnable { showMarkViewerTabGuide(true) }

    /**
     * Added to GuideStateRegistry in init only for video-mode rooms.
     */
    @JvmField val guideStateListener = GuideStateListener(this)

    init {
        // Attaches PerformanceMessageListener for real-time performance page messages; skipped
        // when cd0 yields null for MessageManagerKey.
        dataChannel.cd0(MessageManagerKey::class.java)
            ?.addMessageListener(
                MessageType.REAL_TIME_PERFORMANCE_PAGE_MESSAGE.intType,
                PerformanceMessageListener(this, 1)
            )

        // Game start and sticker selection increment blockCount; exit and cancel decrement it and
        // then retry the queue, since guides may have been queued while blocked.
        dataChannel.XF2(lifecycleOwner, DrawGuessStartGameEvent::class.java) { blockCount++ }
        dataChannel.XF2(lifecycleOwner, DrawGuessExitGameEvent::class.java) {
            blockCount--
            runNextPendingTask()
        }
        // Increments blockCount the same way a game start does.
        dataChannel.XF2(lifecycleOwner, DrawGuessFreelyStartChannel::class.java) { blockCount++ }
        // A center status change is another point at which the queue is retried.
        dataChannel.aG2(lifecycleOwner, LiveCenterStatusChannel::class.java) { runNextPendingTask() }
        dataChannel.XF2(lifecycleOwner, MemberMessageChannel::class.java) { showCommentGuide(false) }
        dataChannel.XF2(lifecycleOwner, LiveExtendedScreenShowGuide::class.java) { showCompetitionGuide(false) }
        dataChannel.XF2(lifecycleOwner, LiveExtendedScreenCloseGuide::class.java) {
            ViewUtils.setVisibility(View.GONE, container)
        }
        dataChannel.XF2(lifecycleOwner, LiveCompanionExtendedScreenShowGuide::class.java) { showCompanionToolsGuide(false) }
        // Nothing sets canShowGuide back to true, so after this event comment guides stop for this
        // controller's lifetime.
        dataChannel.XF2(lifecycleOwner, LiveNotShowGuideAgain::class.java) { canShowGuide = false }
        dataChannel.XF2(lifecycleOwner, LiveExtendedScreenStatus::class.java) { runNextPendingTask() }
        dataChannel.XF2(lifecycleOwner, StickerSelectedEvent::class.java) { blockCount++ }
        dataChannel.XF2(lifecycleOwner, StickerCancelChannel::class.java) {
            blockCount--
            runNextPendingTask()
        }
        dataChannel.XF2(lifecycleOwner, LiveExtendedScreenShowMarkViewerGuide::class.java) { showMarkViewerTabGuide(false) }
        // The game extended-screen show and close events get handlers here only in screen-record
        // mode.
        if (LiveModeUtils.isScreenRecord(GameCategoryUtils.getLiveMode(dataChannel))) {
            dataChannel.XF2(lifecycleOwner, LiveGameExtendedScreenShowGuide::class.java) {
                showExtendedScreenGestureGuide(false)
            }
            dataChannel.XF2(lifecycleOwner, LiveGameExtendedScreenCloseGuide::class.java) {
                ViewUtils.setVisibility(View.GONE, gestureContainer)
            }
        }

        // The registry's listener set is cast to CopyOnWriteArraySet before the add.
        if (LiveModeUtils.isVideo(GameCategoryUtils.getLiveMode(dataChannel))) {
            (GuideStateRegistry.instance.listeners as CopyOnWriteArraySet<GuideStateListener>).add(guideStateListener)
        }
    }

    /**
     * Shows the comment guide a limited number of times in total, counted in a persisted setting;
     * the count grows only when showGuide reports a real display, not when the guide is queued.
     */
    fun showCommentGuide(immediate: Boolean) {
        ServiceLocator.getService(IHostConfig::class.java).KU1().isMockPopup()
        if (blockCount > 0) return
        if (LiveHostAutoAdaptiveParams.disableGuideAnimation()) return

        val countSetting = LiveSettings.commentGuideCountSetting
        val allowed = countSetting.value
        // With the mark-viewer optimization on, a stored count of 1 already reaches the limit of
        // 1, so the guide is skipped and canShowGuide cleared; with it off, counts 0 to 4 still
        // allow a display.
        val maxCount = if (LiveMarkViewerOptimizationSetting.getValue()) 1 else 5
        if (allowed >= maxCount) {
            canShowGuide = false
            return
        }
        if (!canShowGuide) return

        val shown = showGuide(immediate, commentGuideTask, DisplayUtils.getStringResource(R.string.nku), "", null)
        if (shown) {
            countSetting.value = allowed + 1
        }
    }

    /**
     * Runs while the persisted demand flag is true and clears it only after a real display, so a
     * queued attempt leaves it set for the later run; it checks neither blockCount nor the
     * animation kill switch.
     */
    fun showDemandGuide(immediate: Boolean) {
        val flag = CompanionSettings.demandGuideSetting
        val shouldShow = flag.value
        if (!shouldShow) return

        val shown = showGuide(immediate, demandGuideTask, DisplayUtils.getStringResource(R.string.nku), "", null)
        if (shown) {
            flag.value = false
        }
    }

    /**
     * One-shot mark viewer guide drawn straight into container without showGuide or the queue; it
     * returns early when the mark-viewer optimization is on.
     */
    fun showMarkViewerGuide() {
        if (LiveMarkViewerOptimizationSetting.getValue()) return
        if (blockCount > 0) return
        if (LiveHostAutoAdaptiveParams.disableGuideAnimation()) return

        val markSticker = LiveSettings.markViewerGuideSetting
        if (!markSticker.value) return

        ViewUtils.setVisibility(View.VISIBLE, container)
        container.isClickable = true
        // Dims dimView to 20% opacity while the guide is shown.
        dimView?.let { ViewUtils.setAlpha(it, 0.2f) }
        // Posts the Fresco animation cache cleanup to the main thread before new WebP animations
        // are loaded.
        MainThreadHandler.post(
            LiveBroadcastPictureMemOpt.getCleanFrescoAnimationCacheTask(),
            LiveBroadcastPictureMemOpt.optGeckoWebPAnimationCache()
        )

        val handAnimation = AnimationConfig().apply {
            view = handAnimView
            channelName = "tiktok_live_broadcast_demand_2"
            autoStart = true
            retryCount = 3
            cacheEnabled = true
            callback = CountdownHideViewsAction(this@CompanionGuideController, this)
        }
        // RTL layouts load the mirrored hand asset; both branches otherwise load the same
        // configuration.
        if (DisplayUtils.isRtl()) {
            handAnimation.assetName = "ttlive_livecenter_guide_hand_rtl.webp"
            ImageLoader.load(handAnimation)
        } else {
            handAnimation.assetName = "ttlive_livecenter_guide_hand_opt.webp"
            ImageLoader.load(handAnimation)
        }

        guideTextView.applyStyle(R.style.a6z)
        guideTextView.text = DisplayUtils.getStringResource(R.string.nkt)

        // Text fades in over 180 ms, holds for 696 ms and fades out over 180 ms, 1056 ms in total.
        val inAnimator = ObjectAnimator.ofFloat(guideTextView, View.ALPHA, 0f, 1f).setDuration(180L)
        val outAnimator = ObjectAnimator.ofFloat(guideTextView, View.ALPHA, 1f, 0f).setDuration(180L)
        outAnimator.startDelay = 696L
        val animatorSet = AnimatorSet().apply {
            playSequentially(inAnimator, outAnimator)
            start()
        }

        container.isClickable = true
        // Clicking the container cancels the fade, hides the guide and starts the next queued
        // guide.
        ViewUtils.runAfterLayout(
            View.OnClickListener {
                animatorSet.cancel()
                ViewUtils.setVisibility(View.GONE, container)
                runNextPendingTask()
            },
            container
        )
        // Cleared once the guide is set up, so it appears only once.
        markSticker.value = false
    }

    /**
     * Tab variant goes through showGuide with type markviewer_tab and a touch listener that hides
     * gestureContainer; returning false leaves the touch unconsumed.
     */
    fun showMarkViewerTabGuide(immediate: Boolean) {
        ServiceLocator.getService(IHostConfig::class.java).KU1().isMockPopup()
        if (blockCount > 0) return
        if (LiveHostAutoAdaptiveParams.disableGuideAnimation()) return

        val tabGuide = LiveSettings.markViewerTabGuideSetting
        if (tabGuide.value.isNotTrue()) return

        val shown = showGuide(
            immediate,
            markViewerTabTask,
            DisplayUtils.getStringResource(R.string.w0n),
            "markviewer_tab",
            View.OnTouchListener { _, _ ->
                ViewUtils.setVisibility(View.GONE, gestureContainer)
                false
            }
        )
        if (shown) {
            tabGuide.value = false
            // A shown tab guide also counts toward the comment-guide limit checked in
            // showCommentGuide.
            LiveSettings.commentGuideCountSetting.value = LiveSettings.commentGuideCountSetting.value + 1
        }
    }

    /**
     * Shared display path: returns true when the guide was shown and false when it was queued. A
     * non-immediate call is queued only while other tasks already wait; with an empty queue it
     * displays at once. Example: commentGuideTask arriving while idleGuideTask is queued is
     * appended, returns false, and the caller keeps its flag.
     */
    fun showGuide(
        immediate: Boolean,
        task: Runnable,
        guideText: String,
        type: String,
        touchListener: View.OnTouchListener?
    ): Boolean {
        if (pendingTasks.size != 0 && !immediate) {
            if (!pendingTasks.contains(task)) {
                pendingTasks.add(task)
            }
            return false
        }
        canShowGuide = false
        // With the optimization on, the guide uses the gesture overlay (right swipe, left in RTL)
        // with the caller's touch listener; otherwise the hand and line WebP animations play in
        // container.
        if (LiveMarkViewerOptimizationSetting.getValue()) {
            playGestureAnimation(guideText, true, touchListener)
        } else {
            container.isClickable = true
            ViewUtils.setVisibility(View.VISIBLE, container)

            val backgroundAnimation = AnimationConfig()
            val handAnimation = AnimationConfig()
            // Counter starting at 2, shared by both animation callbacks together with both
            // configs.
            val timesPlayed = Ref.IntRef().apply { element = 2 }

            MainThreadHandler.post(
                LiveBroadcastPictureMemOpt.getCleanFrescoAnimationCacheTask(),
                LiveBroadcastPictureMemOpt.optGeckoWebPAnimationCache()
            )

            handAnimation.apply {
                view = handAnimView
                channelName = "tiktok_live_broadcast_demand_2"
                // Both animations here load with autoStart off, unlike the competition guide.
                autoStart = false
                retryCount = 3
                cacheEnabled = true
                callback = HandCountdownAction(backgroundAnimation, handAnimation, this@CompanionGuideController, timesPlayed)
            }
            backgroundAnimation.apply {
                view = resourceLineView
                // The background channel name is chosen between two values by a host setting.
                channelName = HostSettingStringSelector.pickByHostSetting(
                    "tiktok_live_broadcast_resource",
                    "tiktok_live_broadcast_normal_1"
                )
                autoStart = false
                retryCount = 3
                cacheEnabled = true
                callback = CountdownDisableClickAction(backgroundAnimation, handAnimation, this@CompanionGuideController, timesPlayed)
            }
            if (DisplayUtils.isRtl()) {
                handAnimation.assetName = "ttlive_livecenter_guide_hand_rtl.webp"
                backgroundAnimation.assetName = "ttlive_livecenter_guide_black_line_rtl.webp"
                ImageLoader.load(handAnimation)
                ImageLoader.load(backgroundAnimation)
            } else {
                handAnimation.assetName = "ttlive_livecenter_guide_hand_opt.webp"
                backgroundAnimation.assetName = "ttlive_livecenter_guide_black_line.webp"
                ImageLoader.load(handAnimation)
                ImageLoader.load(backgroundAnimation)
            }

            guideTextView.applyStyle(R.style.a6z)
            // When the full-screen companion setting is positive, the text auto-sizes and wraps to
            // at most 3 lines; an exception from auto-sizing is reported and the text is still
            // set.
            if (FullScreenCsCompanionSetting.getValue(null) > 0) {
                try {
                    guideTextView.setAutoSizeText(15, 24, 1, 1)
                } catch (error: Exception) {
                    ViewUtils.reportError(error)
                }
                guideTextView.maxLines = 3
            }
            guideTextView.text = guideText

            // 180 ms fade in, 2808 ms hold and 180 ms fade out, 3168 ms in total.
            val inAnimator = ObjectAnimator.ofFloat(guideTextView, View.ALPHA, 0f, 1f).setDuration(180L)
            val outAnimator = ObjectAnimator.ofFloat(guideTextView, View.ALPHA, 1f, 0f).setDuration(180L)
            outAnimator.startDelay = 2808L
            val animatorSet = AnimatorSet().apply {
                playSequentially(inAnimator, outAnimator)
                start()
            }

            container.isClickable = true
            ViewUtils.runAfterLayout(
                View.OnClickListener {
                    animatorSet.cancel()
                    ViewUtils.setVisibility(View.GONE, container)
                    runNextPendingTask()
                },
                container
            )
        }

        // Logged for both display branches; guidence_type is added only for a non-empty type, so
        // comment and demand guides send none.
        val event = LiveEventFactory.createEvent("livesdk_extended_comment_filed_guidence")
        event.setDataChannelLogs(dataChannel)
        if (type.length > 0) {
            event.putValue(type, "guidence_type")
        }
        event.setLiveType(dataChannel.cd0(RoomChannel::class.java)?.streamType?.toTypeName())
        event.send()
        // Passes the display time, as elapsedRealtime, to SS0 under ZeroLongSettingB.
        dataChannel.SS0(ZeroLongSettingB::class.java, SystemClock.elapsedRealtime())
        return true
    }

    /**
     * Runs only while the extended screen status equals HIDE and the one-time flag is set. When
     * the queue is empty or force is true, it clears the flag and plays the hand and demand-line
     * animations in container. A non-forced call also queues idleGuideTask; when that task later
     * runs, the flag cleared here makes it return at the flag check.
     */
    fun showCompetitionGuide(force: Boolean) {
        if (dataChannel.cd0(LiveExtendedScreenStatus::class.java) != ExtendedScreenState.HIDE) return
        ServiceLocator.getService(IHostConfig::class.java).KU1().isMockPopup()
        if (blockCount > 0) return
        if (LiveHostAutoAdaptiveParams.disableGuideAnimation()) return

        val extendedScreenGuideFlag = LiveSettings.extendedScreenGuideSetting
        if (!extendedScreenGuideFlag.value) return

        if (pendingTasks.size == 0 || force) {
            extendedScreenGuideFlag.value = false
            ViewUtils.setVisibility(View.VISIBLE, container)
            container.isClickable = true

            MainThreadHandler.post(
                LiveBroadcastPictureMemOpt.getCleanFrescoAnimationCacheTask(),
                LiveBroadcastPictureMemOpt.optGeckoWebPAnimationCache()
            )

            val handAnimation = AnimationConfig()
            val backgroundAnimation = AnimationConfig()
            handAnimation.apply {
                view = handAnimView
                channelName = "tiktok_live_broadcast_demand_2"
                autoStart = true
                callback = HandFinishAction(this@CompanionGuideController, backgroundAnimation, this)
            }
            backgroundAnimation.apply {
                view = demandLineView
                channelName = HostSettingStringSelector.pickByHostSetting(
                    "tiktok_live_broadcast_resource",
                    "tiktok_live_broadcast_demand_1"
                )
                autoStart = true
                callback = DisableClickCleanupAction(this@CompanionGuideController, this)
            }
            if (DisplayUtils.isRtl()) {
                handAnimation.assetName = "ttlive_livecenter_guide_hand_rtl.webp"
                backgroundAnimation.assetName = "ttlive_livecenter_guide_black_line_rtl.webp"
                ImageLoader.load(handAnimation)
                ImageLoader.load(backgroundAnimation)
            } else {
                handAnimation.assetName = "ttlive_livecenter_guide_hand_opt.webp"
                backgroundAnimation.assetName = "ttlive_livecenter_guide_black_line.webp"
                ImageLoader.load(handAnimation)
                ImageLoader.load(backgroundAnimation)
            }

            guideTextView.applyStyle(R.style.a6z)
            guideTextView.text = DisplayUtils.getStringResource(R.string.oma)

            val inAnimator = ObjectAnimator.ofFloat(guideTextView, View.ALPHA, 0f, 1f).setDuration(180L)
            val outAnimator = ObjectAnimator.ofFloat(guideTextView, View.ALPHA, 1f, 0f).setDuration(180L)
            outAnimator.startDelay = 2808L
            val animatorSet = AnimatorSet().apply {
                playSequentially(inAnimator, outAnimator)
                start()
            }

            container.isClickable = true
            ViewUtils.runAfterLayout(
                View.OnClickListener {
                    animatorSet.cancel()
                    ViewUtils.setVisibility(View.GONE, container)
                    runNextPendingTask()
                },
                container
            )
        }
        // Non-forced calls leave idleGuideTask queued even after displaying, so a later
        // non-immediate showGuide is queued behind it.
        if (!pendingTasks.contains(idleGuideTask) && !force) {
            pendingTasks.add(idleGuideTask)
        }
    }

    /**
     * Gesture form of the extended screen guide, sharing the one-time flag with
     * showCompetitionGuide; skipped when the competition service's a72 returns true.
     */
    fun showExtendedScreenGestureGuide(force: Boolean) {
        ServiceLocator.getService(IHostConfig::class.java).KU1().isMockPopup()
        if (LiveHostAutoAdaptiveParams.disableGuideAnimation()) return

        val extendedScreenGuideFlag = LiveSettings.extendedScreenGuideSetting
        if (!extendedScreenGuideFlag.value) return
        if (ServiceLocator.getService(ILiveCompetitionExternalService::class.java).a72()) return

        // While blocked, keep the guide queued for later
        if (blockCount > 0) {
            // The queued task is idleGuideTask, which calls showCompetitionGuide rather than this
            // method.
            if (!pendingTasks.contains(idleGuideTask)) {
                pendingTasks.add(idleGuideTask)
            }
            return
        }
        if (pendingTasks.size == 0 || force) {
            extendedScreenGuideFlag.value = false
            // With play false the swipe runs left in LTR and right in RTL, and with no touch
            // listener a click dismisses it.
            playGestureAnimation(DisplayUtils.getStringResource(R.string.x5h), false, null)
        }
        if (!pendingTasks.contains(idleGuideTask) && !force) {
            pendingTasks.add(idleGuideTask)
        }
    }

    /**
     * Companion tools guide shown through showGuide with type view_companion_tools; the flag
     * clears only on a real display.
     */
    fun showCompanionToolsGuide(immediate: Boolean) {
        ServiceLocator.getService(IHostConfig::class.java).KU1().isMockPopup()
        if (blockCount > 0) return
        if (LiveHostAutoAdaptiveParams.disableGuideAnimation()) return

        val toolsFlag = LiveSettings.companionToolsGuideSetting
        if (toolsFlag.value.isNotTrue()) return

        val shown = showGuide(immediate, companionToolsTask, DisplayUtils.getStringResource(R.string.wno), "view_companion_tools", null)
        if (shown) {
            toolsFlag.value = false
        }
    }

    /**
     * Shows gestureContainer, fades the Lottie gesture and the text in over 200 ms and sets the
     * animation's repeat count to 2.
     */
    fun playGestureAnimation(guideText: String, play: Boolean, touchListener: View.OnTouchListener?) {
        ViewUtils.setVisibility(View.VISIBLE, gestureContainer)
        gestureContainer.isClickable = true
        gestureLottieView.visible()
        ViewUtils.setAlpha(gestureLottieView, 0f)
        gestureLottieView.animate().alpha(1f).setDuration(200L).start()
        gestureLottieView.repeatCount = 2
        // play true swipes right in LTR and left in RTL; play false is the mirror of that.
        if (play) {
            if (DisplayUtils.isRtl()) {
                gestureLottieView.setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_left_device)
            } else {
                gestureLottieView.setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_right_device)
            }
        } else if (DisplayUtils.isRtl()) {
            gestureLottieView.setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_right_device)
        } else {
            gestureLottieView.setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_left_device)
        }
        // Each call adds a listener, and removing all listeners when the animation ends keeps them
        // from piling up across calls.
        gestureLottieView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeAllListeners()
                }
            }
        )
        gestureLottieView.playAnimation()
        markViewerTextView.text = guideText
        ViewUtils.setTranslationX(markViewerTextView, 0f)
        markViewerTextView.animate().alpha(1f).setDuration(200L).start()

        // Without a caller listener, a click drops any touch listener, hides gestureContainer and
        // runs the next queued guide.
        if (touchListener == null) {
            ViewUtils.runAfterLayout(null, gestureContainer)
            ViewUtils.runAfterLayout(
                View.OnClickListener {
                    gestureContainer.setOnTouchListener(null)
                    ViewUtils.setVisibility(View.GONE, gestureContainer)
                    runNextPendingTask()
                },
                gestureContainer
            )
            return
        }
        // With a caller listener, touches go through CancelTouchListener wrapping it, and
        // runAfterLayout gets null instead of a dismiss click handler.
        gestureContainer.setOnTouchListener(CancelTouchListener(this, touchListener))
        ViewUtils.runAfterLayout(null, gestureContainer)
    }

    /**
     * Starts at most one queued guide per call, taken from the head, and does nothing while
     * blockCount is positive. With LiveCenterGuideOpt enabled in video mode the task runs 5000 ms
     * later through MainThreadHandler; otherwise it runs at once. The task is polled before it
     * runs, so one that returns early is dropped from the queue.
     */
    fun runNextPendingTask() {
        if (blockCount > 0) return
        if (pendingTasks.size > 0) {
            val task = pendingTasks.poll()
            if (LiveCenterGuideOpt.enable() && LiveModeUtils.isVideo(GameCategoryUtils.getLiveMode(dataChannel))) {
                MainThreadHandler.postDelayed(Runnable { task?.run() }, 5000L)
            } else {
                task?.run()
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
