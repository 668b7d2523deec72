/*
 * Bundles twenty-five Runnable bodies into one class, choosing among them by the type integer
 * given at construction and reading their inputs from three untyped slots, arg0, arg1 and arg2.
 * run() wraps each branch in a TraceScope begin/end pair under its own label, plus a try block
 * whose errors go to ErrorGuard.isHandled and are rethrown only when it returns false. Short
 * branches work inline, while longer ones call the public helper methods below, which read the
 * same slots. Callers must fill the slots with exactly the types the chosen branch casts to,
 * because a mismatch throws inside the try and is handled like any other error.
 */
package Y

import X.BannerLeafState
import X.DescriptionTextView
import X.DowngradeLevel
import X.ErrorGuard
import X.EventTracker
import X.FlyGiftAnimView
import X.GameUiCommand
import X.GameUiHost
import X.GiftMaskContext
import X.GiftMaskContextV2
import X.GuideManager
import X.GuideType
import X.HandoffContext
import X.HandoffProducer
import X.HandoffResult
import X.HideTipParam
import X.HighlightComponent
import X.HighlightComponentState
import X.HighlightState
import X.ImagePreloader
import X.LiveBooleans
import X.LiveLogger
import X.LiveModeUtils
import X.LiveServices
import X.LottieAnimView
import X.LottieApplier
import X.LottieLoadConfig
import X.LottieLog
import X.LottieSource
import X.MP4ResourceRequest
import X.MarqueeHelper
import X.ObjectHolder
import X.PanelInterpolator
import X.PendingTask
import X.PerfDowngradeTrigger
import X.PerfLogContext
import X.PerfScoreLevel
import X.PerfScoreResult
import X.PlaybookData
import X.PlaybookHost
import X.PlaybookSchema
import X.PlaybookSchemaHandler
import X.PreloadRange
import X.PtfTask
import X.ResourceFetcher
import X.ResourceLoadCallback
import X.ResourceNodeContext
import X.ResourceResult
import X.SendGiftAnimationView
import X.ServiceLocator
import X.ShowTipParam
import X.StringBuilderCache
import X.SwipeDeleteState
import X.TaskQueue
import X.TextStickerView
import X.TopLeaf
import X.TopLeafConfig
import X.TraceScope
import X.UpdateTipParam
import X.UserLevelInfo
import X.ValueHolder
import X.ViewHelper
import X.WishItem
import X.WishesQueueAdapter

import android.os.SystemClock
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout

import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment

import kotlin.jvm.internal.AwS272S0300000_26
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS588S0100000_26

// `type` selects which of the merged bodies run() executes
class ARunnableS66S0300000_26(
    var arg0: Any?,
    var arg1: Any?,
    var arg2: Any?,
    val type: Int
) : Runnable {

    /**
     * Prefixes the default Object string with the branch number, so a runnable built with type 14
     * prints as "14_" followed by the class name and hash, which tells apart instances that share
     * this one class.
     */
    override fun toString(): String {
        return "$type" + "_" + super.toString()
    }

    /**
     * A type outside 0 to 24 matches no branch, so run() returns without doing anything.
     * TraceScope.end is reached only when the body completes or ErrorGuard absorbs the error; a
     * rethrown error leaves run() before end is called.
     */
    override fun run() {
        when (type) {
            0 -> {
                // The begin and end calls of each branch use the same literal label, so a label
                // edited in one place must be edited in the other.
                TraceScope.begin("GiftPreloadManager@643d.handleDynamicPreviewPreload${'$'}1${'$'}1")
                try {
                    // Reads the gift pages from arg1 and the preload range from arg2; arg0 is not
                    // read on this path.
                    preloadGiftImages()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftPreloadManager@643d.handleDynamicPreviewPreload${'$'}1${'$'}1")
            }
            1 -> {
                TraceScope.begin("PerfDowngradeTriggerByScore@3fbd.perfMetricListener${'$'}1${'$'}onScoreResult${'$'}1")
                try {
                    // Expects the downgrade trigger in arg0 and the score result in arg1.
                    changeDowngradeLevel()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("PerfDowngradeTriggerByScore@3fbd.perfMetricListener${'$'}1${'$'}onScoreResult${'$'}1")
            }
            2 -> {
                TraceScope.begin("GiftExpressionHelperV2@b131.playSmallFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
                try {
                    // Type 2 passes the fly view (arg1) and the frame (arg0) to
                    // ViewHelper.attachView, then takes the frame out of the V2 mask container and
                    // returns the view to smallPool; with a null smallPool the view is not
                    // released.
                    ViewHelper.attachView(arg1 as FlyGiftAnimView, arg0 as FrameLayout?)
                    (arg2 as GiftMaskContextV2).let {
                        // The container and frame are recorded with the checker before removeView
                        // runs, so the recorded point comes before the removal itself.
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(it.container, arg0 as FrameLayout?)
                        it.container.removeView(arg0 as FrameLayout?)
                        it.smallPool?.release(arg1 as FlyGiftAnimView)
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftExpressionHelperV2@b131.playSmallFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
            }
            3 -> {
                TraceScope.begin("GiftExpressionHelperV2@b131.resetSmallFlyGiftAnimView${'$'}1")
                try {
                    // Type 3 runs the same three steps as type 2 with the same slot layout, under
                    // the reset label.
                    ViewHelper.attachView(arg1 as FlyGiftAnimView, arg0 as FrameLayout?)
                    (arg2 as GiftMaskContextV2).let {
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(it.container, arg0 as FrameLayout?)
                        it.container.removeView(arg0 as FrameLayout?)
                        it.smallPool?.release(arg1 as FlyGiftAnimView)
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftExpressionHelperV2@b131.resetSmallFlyGiftAnimView${'$'}1")
            }
            4 -> {
                TraceScope.begin("GiftExpressionHelper@7c7f.playBigFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
                try {
                    (arg0 as AnimatedDrawable2?)?.setVisible(false, false)
                    (arg1 as GiftMaskContext).let {
                        // Type 4 has already hidden the drawable in arg0, which the safe call
                        // skips when null; here it attaches the big view from arg2 to the holder's
                        // layout and then returns it to bigPool.
                        ViewHelper.attachView(
                            arg2 as FlyGiftAnimView,
                            it.holder.getLayout()
                        )
                        it.bigPool?.release(arg2 as FlyGiftAnimView)
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftExpressionHelper@7c7f.playBigFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
            }
            5 -> {
                TraceScope.begin("GiftExpressionHelper@7c7f.playSmallFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
                try {
                    // Unlike the V2 branches, type 5 does not remove the frame from a container;
                    // it passes the frame to attachView with the holder's layout and then releases
                    // the small view.
                    ViewHelper.attachView(arg1 as FlyGiftAnimView, arg0 as FrameLayout?)
                    (arg2 as GiftMaskContext).let {
                        ViewHelper.attachView(
                            arg0 as FrameLayout?,
                            it.holder.getLayout()
                        )
                        it.smallPool?.release(arg1 as FlyGiftAnimView)
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftExpressionHelper@7c7f.playSmallFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
            }
            6 -> {
                TraceScope.begin("GiftExpressionHelper@7c7f.resetSmallFlyGiftAnimView${'$'}1")
                try {
                    (arg0 as FrameLayout?)?.let { ViewHelper.attachView(arg1 as FlyGiftAnimView, it) }
                    (arg2 as GiftMaskContext).let {
                        // In type 6 the view-to-frame call just above runs only for a non-null
                        // frame, but this frame-to-layout call still receives arg0 even when it is
                        // null.
                        ViewHelper.attachView(
                            arg0 as FrameLayout?,
                            it.holder.getLayout()
                        )
                        it.smallPool?.release(arg1 as FlyGiftAnimView)
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftExpressionHelper@7c7f.resetSmallFlyGiftAnimView${'$'}1")
            }
            7 -> {
                TraceScope.begin("GiftExpressionHelperV2@b131.playBigFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
                try {
                    (arg0 as AnimatedDrawable2).setVisible(false, false)
                    (arg1 as GiftMaskContextV2).let {
                        // Type 7 casts arg0 to a non-null drawable, so a null arg0 throws before
                        // anything else runs; then the big view itself, not a frame, is recorded,
                        // removed from the V2 container and returned to bigPool.
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(it.container, arg2 as FlyGiftAnimView)
                        it.container.removeView(arg2 as FlyGiftAnimView)
                        it.bigPool?.release(arg2 as FlyGiftAnimView)
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftExpressionHelperV2@b131.playBigFlyGiftOnMask${'$'}1${'$'}onAnimationStop${'$'}1")
            }
            8 -> {
                TraceScope.begin("NormalPanel@5c77.animateDescriptionText${'$'}1${'$'}1")
                try {
                    (arg0 as DescriptionTextView).text = arg1 as CharSequence
                    // The text is set before the marquee restarts so scrolling uses the new text;
                    // the fade that follows runs from the current alpha to 1 over 300 ms with no
                    // delay, using the arg2 interpolator.
                    MarqueeHelper.restartScroll(arg0 as DescriptionTextView?)
                    (arg0 as DescriptionTextView).animate().setInterpolator(arg2 as PanelInterpolator)
                        .setStartDelay(0L)
                        .alpha(1f).setDuration(300L).start()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("NormalPanel@5c77.animateDescriptionText${'$'}1${'$'}1")
            }
            9 -> {
                TraceScope.begin("LiveNewSendGiftAnimationView@d4b7.onSingleClick${'$'}1")
                try {
                    (arg0 as SendGiftAnimationView).let {
                        // manualPhase is set to 2 before the countdown starts; the countdown
                        // length comes from the ValueHolder in arg2, and the arg1 function is
                        // handed over wrapped in ARunnableS98S0100000_13 with 99.
                        it.manualPhase = 2
                        it.startCountDown((arg2 as ValueHolder).element,
                            ARunnableS98S0100000_13(arg1 as Function0<*>, 99))
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("LiveNewSendGiftAnimationView@d4b7.onSingleClick${'$'}1")
            }
            10 -> {
                TraceScope.begin("GameUiStrategy@3ab.hideTipMessage${'$'}1")
                try {
                    (arg0 as GameUiHost).dispatchCommand((arg1 as GameUiCommand).apply {
                        setParam(arg2 as HideTipParam)
                    })
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GameUiStrategy@3ab.hideTipMessage${'$'}1")
            }
            11 -> {
                TraceScope.begin("GameUiStrategy@3ab.showTipMessage${'$'}1")
                try {
                    (arg0 as GameUiHost).dispatchCommand((arg1 as GameUiCommand).apply {
                        setParam(arg2 as ShowTipParam)
                    })
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GameUiStrategy@3ab.showTipMessage${'$'}1")
            }
            12 -> {
                TraceScope.begin("GameUiStrategy@3ab.updateTipMessage${'$'}1")
                try {
                    (arg0 as GameUiHost).dispatchCommand((arg1 as GameUiCommand).apply {
                        setParam(arg2 as UpdateTipParam)
                    })
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GameUiStrategy@3ab.updateTipMessage${'$'}1")
            }
            13 -> {
                TraceScope.begin("GameUiStrategy@3ab.updateTipMessage${'$'}2")
                try {
                    (arg0 as GameUiHost).dispatchCommand((arg1 as GameUiCommand).apply {
                        setParam(arg2 as UpdateTipParam)
                    })
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GameUiStrategy@3ab.updateTipMessage${'$'}2")
            }
            14 -> {
                TraceScope.begin("LottieLoadAbility@74f1.playLottieAnimation${'$'}5")
                try {
                    LottieLog.log("update playAnimation")

                    // Type 14 applies the source (arg0) and config (arg2) to the view before
                    // making its drawable visible and calling playAnimation, so playback starts
                    // after the new content has been applied.
                    LottieApplier.applyLottie(
                        arg1 as LottieAnimView,
                        (arg0 as LottieSource),
                        arg2 as LottieLoadConfig
                    )

                    (arg1 as LottieAnimView).drawable.setVisible(true, false)
                    (arg1 as LottieAnimView).playAnimation()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("LottieLoadAbility@74f1.playLottieAnimation${'$'}5")
            }
            15 -> {
                TraceScope.begin("GiftPanelTopLeaf@4350.showDefaultBanner${'$'}1")
                try {
                    updateVideoState()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("GiftPanelTopLeaf@4350.showDefaultBanner${'$'}1")
            }
            16 -> {
                TraceScope.begin("ViewerWishesQueueAdapter@5c0b.initSwipeDelete${'$'}1${'$'}1")
                try {
                    (arg0 as WishesQueueAdapter).let {
                        // The swiped row is reset and the guide shown when the swiped id equals
                        // this item's orderId, or when no swipe is in progress; a swipe still
                        // running on a different item leaves everything as it is.
                        if (it.swipedItemId == (arg1 as WishItem).orderId || !(arg2 as SwipeDeleteState).isSwiping) {
                            GuideManager.showGuide(GuideType.GUIDE_VIEWER_WISHES_QUEUE)
                            it.resetSwipedItem()
                        }
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("ViewerWishesQueueAdapter@5c0b.initSwipeDelete${'$'}1${'$'}1")
            }
            17 -> {
                TraceScope.begin("FetchResourceNode@8c38.fetchVideoResourceNew${'$'}prepareMP4Resource${'$'}1")
                try {
                    prepareMP4Resource()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("FetchResourceNode@8c38.fetchVideoResourceNew${'$'}prepareMP4Resource${'$'}1")
            }
            18 -> {
                // Type 18 scales the icon in arg0 up to 1.06 on both axes over 50 ms and runs the
                // arg2 runnable when that ends.
                TraceScope.begin("FriendsShareInviteContentView@6be9.takeFollowIconAnimation${'$'}firstStep${'$'}1")
                try {
                    (arg0 as TuxIconView).animate()
                        .scaleX(1.06f)
                        .scaleY(1.06f)
                        .setInterpolator(arg1 as Interpolator)
                        .setDuration(50L)
                        .withEndAction(arg2 as Runnable)
                        .start()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("FriendsShareInviteContentView@6be9.takeFollowIconAnimation${'$'}firstStep${'$'}1")
            }
            19 -> {
                // Type 19 shrinks the icon to scale 0 over 150 ms with the arg1 interpolator and
                // runs arg2 at the end.
                TraceScope.begin("FriendsShareInviteContentView@6be9.takeFollowIconAnimation${'$'}secondStep${'$'}1")
                try {
                    (arg0 as TuxIconView).animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(150L)
                        .setInterpolator(arg1 as Interpolator)
                        .withEndAction(arg2 as Runnable)
                        .start()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("FriendsShareInviteContentView@6be9.takeFollowIconAnimation${'$'}secondStep${'$'}1")
            }
            20 -> {
                TraceScope.begin("BasePlaybookSchemaHandlerV2@f998.handleInner${'$'}1${'$'}2")
                try {
                    openSchemaPage()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("BasePlaybookSchemaHandlerV2@f998.handleInner${'$'}1${'$'}2")
            }
            21 -> {
                TraceScope.begin("LiveHighLightPageFragment@5404.subscribeData${'$'}25${'$'}1")
                try {
                    updateTextStickerVisibility()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("LiveHighLightPageFragment@5404.subscribeData${'$'}25${'$'}1")
            }
            22 -> {
                TraceScope.begin("PTFScheduler@584f.submitTask${'$'}1")
                try {
                    enqueueTask()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("PTFScheduler@584f.submitTask${'$'}1")
            }
            23 -> {
                TraceScope.begin("LiveGiftResourceManageHandoffProducer@8408.produceResult${'$'}1")
                try {
                    (arg0 as HandoffProducer).let {
                        // With a null next the ResourceResult is dropped; otherwise it is wrapped
                        // in a HandoffResult and handed on together with the arg2 context.
                        it.next?.handle(
                            HandoffResult(arg1 as ResourceResult),
                            arg2 as HandoffContext
                        )
                    }
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("LiveGiftResourceManageHandoffProducer@8408.produceResult${'$'}1")
            }
            24 -> {
                TraceScope.begin("PlaybookViewModel@e436.showPlayBook${'$'}1${'$'}1")
                try {
                    this.showPlayBook()
                } catch (e: Throwable) {
                    if (!ErrorGuard.isHandled(e)) {
                        throw e
                    }
                }
                TraceScope.end("PlaybookViewModel@e436.showPlayBook${'$'}1${'$'}1")
            }
        }
    }

    /**
     * Preloads preview images for a slice of the first page whose pageType is 17. Take a page of
     * 10 gifts: a range with start -3 and end -1 is clamped to 0..10 and loads all of them; start
     * 4 and end 25 loads indices 4 to 9; start 12 loads nothing; start 4 and end 2 loads nothing.
     * Gifts without a previewImage are skipped, and no matching page means no work.
     */
    fun preloadGiftImages() {
        val list = arg1 as List<GiftPage>
        val listIndex = arg2 as PreloadRange

        // find stops at the first page with pageType 17, so any later page of that type is never
        // preloaded.
        list.find { it.pageType == 17 }?.let { page ->
            val onePage = page.gifts
            val currentPosition = listIndex.start.coerceAtLeast(0)
            if (currentPosition < onePage.size) {
                var endSize = listIndex.end
                // Only -1 means "to the end of the page"; another negative end, such as -2, stays
                // below currentPosition and the check below skips the page.
                if (endSize == -1) {
                    endSize = onePage.size
                } else if (endSize > onePage.size) {
                    endSize = onePage.size
                }
                if (endSize > currentPosition) {
                    // subList excludes endSize, so clamping the end to onePage.size keeps every
                    // index in bounds.
                    onePage.subList(currentPosition, endSize)
                        .forEach { gift ->
                            gift.previewImage?.let {
                                ImagePreloader.preloadImage(it)
                            }
                        }
                }
            }
        }
    }

    /**
     * Maps the score to a target level (CRITICAL to LEVEL_CRITICAL, POOR to LEVEL_SERIOUS,
     * anything else to LEVEL_NORMAL) and, when it differs from currentLevel, applies it, logs a
     * change event and updates the trigger's timing fields. The comparisons use enum ordinal
     * order, so a higher target ordinal goes through the interval check and progressive step,
     * while a lower one is applied at once.
     */
    fun changeDowngradeLevel() {
        val score = arg1 as PerfScoreResult
        score.toString()
        PerfLogContext.logExtras
        with(arg0 as PerfDowngradeTrigger) {
            var degradeLevel = when (score.level) {
                PerfScoreLevel.CRITICAL -> DowngradeLevel.LEVEL_CRITICAL
                PerfScoreLevel.POOR -> DowngradeLevel.LEVEL_SERIOUS
                else -> DowngradeLevel.LEVEL_NORMAL
            }
            // An unchanged level skips straight to storing the sample at the end.
            if (degradeLevel != currentLevel) {
                val currentTime = SystemClock.elapsedRealtime()
                if (degradeLevel > currentLevel) {
                    // A rise within upgradeIntervalMs of lastCheckTime is dropped. For example,
                    // with an interval of 5000 and lastCheckTime 10000, a call at 12000 stores the
                    // sample and returns, while a call at 16000 proceeds.
                    if (currentTime - lastCheckTime < upgradeIntervalMs) {
                        PerfDowngradeTrigger.lastRoomSample = score
                        return
                    }
                    if (ScalableDowngradeSetting.progressiveUpgrade()) {
                        // With progressive upgrade on, the level rises one ordinal at a time
                        // whatever the target, so from ordinal 1 toward ordinal 3 it moves only to
                        // 2; coerceAtMost keeps the index on the last constant.
                        degradeLevel = DowngradeLevel.values()[
                            (currentLevel.ordinal + 1).coerceAtMost(DowngradeLevel.values().size - 1)]
                    }
                    // LEVEL_HIGH is never applied on the way up; LEVEL_NORMAL is used instead
                    if (degradeLevel == DowngradeLevel.LEVEL_HIGH) {
                        degradeLevel =
                            DowngradeLevel.LEVEL_NORMAL
                    }
                }

                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("Change downgrade level: ").append(currentLevel)
                        .append(" to ").append(degradeLevel))
                // Set to true for every new level except LEVEL_NORMAL, before onLevelChanged runs.
                ScalableDowngradeSetting.disableLog =
                    degradeLevel != DowngradeLevel.LEVEL_NORMAL
                // currentLevel still holds the old value here and through the event and
                // accumulateLevelTime below; it is replaced only at the end of the block.
                onLevelChanged(currentLevel, degradeLevel)
                val changeMillis = System.currentTimeMillis()
                val metricRate =
                    triggerHost?.message()?.rateOf(5)
                // Wall-clock milliseconds since lastChangeTime, logged as last_level_duration.
                val duration = changeMillis - lastChangeTime
                val strategyStatus =
                    if (degradeLevel < currentLevel) "downgrade" else "upgrade"
                val realtimePerformanceScore = score.score
                // Map lookups return null for any metric key the score does not contain, and that
                // null is passed to putValue as it is.
                val realtimeFpsScore =
                    score.metrics["fps"]
                val realtimeCpuSpeedScore =
                    score.metrics["cpu_speed"]
                val realtimeThermalScore =
                    score.metrics["battery_temp"]
                val realtimeDrop3Score =
                    score.metrics["drop3"]
                val event = EventTracker.createEvent("livesdk_scalable_downgrade_change")
                event.setDataChannelLogs(channel)
                // Levels are logged by ordinal, so reordering the DowngradeLevel constants changes
                // the logged numbers.
                event.putValue(currentLevel.ordinal, "from_level")
                event.putValue(degradeLevel.ordinal, "to_level")
                event.putValue(inMemberCount.invoke(), "member_count")
                event.putValue("component", "strategy_name")
                event.putValue(strategyStatus, "strategy_status")
                event.putValue(broadcastScene, "host_broadcast_scene")
                event.putValue(duration, "last_level_duration")
                event.putFloat((realtimePerformanceScore),
                    "realtime_performance_score")
                event.putValue(realtimeFpsScore, "realtime_fps_score")
                event.putValue(realtimeCpuSpeedScore, "realtime_cpu_speed_score")
                event.putValue(realtimeThermalScore, "realtime_thermal_score")
                event.putValue(realtimeDrop3Score, "realtime_drop3_score")
                event.putFloat(metricRate ?: 0f, "msg_qps")
                event.eventLogger()
                // Receives the old level and the same changeMillis used for the duration, before
                // lastChangeTime is advanced.
                accumulateLevelTime(currentLevel, changeMillis)
                lastChangeTime = System.currentTimeMillis()

                // lastCheckTime uses the elapsedRealtime clock from the interval check, while
                // lastChangeTime uses wall-clock time, so the two fields must not be compared with
                // each other.
                lastCheckTime = currentTime
                currentLevel = degradeLevel
            }
        }
        // Every path, including the early return above, leaves the latest score in lastRoomSample.
        PerfDowngradeTrigger.lastRoomSample = score
    }

    /**
     * Level info from arg1 is pushed only when the leaf is not a BannerLeafState or its banner is
     * hidden; badge width is updated in both cases, with false when the arg2 config's mode is
     * null.
     */
    fun updateVideoState() {
        // Nothing is updated while shouldUpdateBadge() returns false.
        with(arg0 as TopLeaf) {
            if (!shouldUpdateBadge()) {
                return
            }

            val bannerLeaf = leaf as? BannerLeafState
            if (bannerLeaf == null || !bannerLeaf.bannerVisible) {
                // getUserLevelBanner is called once per update, and either call may return null
                // and skip its update.
                getUserLevelBanner()?.updateLevelInfo(arg1 as UserLevelInfo)
            }
            getUserLevelBanner()?.updateBadgeWidth(
                (arg2 as TopLeafConfig).mode?.hasValidBadge ?: false)
        }
    }

    /**
     * The batch setting chooses between loadBatch and loadSingle; both build the same fetcher from
     * the node in arg0 and the request in arg1, and hand the arg2 callback into both wrapper
     * objects, which receive different numeric tags on each path.
     */
    fun prepareMP4Resource() {
        val node = arg0 as ResourceNodeContext
        if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload()) {
            ResourceFetcher(node.renderHost, (arg1 as MP4ResourceRequest).bizMonitorExtra,
                (arg1 as MP4ResourceRequest).resourceSource, node.loaderConfig, node.assetsModelList)
                .loadBatch(
                    AwS385S0200000_26(arg0 as ResourceNodeContext, arg2 as ResourceLoadCallback, 97),
                    AwS588S0100000_26(arg2 as ResourceLoadCallback, 693))
        } else {
            ResourceFetcher(node.renderHost, (arg1 as MP4ResourceRequest).bizMonitorExtra,
                (arg1 as MP4ResourceRequest).resourceSource, node.loaderConfig, node.assetsModelList)
                .loadSingle(
                    AwS385S0200000_26(arg0 as ResourceNodeContext, arg2 as ResourceLoadCallback, 98),
                    AwS588S0100000_26(arg2 as ResourceLoadCallback, 694))
        }
    }

    /**
     * The context comes from the visible fragment under the host's top fragment manager; when no
     * such fragment exists or its context is null, the host's top activity is used instead, with
     * the same schema and parameter map.
     */
    fun openSchemaPage() {
        PlaybookSchemaHandler.findVisibleFragment(
            ServiceLocator.getSingleton(IHostAction::class.java).topFragmentManager)
            ?.context?.let {
                (arg0 as PlaybookSchemaHandler).handleInner(
                    it,
                    arg1 as PlaybookSchema, arg2 as Map<String, String>)
            } ?: (arg0 as PlaybookSchemaHandler).handleInner(
            ServiceLocator.getSingleton(IHostAction::class.java).topActivity,
            arg1 as PlaybookSchema,
            arg2 as Map<String, String>)
    }

    /**
     * A processed state shows the sticker and marks the component PROCESSED; any other state hides
     * it with GONE and marks it NORMAL, passing true in both cases.
     */
    fun updateTextStickerVisibility() {
        if ((arg0 as HighlightState).processed) {
            ViewHelper.setViewVisibility((arg1 as ObjectHolder).element as TextStickerView,
                View.VISIBLE)
            (arg2 as LiveHighLightPageFragment).updateComponentState(HighlightComponent.TEXT_STICKER, true,
                HighlightComponentState.PROCESSED)
        } else {
            ViewHelper.setViewVisibility((arg1 as ObjectHolder).element as TextStickerView,
                View.GONE)
            (arg2 as LiveHighLightPageFragment).updateComponentState(HighlightComponent.TEXT_STICKER, true,
                HighlightComponentState.NORMAL)
        }
    }

    /**
     * The task is added to pendingTasks before scheduleNext runs, so the scheduling pass already
     * sees it; the log text only names the PtfTask from arg0.
     */
    fun enqueueTask() {
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("enqueue [task-").append(arg0 as PtfTask)
                .append("] pending queue"))
        (arg1 as TaskQueue).let {
            it.pendingTasks.add(arg2 as PendingTask)
            it.scheduleNext()
        }
    }

    /**
     * Only for a video live mode is the playbook copied onto the host and the panel's ready
     * callback registered; for any other mode the show is tracked as "not video live" and a
     * warning is logged.
     */
    fun showPlayBook() {
        val liveMode =
            (arg0 as DataChannel).get(
                LiveModeChannel::class.java) as LiveMode?
        if (LiveBooleans.isTrue(liveMode?.let { LiveModeUtils.isVideoMode(it) })) {
            (arg1 as PlaybookHost).playbook =
                (arg2 as PlaybookData).playbook
            // The playbook is assigned before the panel lookup, so the host keeps it even when
            // findInteractPanel returns null and no ready callback is registered.
            LiveServices.getInteractService()
                .findInteractPanel(arg0 as DataChannel)?.let {
                    it.whenReady(AwS272S0300000_26(it, arg1 as PlaybookHost, arg2 as PlaybookData, 53))
                }
        } else {
            (arg1 as PlaybookHost).playbookReporter?.track("show", "not video live")
            LiveLogger.warn("PlayBookViewModel", "showPlayBook, liveMode is not video")
        }
    }
}
