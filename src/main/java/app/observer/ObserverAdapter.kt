/*
 * Holds one UI object in a mutable target field and offers static handlers. Each handler casts
 * that target and the incoming value to the types it expects, then pushes the change into views,
 * animators, view models or coroutines. The observer's own onChanged is empty, so a caller routes
 * a change by calling the chosen companion handler with the observer and the new value. The target
 * must be assigned, and be of the handler's type, before that call, because every handler reads it
 * with an unchecked cast. Handlers keep no state of their own; all lasting state is written onto
 * the target.
 */
package app.observer

import android.animation.ValueAnimator
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.ABTestGate
import app.ui.AnimatorFactory5
import app.ui.AttachInfoRecomputeHelper
import app.ui.AudioPanelHolder
import app.ui.ContextResolver
import app.ui.ControlState
import app.ui.CouponCountdownView
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.DimensionUtils2
import app.ui.DmStatus
import app.ui.DpConverter2
import app.ui.EmptyCoroutineScope
import app.ui.FlaggedStateBinder
import app.ui.InboxCheckTask
import app.ui.InboxReporter2
import app.ui.IncentiveTaskFacade
import app.ui.IntBoolPair
import app.ui.JsonUtils7
import app.ui.Logger3
import app.ui.OptimizerHelper
import app.ui.PerformanceTracker3
import app.ui.PlayOrder
import app.ui.RechargeItem
import app.ui.ScreenUtils
import app.ui.SearchAutoPlayGate
import app.ui.SearchCouponsToastCoroutine
import app.ui.SearchHighlightUtils
import app.ui.SearchIncentiveStatics
import app.ui.ShownWidgetStatus
import app.ui.SyncPolicy
import app.ui.TabBadgeUpdater
import app.ui.TextLayoutBuilder
import app.ui.VideoCaptionListener
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import app.ui.VisibilityHolder
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.banner.RechargeBannerAssem
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.NoticeWidget
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget
import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS38S0001000_28

// Change callbacks that each act on the object held in the observer's target.
class ObserverAdapter : Observer<Any?> {

    /**
     * Set before any handler runs. Every handler reads it with an unchecked cast, so a null or
     * wrongly typed target fails at that cast rather than being skipped.
     */
    @JvmField
    var target: Any? = null

    // The companion callbacks are invoked directly with this observer, so this does nothing.
    override fun onChanged(value: Any?) {
    }

    /**
     * Handlers run synchronously on the calling thread and return nothing. Deferred work goes to a
     * coroutine launcher, a layout callback, animator listeners or the target's own submit method.
     */
    companion object {

        // Expands or collapses the search coin widget with its animations.
        @JvmStatic
        fun onCoinWidgetExpandChanged(observer: ObserverAdapter, value: Any?) {
            // A null or non-Boolean value throws here. True runs the expand path and returns
            // early; false falls through to the collapse path below.
            val isVisible = value as Boolean
            val widget: CouponCountdownView
            if (isVisible) {
                widget = observer.target as CouponCountdownView
                // The collapsed width of 48 dp in pixels is the start value of the width animation
                // and is also passed to the layout callback below.
                val intrinsicSize = DimensionUtils2.dpToPx(DpConverter2.dpToFloat(48))
                val isCouponEnabled = CouponCountdownView.isCouponEnabled()
                val constraintGroup = widget.coinWidget
                if (constraintGroup != null) {
                    // Visibility 0 is View.VISIBLE, so the coin group is shown before any sizing
                    // or animation begins.
                    ViewUtils5.setGroupVisibility(0, constraintGroup)
                }
                // With coupons enabled, the end look is applied at once without animation: the
                // finish frame is transparent and gone, the background frame is opaque and
                // visible, and the normal image is at full scale. Otherwise only the finish frame
                // is made visible, so the fades built below can animate it.
                if (isCouponEnabled) {
                    val targetView = widget.finishFrame
                    if (targetView != null) {
                        ViewUtils5.setAlpha(targetView, 0.0f)
                    }
                    val contentView = widget.finishFrame
                    if (contentView != null) {
                        ViewUtils5.setViewVisibility(8, contentView)
                    }
                    val progressView = widget.backgroundFrame
                    if (progressView != null) {
                        ViewUtils5.setAlpha(progressView, 1.0f)
                    }
                    val statusView = widget.backgroundFrame
                    if (statusView != null) {
                        ViewUtils5.setViewVisibility(0, statusView)
                    }
                    val actionView = widget.normalImage
                    if (actionView != null) {
                        ViewUtils5.setScaleX(actionView, 1.0f)
                    }
                    val normalImage = widget.normalImage
                    if (normalImage != null) {
                        ViewUtils5.setScaleY(normalImage, 1.0f)
                    }
                } else {
                    val contentView = widget.finishFrame
                    if (contentView != null) {
                        ViewUtils5.setViewVisibility(0, contentView)
                    }
                }
                // The show event is logged only when the widget itself is VISIBLE, not merely when
                // the coin group was just shown.
                if (widget.visibility == 0) {
                    SearchIncentiveStatics.logInAppPushShow("search_coin_widget")
                }
                val context = widget.context
                val paddedView = widget.coinWidget
                val provider = IncentiveTaskFacade.getProvider()
                // A missing provider or title gives empty text, which is still laid out. If that
                // layout has no lines, the width falls back to 48 dp below.
                val title: String = provider?.title ?: ""
                var text: CharSequence = title
                val detailInfo = IncentiveTaskFacade.getDetailInfo()
                // Keyword highlighting needs both gates on and a detail info whose task type is
                // periodic_task. A null detail info compares unequal and keeps the plain title.
                if (ABTestGate.isActive() && SearchAutoPlayGate.isEnabled() && detailInfo?.taskType == "periodic_task") {
                    text = SearchHighlightUtils.highlightKeyword(context, title)
                }
                // The text may use the 260 dp width, converted to pixels, minus the group's start
                // and end padding. If that width is 780 px and the padding is 16 px on each side,
                // the text gets 748 px.
                val maxWidth = DimensionUtils2.dpToPx(DpConverter2.dpToFloat(260)) - ((paddedView?.paddingStart ?: 0) + (paddedView?.paddingEnd ?: 0))
                val builder = TextLayoutBuilder()
                builder.params.width = maxWidth
                builder.singleLine = false
                builder.setText(text)
                builder.params.alignment = Layout.Alignment.ALIGN_NORMAL
                builder.params.textDirection = TextDirectionHeuristics.LOCALE
                builder.setMaxLines(2)
                builder.setColor(JsonUtils7.resolveThemeColor(R.attr.ys, context))
                builder.setTextSize(72)
                // The first pass lays the text out without an ellipsis. Only when the result
                // reports more than two lines is it rebuilt with an end ellipsis.
                var textLayout = TextLayoutBuilder.buildLayout(builder, 1.0f, false, null, 30)
                if (textLayout.lineCount > 2) {
                    builder.params.ellipsize = TextUtils.TruncateAt.END
                    textLayout = TextLayoutBuilder.buildLayout(builder, 0.0f, true, null, 29)
                }
                // The width is taken from the wider of the first two lines, so lines of 300 and
                // 412.6 px give 412.6. A single line uses its own width, and an empty layout uses
                // 48 dp.
                val textWidth = if (textLayout.lineCount > 1) {
                    Math.max(textLayout.getLineMax(0), textLayout.getLineMax(1))
                } else if (textLayout.lineCount > 0) {
                    textLayout.getLineMax(0)
                } else {
                    DpConverter2.dpToFloat(48)
                }
                val countdownView = widget.countdownView
                if (countdownView != null) {
                    countdownView.setTextLayout(textLayout)
                }
                val realLayout = widget.coinWidget
                if (realLayout != null) {
                    // This work is deferred until the coin group has been laid out, so the
                    // callback sees measured views; it is given the collapsed width.
                    ContextResolver.runWhenLaidOut(realLayout, AwS38S0001000_28(intrinsicSize, 22))
                }
                // The expanded width adds both paddings back to the text width and truncates to
                // Int. For example, 412.6 px of text with 24 px on each side animates to 460 px.
                val endPaddedWidth = textWidth + (widget.coinWidget?.paddingEnd ?: 0)
                val targetWidth = (endPaddedWidth + (widget.coinWidget?.paddingStart ?: 0)).toInt()
                val animatedGroup = widget.coinWidget
                // The coin group animates from the collapsed width to targetWidth over 300 ms. The
                // animator is stored on the widget, where the listeners and later collapses can
                // reach it.
                val widthAnimator = ValueAnimator.ofInt(intrinsicSize, targetWidth)
                widthAnimator.duration = 300
                widthAnimator.addUpdateListener(AnimUpdateListener(animatedGroup, 0))
                widthAnimator.addListener(AnimWidthListener(widget, intrinsicSize, 1))
                widget.valueAnimator = widthAnimator
                // Without coupons, four animators are built, stored on the widget and started
                // together: the finish frame fades in, the background fades out, the normal image
                // shrinks to 0.7 and the finish image grows from 0.7 to full size.
                if (!isCouponEnabled) {
                    val overlayView = widget.finishFrame
                    val pulseBinder = AnimatorFactory5.createFadeAnimator(0.0f, 1.0f, overlayView)
                    pulseBinder.addListener(AnimStateListener(widget, 23))
                    widget.pulseAnimator = pulseBinder
                    val backgroundFrame = widget.backgroundFrame
                    val backgroundFade = AnimatorFactory5.createFadeAnimator(1.0f, 0.0f, backgroundFrame)
                    backgroundFade.addListener(AnimStateListener(widget, 24))
                    widget.slideAnimator = backgroundFade
                    val normalImage = widget.normalImage
                    val normalImageScale = AnimatorFactory5.createScaleAnimator(1.0f, 0.7f, normalImage)
                    normalImageScale.addListener(AnimStateListener(widget, 25))
                    widget.normalImageAnimator = normalImageScale
                    val finishImage = widget.finishImage
                    val finishImageScale = AnimatorFactory5.createScaleAnimator(0.7f, 1.0f, finishImage)
                    finishImageScale.addListener(AnimStateListener(widget, 26))
                    widget.rotateAnimator = finishImageScale
                    widget.normalImageAnimator?.start()
                    widget.rotateAnimator?.start()
                    widget.slideAnimator?.start()
                    widget.pulseAnimator?.start()
                }
                val valueAnimator = widget.valueAnimator
                valueAnimator?.start()
                val movedView = widget.countdownView
                if (movedView != null) {
                    // The countdown text's horizontal offset is reset to zero while the expand
                    // animation starts.
                    ViewUtils5.setTranslationX(movedView, 0.0f)
                }
                val scope = widget.hostFragment.lifecycleScope
                // The launcher is given the host fragment's lifecycle scope and a task holding the
                // widget. The returned job is kept on the widget as countdownJob.
                widget.countdownJob = CoroutineLauncher6.launch(scope, null, null, SearchCouponsToastCoroutine(widget, null), 3)
                return
            }
            // Collapse path: the countdown text fades out while the group shrinks from the
            // widget's current width back to 48 dp over 300 ms.
            widget = observer.target as CouponCountdownView
            val isCouponEnabled2 = CouponCountdownView.isCouponEnabled()
            widget.fadeOutAnimator = AnimatorFactory5.createFadeAnimator(1.0f, 0.0f, widget.countdownView)
            // The animation starts from the widget's current width rather than a stored target, so
            // a collapse begins from whatever size the view has now.
            val fromWidth = widget.width
            val collapsedWidthPx = DimensionUtils2.dpToPx(DpConverter2.dpToFloat(48))
            val containerLayout = widget.coinWidget
            val widthAnimator = ValueAnimator.ofInt(fromWidth, collapsedWidthPx)
            widthAnimator.duration = 300
            widthAnimator.addUpdateListener(AnimUpdateListener(containerLayout, 0))
            // Two listeners are attached to the same width animator; Animator notifies listeners
            // in the order they were added.
            widthAnimator.addListener(AnimTargetListener(widget, 62))
            widthAnimator.addListener(AnimTargetListener(widget, 61))
            widget.valueAnimator = widthAnimator
            // With coupons enabled, the collapsed look is set immediately: the finish frame is
            // gone and transparent, and the background frame is visible and opaque. Otherwise the
            // reverse crossfade runs, mirroring the expand values, with two listeners each on the
            // finish and background fades.
            if (isCouponEnabled2) {
                val contentView = widget.finishFrame
                if (contentView != null) {
                    ViewUtils5.setViewVisibility(8, contentView)
                }
                val finishFrame = widget.finishFrame
                if (finishFrame != null) {
                    ViewUtils5.setAlpha(finishFrame, 0.0f)
                }
                val statusView = widget.backgroundFrame
                if (statusView != null) {
                    ViewUtils5.setViewVisibility(0, statusView)
                }
                val informationLayout = widget.backgroundFrame
                if (informationLayout != null) {
                    ViewUtils5.setAlpha(informationLayout, 1.0f)
                }
            } else {
                val overlayView = widget.finishFrame
                val pulseBinder = AnimatorFactory5.createFadeAnimator(1.0f, 0.0f, overlayView)
                pulseBinder.addListener(AnimStateListener(widget, 28))
                pulseBinder.addListener(AnimStateListener(widget, 27))
                widget.pulseAnimator = pulseBinder
                val backgroundFrame = widget.backgroundFrame
                val backgroundFade = AnimatorFactory5.createFadeAnimator(0.0f, 1.0f, backgroundFrame)
                backgroundFade.addListener(AnimStateListener(widget, 30))
                backgroundFade.addListener(AnimStateListener(widget, 29))
                widget.slideAnimator = backgroundFade
                val normalImage = widget.normalImage
                val normalImageScale = AnimatorFactory5.createScaleAnimator(0.7f, 1.0f, normalImage)
                normalImageScale.addListener(AnimStateListener(widget, 31))
                widget.normalImageAnimator = normalImageScale
                val finishImage = widget.finishImage
                val finishImageScale = AnimatorFactory5.createScaleAnimator(1.0f, 0.7f, finishImage)
                finishImageScale.addListener(AnimStateListener(widget, 32))
                widget.rotateAnimator = finishImageScale
                widget.normalImageAnimator?.start()
                widget.rotateAnimator?.start()
                widget.slideAnimator?.start()
                widget.pulseAnimator?.start()
            }
            // The width and text-fade animators start after the crossfade animators. The fade is
            // null-checked because it is read back from the widget field.
            val valueAnimator = widget.valueAnimator
            valueAnimator?.start()
            val fadeOutAnimator = widget.fadeOutAnimator
            if (fadeOutAnimator != null) {
                fadeOutAnimator.start()
            }
        }

        /**
         * Applies GONE or VISIBLE from the state to the holder's view and passes the old and new
         * visibility to the helper. A null state, any other state or a null view changes nothing.
         */
        @JvmStatic
        fun onVisibilityStateChanged(observer: ObserverAdapter, value: Any?) {
            val state = value as ControlState?
            if (state != null) {
                when (state) {
                    ControlState.GONE -> {
                        val holder = observer.target as VisibilityHolder
                        val mView = holder.visibilityView
                        if (mView != null) {
                            // The old visibility is read before the assignment so the helper
                            // receives the real transition, for example VISIBLE to GONE. If the
                            // view was already GONE, it receives GONE to GONE.
                            val oldVisibility = mView.visibility
                            mView.visibility = View.GONE
                            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.GONE, mView)
                            return
                        }
                    }
                    ControlState.VISIBLE -> {
                        val holder = observer.target as VisibilityHolder
                        val mView = holder.visibilityView
                        if (mView != null) {
                            val oldVisibility = mView.visibility
                            mView.visibility = View.VISIBLE
                            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.VISIBLE, mView)
                        }
                    }
                    else -> {}
                }
            }
        }

        /**
         * Marks a timing point for the notice widget, refreshes its shown status and, when
         * conditions allow, starts a background unread-count check. The value itself is never
         * read.
         */
        @JvmStatic
        fun onNoticeDataChanged(observer: ObserverAdapter, value: Any?) {
            PerformanceTracker3.instance.markPoint("notice widget observerVM")
            val widget: InboxWidget = observer.target as NoticeWidget
            val regionValue = OptimizerHelper.blackDenseRegionValue
            Logger3.logInfo("PreloadStatics", "onReceiveDataChanged")
            // exposureCount is raised only from 0 or 1, so after two calls it stays at 2 however
            // often data changes.
            if (InboxReporter2.exposureCount == 0 || InboxReporter2.exposureCount == 1) {
                InboxReporter2.exposureCount++
            }
            val readyTime = DmStatus.ENTRANCE_DATA_READY_TIME
            // The entrance-ready interval is closed only once; later calls find it ended and leave
            // it alone.
            if (!readyTime.isEnd()) {
                readyTime.intervalEnd()
            }
            widget.updateStatus(ShownWidgetStatus.instance)
            val model: MultiViewModel? = (observer.target as NoticeWidget).getViewModel()
            // The check starts only when the view model exists and is not loading, the setting is
            // on and no sync is running. syncScheduled is set before the task is launched on the
            // IO dispatcher.
            if (model != null && !model.isLoadingFlag && SyncPolicy.isInboxUnreadCountCheckOn() && !TabBadgeUpdater.syncRunning) {
                TabBadgeUpdater.syncScheduled = true
                CoroutineLauncher6.launch(EmptyCoroutineScope, CoroutineDispatchers.ioDispatcher, null, InboxCheckTask(null), 2)
            }
        }

        /**
         * Requires loadMoreView to be non-null. True resets the list and returns. False refreshes
         * the footer, sets load mode 1 and reloads only when a load callback is set.
         */
        @JvmStatic
        fun onKidsFeedLoadChanged(observer: ObserverAdapter, value: Any?) {
            val shouldReset = value as Boolean
            val fragment: KidsFeedFragment
            if (shouldReset) {
                fragment = observer.target as KidsFeedFragment
                fragment.loadMoreView!!.resetList()
                return
            }
            fragment = observer.target as KidsFeedFragment
            val loadMore = fragment.loadMoreView!!
            loadMore.getLoadMoreFooter(true)?.refreshState()
            loadMore.loadMode = 1
            if (loadMore.loadCallback != null) {
                loadMore.reload()
            }
            // A request time of -1 means none is stored. It is cleared back to -1 only when a
            // non-empty request key is also present.
            if (loadMore.lastRequestTime != -1L && !TextUtils.isEmpty(loadMore.lastRequestKey)) {
                loadMore.lastRequestTime = -1L
            }
        }

        /**
         * The order, which may be null, and the holder are wrapped in an object that is handed to
         * the holder's submit method. Nothing else is changed here.
         */
        @JvmStatic
        fun onPlayOrderChanged(observer: ObserverAdapter, value: Any?) {
            val order = value as PlayOrder?
            val holder = observer.target as AudioPanelHolder
            holder.submit(AwS389S0200000_30(order, holder, 2))
        }

        /**
         * Maps the value to a tab state: 0 gives 2, and any other value or null gives 1. The state
         * is written before updateTabVisibility runs, so the refresh sees it.
         */
        @JvmStatic
        fun onFlaggedTabStateChanged(observer: ObserverAdapter, value: Any?) {
            val state = value as Int?
            (observer.target as CommunityFlaggedManageSheetFragment).currentTabState =
                if (state != null && state == 0) 2 else 1
            (observer.target as CommunityFlaggedManageSheetFragment).updateTabVisibility()
        }

        /**
         * A RechargeItem value sets bannerState to 0, and anything else, including null, sets it
         * to 1. In both cases the state is written before the list refresh.
         */
        @JvmStatic
        fun onRechargeStateChanged(observer: ObserverAdapter, value: Any?) {
            if (value is RechargeItem) {
                val model = (observer.target as RechargeBannerAssem).getViewModel()
                model.bannerState = 0
                model.manualListRefresh()
                return
            }
            val model = (observer.target as RechargeBannerAssem).getViewModel()
            model.bannerState = 1
            model.manualListRefresh()
        }

        // Sizes the caption and video containers to the video and starts the player once.
        @JvmStatic
        fun onCaptionAwemeChanged(observer: ObserverAdapter, value: Any?) {
            val aweme = value as Aweme?
            if (aweme != null) {
                val activity = observer.target as CreatorCaptionEditActivity
                val screenHeight = ScreenUtils.getScreenHeight(activity)
                val screenWidth = ScreenUtils.getScreenWidth(activity)
                val topPadding = DimensionUtils2.dpToPx(DpConverter2.dpToFloat(8))
                val bottomPadding = DimensionUtils2.dpToPx(DpConverter2.dpToFloat(12))
                // The caption area takes 56% of the screen height. On a 2400 px screen that is
                // 1344 px, and with 24 and 36 px of padding the player gets 1284 px.
                val displayHeight = (screenHeight * 0.56f).toInt()
                val availableForPlayerHeight = displayHeight - topPadding - bottomPadding
                // The video is fitted inside both limits while keeping its aspect ratio. A
                // 1080x1920 video on a 1080 px wide screen gets width min(1080, 1080*1284/1920 =
                // 722) = 722 and height min(1284, 1080*1920/1080 = 1920) = 1284.
                val displayWidth = Math.min(screenWidth, aweme.video.width * availableForPlayerHeight / aweme.video.height)
                val actualPlayerHeight = Math.min(availableForPlayerHeight, screenWidth * aweme.video.height / aweme.video.width)
                activity.captionContainer.value.setPadding(0, topPadding, 0, bottomPadding)
                val layoutParams = activity.captionContainer.value.layoutParams
                layoutParams.height = displayHeight
                ViewUtils5.setLayoutParams(activity.captionContainer.value, layoutParams)
                val videoLayoutParams = activity.videoContainer.value.layoutParams
                videoLayoutParams.width = displayWidth
                videoLayoutParams.height = actualPlayerHeight
                val videoView = activity.videoContainer.value
                ViewAttachTracker.tagView(videoView)
                videoView.layoutParams = videoLayoutParams
                activity.videoContainer.value.invalidate()
                activity.currentAweme = aweme
                activity.video = aweme.video
                // playerInitialized guards player setup, so later values only resize and refresh.
                // It is set only after a non-null video is attached, so a null video leaves it
                // false and a later call tries again.
                if (!activity.playerInitialized) {
                    ViewUtils5.setViewVisibility(0, activity.playerContainer.value)
                    if (aweme.video != null) {
                        activity.getVideoPlayer().attachTo(activity.playerContainer.value)
                        activity.getVideoPlayer().bind(activity)
                        activity.getVideoPlayer().prepare()
                        activity.getVideoPlayer().playerCore.addPlayerListener(VideoCaptionListener(activity))
                        activity.playerInitialized = true
                    }
                }
                // The edit state and list are refreshed for every non-null value, and the list
                // scrolls back to its first item.
                activity.refreshEditState()
                activity.adapter!!.notifyDataSetChanged()
                ViewUtils5.scrollToPosition(activity.recyclerView, 0)
            }
        }

        /**
         * Publish is enabled when editing is allowed and the value is true, or whenever lockedFlag
         * is true. The value must be non-null whenever editing is allowed, because it is only
         * dereferenced in that case.
         */
        @JvmStatic
        fun onCaptionPublishStateChanged(observer: ObserverAdapter, value: Any?) {
            val hasChanges = value as Boolean?
            val activity = observer.target as CreatorCaptionEditActivity
            val editable = !activity.getCaptionViewModel().isLimitReached() && activity.getCaptionViewModel().isEditable()
            activity.captionItemView.value.setPublishEnabled(editable && hasChanges!! || activity.lockedFlag == true)
        }

        /**
         * Passes the state, which may be null, and the binder's control icon to the binder's
         * static visibility setter.
         */
        @JvmStatic
        fun onControlStateChanged(observer: ObserverAdapter, value: Any?) {
            FlaggedStateBinder.setControlVisibility(value as ControlState?, (observer.target as FlaggedStateBinder).controlIcon)
        }

        // Updates the remaining edit count and the publish controls.
        @JvmStatic
        fun onCaptionEditCountChanged(observer: ObserverAdapter, value: Any?) {
            val editCount = value as IntBoolPair?
            val activity = observer.target as CreatorCaptionEditActivity
            val limitReached = activity.getCaptionViewModel().isLimitReached()
            val editable = !limitReached && activity.getCaptionViewModel().isEditable()
            if (editCount != null) {
                val usedEdits = editCount.value
                val tipHelper = activity.getEditTipHelper()
                // Remaining edits are the setting's maximum, which defaults to 2, minus the used
                // count; for example, 2 - 1 leaves 1. A null pair leaves the previous count
                // unchanged.
                tipHelper.remainingEdits = SettingsManager.getInstance().getIntValue("creator_caption_max_edit_times", 2) - usedEdits
            }
            activity.captionItemView.value.setPublishEnabled(
                (editable && activity.getCaptionViewModel().getCaptionChangedData().value == true) || activity.lockedFlag == true
            )
            // The limit dialog and the tip follow editable alone, without the changed-caption or
            // locked checks used for the caption item above.
            activity.limitDialogHolder.value.setPublishEnabled(editable)
            activity.adapter!!.showTip = editable
        }
    }
}
