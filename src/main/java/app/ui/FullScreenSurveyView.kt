package app.ui

import app.listener.VideoAnimEndListener
import app.listener.VideoScaleUpdateListener
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFullScreenSurveyUiAdjustment
import com.bytedance.android.livesdk.survey.fullscreenstyle.InnerSurveyViewModel
import com.bytedance.android.livesdk.survey.fullscreenstyle.LiveInnerSurveyTtmOptSetting
import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel
import com.bytedance.android.livesdk.survey.model.SurveyData
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ttm.TTMCore
import com.tiktok.ttm.TTMInput
import com.tiktok.ttm.TTMParamData
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.jvm.internal.AwS568S0100000_6

class FullScreenSurveyView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    @JvmField
    var maskView: View? = null

    @JvmField
    var videoView: View? = null

    @JvmField
    var backgroundView: AvatarView6? = null

    @JvmField
    var viewModel: InnerSurveyViewModel? = null

    @JvmField
    var surveyEnabled: Boolean = false

    @JvmField
    var touchX: Float = 0.0f

    @JvmField
    var downX: Float = 0.0f

    @JvmField
    var downY: Float = 0.0f

    @JvmField
    var currentPointerIntercepted: Boolean = false

    @JvmField
    var downMaskAlpha: Float = 0.0f

    @JvmField
    var downVideoY: Float = 0.0f

    @JvmField
    var downVideoScale: Float = 0.0f

    @JvmField
    var widthShrink: Int = 0

    @JvmField
    var heightShrink: Int = 0

    @JvmField
    var openedVideoY: Float = 0.0f

    @JvmField
    var openedVideoDistance: Float = 0.0f

    @JvmField
    var openedContainerY: Float = 0.0f

    @JvmField
    var maxScaleReduction: Float = 0.0f

    @JvmField
    var widthScaleReduction: Float = 0.0f

    @JvmField
    var heightScaleReduction: Float = 0.0f

    @JvmField
    var maxDragDistance: Float = 0.0f

    @JvmField
    var maskAlphaDragDistance: Float = 0.0f

    @JvmField
    var fullSurveyCheck: (() -> Boolean)? = null

    @JvmField
    var stateFlag: Boolean = false

    @JvmField
    var cachedShowFilterResult: Boolean? = null

    @JvmField
    var videoAnimator: ValueAnimator? = null

    @JvmField
    var disallowParentIntercept: Boolean = false

    @JvmField
    var childDisallowIntercept: Boolean = false

    @JvmField
    val surveyContainerHolder: LazyFactory2<*> = LazyBuilder.of(AwS533S0100000_6(this, 756))

    @JvmField
    val surveyContentContainerHolder: LazyFactory2<*> = LazyBuilder.of(AwS533S0100000_6(this, 757))

    @JvmField
    var innerStatus: InnerStatus = InnerStatus.CLOSED

    @JvmField
    val viewportWidth: Float = ScreenUtils11.screenWidth().toFloat()

    @JvmField
    val viewportHeight: Float = ScreenUtils11.screenHeight().toFloat()

    @JvmField
    var smallSize: Boolean = ResourceUtils4.px2dp(viewportHeight.toInt()) <= 640.0f

    @JvmField
    val roundedCornerHolder: LazyFactory2<*> = LazyBuilder.of(AFwS180S0000000_6.`get$arr$`(373))

    @JvmField
    val initRunnable: AwS568S0100000_6

    private fun getRoundedCornerProvider(): RoundRectOutlineProvider2 {
        return roundedCornerHolder.value as RoundRectOutlineProvider2
    }

    fun getSurveyContainer(): ViewGroup {
        return surveyContainerHolder.value as ViewGroup
    }

    fun getSurveyContentContainer(): FrameLayout {
        return surveyContentContainerHolder.value as FrameLayout
    }

    fun finishSurvey() {
        val model = this.viewModel
        if (model != null) {
            val submitType: EnumSurveySubmitType = if (model.submitPressed) {
                EnumSurveySubmitType.SUBMIT
            } else if (model.primaryAnswer == null || model.secondaryAnswers.size <= 0) {
                if (model.primaryAnswer != null) {
                    EnumSurveySubmitType.SELECTED
                } else {
                    EnumSurveySubmitType.CANCEL
                }
            } else {
                EnumSurveySubmitType.SELECTED_SECONDARY
            }
            if (model.primaryAnswerChanged && !model.secondaryAnswerChanged) {
                model.pauseMainTitleTimer()
                model.pauseOptionTimer()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val sessionStart = model.sessionStartTime
                val visibleMillis = elapsedRealtime - sessionStart
                if (sessionStart > 0 && submitType.method != "nl") {
                    model.reportSurveyDuration("primary", visibleMillis, submitType)
                    model.finishPrimaryReport()
                }
                if (model.currentSurvey?.surveyVersion == 3L && model.lastOptionDisplayTime > 0) {
                    model.reportSurveyDuration("secondary", visibleMillis, submitType)
                    model.finishSecondaryReport()
                }
                model.mainTitleDisplayDuration = 0L
                model.optionDisplayTime = 0L
                model.lastOptionDisplayTime = 0L
                model.secondaryAnswerChanged = true
                model.getDataChannel()?.put(FullScreenSurveyShowing::class.java, false)
            }
        }
        setSurveyEnable(false)
        resetViews()
    }

    // Runs the survey's show filter expression on TTM with the collected live features
    fun evaluateShowFilter(): Boolean {
        val model = this.viewModel
        val filterExpression = model?.currentSurvey?.showMode?.filterExpression
        val featureCenter = model?.featureCenter
        if (filterExpression == null || featureCenter == null) {
            return false
        }
        val ttmCore = TTMCore.getInstance()
        if (!ttmCore.isInit()) {
            return false
        }
        val params = HashMap<String, Any?>()
        val model2: SurveyViewModel? = this.viewModel
        val keys = model2?.currentSurvey?.showMode?.filterNeedFeatureKeys
        if (keys != null && !keys.isEmpty()) {
            params.putAll(SurveyFeatureTracker.getFeatures(keys, this.initRunnable))
        } else {
            params.put("watch_time", (System.currentTimeMillis() - featureCenter.enterTimestamp) / 1000)
            params.put("has_send_live_goal", featureCenter.hasSendLiveGoal)
            params.put("live_goal_success", featureCenter.liveGoalSuccess)
            params.put("send_gift_count", featureCenter.sendGiftCount)
            params.put("send_gift_amount", featureCenter.sendGiftAmount)
            params.put("total_comment_views", featureCenter.totalCommentViews)
            params.put("send_gift_id_cnt_map", featureCenter.sendGiftIds)
            val giftIds = ListUtils17.toLongArray(featureCenter.sendGiftIds.keys)
            val length = giftIds.size
            val boxedIds = arrayOfNulls<Long>(length)
            for (i in 0 until length) {
                boxedIds[i] = giftIds[i]
            }
            params.put("send_gift_ids", boxedIds)
        }
        val input = TTMInput()
        input.machineCode = filterExpression
        input.paramType = TTMInput.ParamType.TYPE_MAP
        input.paramData = TTMParamData(params)
        val output = ttmCore.execute(input)
        return output?.data == true
    }

    fun animateToClosed() {
        val valueAnimator = this.videoAnimator
        valueAnimator?.cancel()
        val view = this.videoView
        if (view != null) {
            val translationY = view.y
            val videoTranslationDistance: Long = if (openedVideoY <= translationY && translationY <= 0.0f) {
                (Math.abs(translationY - 0.0f) / openedVideoDistance * 250).toLong()
            } else {
                0L
            }
            if (videoTranslationDistance <= 0) {
                ViewUtils5.setViewTranslationY(view, 0.0f)
                scaleVideoView(1.0f)
                ViewUtils5.setContainerTranslationY(getSurveyContainer(), viewportHeight)
                val view2 = this.maskView
                if (view2 != null) {
                    ViewUtils5.setViewAlpha(view2, 1.0f)
                }
                val view3 = this.maskView
                if (view3 != null) {
                    ViewHelper.show(view3)
                }
                setCurrentInnerStatus(InnerStatus.CLOSED)
                return
            }
            val f1 = this.maskView?.alpha ?: 0.0f
            val f3 = view.scaleY
            val f5 = (f3 - 1) / translationY
            this.videoAnimator = ValueAnimator.ofFloat(translationY, 0.0f)
            val animator = this.videoAnimator
            animator?.duration = videoTranslationDistance
            val animator2 = this.videoAnimator
            animator2?.addUpdateListener(VideoScaleUpdateListener(translationY, f3, f5, this, view, f1, 0))
            val animator3: Animator? = this.videoAnimator
            animator3?.addListener(VideoAnimEndListener(view, this, 3))
            val animator4 = this.videoAnimator
            animator4?.start()
        }
    }

    fun animateToOpened() {
        ViewHelper.show(getSurveyContainer())
        val background = this.backgroundView
        ImageLoader9.loadImage(background, HostSettingStringSelector.pickByHostSetting("tiktok_live_watch_resource", "tiktok_live_watch_resource_normal_1"), "ttlive_full_screen_survey_bg.png")
        val animator = this.videoAnimator
        animator?.cancel()
        val view = this.videoView
        if (view != null) {
            val translationY = view.y
            val videoTranslationDistance: Long = if (openedVideoY <= translationY && translationY <= 0.0f) {
                (Math.abs(translationY - openedVideoY) / openedVideoDistance * 250).toLong()
            } else {
                0L
            }
            if (videoTranslationDistance <= 0) {
                ViewUtils5.setViewTranslationY(view, openedVideoY)
                scaleVideoView(1 - maxScaleReduction)
                ViewUtils5.setContainerTranslationY(getSurveyContainer(), openedContainerY)
                val view2 = this.maskView
                if (view2 != null) {
                    ViewUtils5.setViewAlpha(view2, 0.0f)
                }
                val view3 = this.maskView
                if (view3 != null) {
                    ViewHelper.hide(view3)
                }
                setCurrentInnerStatus(InnerStatus.OPENED)
                return
            }
            val f1 = this.maskView?.alpha ?: 0.0f
            val f2 = openedVideoY
            val f3 = view.scaleY
            val f5 = (f3 - (1 - maxScaleReduction)) / (translationY - openedVideoY)
            this.videoAnimator = ValueAnimator.ofFloat(translationY, f2)
            val animator1 = this.videoAnimator
            animator1?.duration = videoTranslationDistance
            val animator2 = this.videoAnimator
            animator2?.addUpdateListener(VideoScaleUpdateListener(translationY, f3, f5, this, view, f1, 1))
            val animator3: Animator? = this.videoAnimator
            animator3?.addListener(VideoAnimEndListener(view, this, 4))
            val animator4 = this.videoAnimator
            animator4?.start()
        }
    }

    fun resetViews() {
        val view = this.maskView
        if (view != null) {
            ViewUtils5.setViewAlpha(view, 1.0f)
        }
        ViewHelper.show(this.maskView)
        this.maskView = null
        scaleVideoView(1.0f)
        val view2 = this.videoView
        if (view2 != null) {
            ViewUtils5.setViewTranslationY(view2, 0.0f)
        }
        this.videoView = null
        val background = this.backgroundView
        if (background != null) {
            ViewHelper.hide(background)
        }
        this.backgroundView = null
        ViewHelper.hide(getSurveyContainer())
        val animator = this.videoAnimator
        animator?.cancel()
        this.videoAnimator = null
        setCurrentInnerStatus(InnerStatus.CLOSED)
    }

    fun canShowSurvey(): Boolean {
        if (this.surveyEnabled) {
            val check = this.fullSurveyCheck
            this.surveyEnabled = if (check != null) {
                check.invoke()
            } else {
                true
            }
            this.fullSurveyCheck = null
        }
        if (!this.surveyEnabled) {
            return false
        }
        if (ServiceLocator26.get(IInteractService::class.java).isInInteraction()) {
            return false
        }
        val showFilterResult: Boolean
        if (LiveInnerSurveyTtmOptSetting.getValue()) {
            val cached = this.cachedShowFilterResult
            showFilterResult = cached ?: evaluateShowFilter().also { this.cachedShowFilterResult = it }
        } else {
            showFilterResult = evaluateShowFilter()
        }
        val model = this.viewModel
        if (model != null) {
            val survey = model.currentSurvey
            if (survey != null && survey.isReverse) {
                if (!model.submitted) {
                    model.reportSurveyShow("primary")
                    val currentSurvey = model.currentSurvey
                    LiveSurveyManager3.reportSurveyEvent(4, currentSurvey?.surveyVersion, currentSurvey?.surveyId)
                    model.submitted = true
                }
                return false
            }
        }
        return showFilterResult
    }

    fun getCanFullSurveyReally(): (() -> Boolean)? {
        return this.fullSurveyCheck
    }

    fun setDisallowIntercept(disallow: Boolean) {
        this.disallowParentIntercept = disallow
        if (this.childDisallowIntercept && !disallow) {
            return
        }
        getParent().requestDisallowInterceptTouchEvent(disallow)
    }

    fun computeLayout(questionLayout: SurveyQuestionLayout) {
        questionLayout.setSmallSize(this.smallSize)
        this.widthShrink = ResourceUtils4.dpToPx(if (this.smallSize) 80.0f else 100.0f).toInt()
        val shrink = ResourceUtils4.dpToPx(if (this.smallSize) 108.0f else 130.0f).toInt()
        this.heightShrink = shrink
        this.widthScaleReduction = 1f - widthShrink / viewportWidth
        this.heightScaleReduction = 1f - shrink / viewportHeight
        this.maxScaleReduction = Math.min(widthScaleReduction, heightScaleReduction)
        val bottomSpace = ResourceUtils4.dpToPx(if (this.smallSize) 16.0f else 24.0f).toInt()
        val contentHeight = getSurveyContentContainer().height
        val titleHeight = ResourceUtils4.dpToPx(63.0f).toInt()
        val space = bottomSpace.toFloat()
        // Vertical offset that centers the shrunk video and the survey content on screen
        val topOffset = (viewportHeight - heightShrink - space - contentHeight - titleHeight) / 2f
        this.openedVideoY = heightShrink / 2 + topOffset - viewportHeight / 2f
        this.openedVideoDistance = Math.abs(this.openedVideoY)
        this.openedContainerY = heightShrink + topOffset + space
        ViewHelper.setMarginTop(topOffset.toInt(), getSurveyContentContainer())
        this.maskAlphaDragDistance = ResourceUtils4.dpToPx(50.0f).toInt().toFloat()
        this.maxDragDistance = viewportHeight
        if (topOffset < 0.0f && !this.smallSize) {
            this.smallSize = true
            computeLayout(questionLayout)
        }
    }

    fun scaleVideoView(scale: Float) {
        val view = this.videoView
        if (view != null) {
            ViewUtils5.setViewScaleX(view, scale)
        }
        val view2 = this.videoView
        if (view2 != null) {
            ViewUtils5.setViewScaleY(view2, scale)
        }
        if (maxScaleReduction > 0.0f) {
            val view3 = this.videoView
            if (view3 == null || view3.outlineProvider == null || !view3.clipToOutline) {
                val view4 = this.videoView
                if (view4 != null) {
                    view4.outlineProvider = getRoundedCornerProvider()
                }
                val view5 = this.videoView
                if (view5 != null) {
                    view5.clipToOutline = true
                }
            }
            val progress = (1.0f - scale) / maxScaleReduction
            val radius = CORNER_RADIUS_PX * progress / (1.0f - maxScaleReduction)
            val provider = getRoundedCornerProvider()
            provider.radius = radius
            provider.scaleX = widthShrink / (1.0f - widthScaleReduction + (widthScaleReduction - maxScaleReduction) * progress)
            provider.scaleY = heightShrink / (1.0f - heightScaleReduction + (heightScaleReduction - maxScaleReduction) * progress)
            val view6 = this.videoView
            view6?.invalidateOutline()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        var dispatchTouchEvent = super.dispatchTouchEvent(event)
        if (event != null && canShowSurvey()) {
            val x = event.x
            val y = event.y
            this.touchX = x
            when (event.action) {
                0 -> {
                    this.downX = event.x
                    this.downY = event.y
                    setDisallowIntercept(true)
                    val view = this.maskView
                    val alpha = view?.alpha ?: 0.0f
                    if ((view == null || alpha <= 0.0f || alpha >= 1.0f) && !dispatchTouchEvent) {
                        dispatchTouchEvent = true
                    }
                }
                1 -> {
                    setDisallowIntercept(false)
                    dispatchTouchEvent = true
                }
                2 -> {
                    val deltaX = (x - downX).toInt()
                    val deltaY = (y - downY).toInt()
                    var intercepted = false
                    if (!LiveFullScreenSurveyUiAdjustment.isUiAdjustmentEnabled() || innerStatus != InnerStatus.OPENED || Math.abs(deltaX) <= Math.abs(deltaY) || Math.abs(deltaX) <= 5) {
                        val status = innerStatus
                        if (status == InnerStatus.CLOSED && deltaY > 0) {
                            setDisallowIntercept(false)
                        } else if (status == InnerStatus.OPENED && deltaY < 0) {
                            setDisallowIntercept(false)
                        } else if (status == InnerStatus.SCROLLING) {
                            setDisallowIntercept(false)
                            intercepted = true
                        } else if (deltaY != 0) {
                            intercepted = true
                        }
                    } else {
                        intercepted = true
                    }
                    this.currentPointerIntercepted = intercepted
                    if (intercepted) {
                        dispatchTouchEvent = true
                    }
                }
                3 -> {
                    setDisallowIntercept(false)
                    dispatchTouchEvent = true
                }
            }
        }
        StringBuilderPool.release(StringBuilderPool.obtain().append("dispatchTouchEvent: isDispatch=").append(dispatchTouchEvent)
            .append(" isCurrentPointerIntercepted=").append(currentPointerIntercepted).append(" event.action=")
            .append(event?.action).append(" y=")
            .append(event?.y).append(" lastDownY=").append(downY).append('}'))
        return dispatchTouchEvent
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!canShowSurvey()) {
            return false
        }
        val action = event.action
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (!this.currentPointerIntercepted) {
                        val deltaY = (event.y - downY).toInt()
                        val deltaX = (event.x - downX).toInt()
                        Math.abs(deltaY)
                        val intercept = if (LiveFullScreenSurveyUiAdjustment.isUiAdjustmentEnabled() && innerStatus == InnerStatus.OPENED && Math.abs(deltaX) > 5 && Math.abs(deltaX) > Math.abs(deltaY)) {
                            this.currentPointerIntercepted = true
                            true
                        } else {
                            if (Math.abs(deltaY) < Math.abs(deltaX) && innerStatus != InnerStatus.OPENED) {
                                this.currentPointerIntercepted = false
                            }
                            false
                        }
                        val status = innerStatus
                        if (status == InnerStatus.CLOSED) {
                            if (deltaY > 0) {
                                return false
                            }
                        } else {
                            if (status != InnerStatus.OPENED) {
                                this.currentPointerIntercepted = true
                                return true
                            }
                            if (deltaY < 0) {
                                return false
                            }
                        }
                        return intercept
                    }
                    return true
                }
                if (action != 3) {
                    return false
                }
            }
            this.currentPointerIntercepted = false
            return this.innerStatus == InnerStatus.MOVING
        }
        this.touchX = event.x
        val y = event.y
        this.downX = this.touchX
        this.downY = y
        this.downVideoScale = this.videoView?.scaleY ?: 0.0f
        this.downVideoY = this.videoView?.y ?: 0.0f
        this.currentPointerIntercepted = false
        this.downMaskAlpha = this.maskView?.alpha ?: 1.0f
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        StringBuilderPool.release(StringBuilderPool.obtain().append("onTouchEvent start: event.action=")
            .append(event?.action).append(", event.x=")
            .append(event?.x).append(", event.y=")
            .append(event?.y))
        if (!canShowSurvey()) {
            return super.onTouchEvent(event)
        }
        if (event == null) {
            return false
        }
        if (!this.currentPointerIntercepted) {
            return false
        }
        val videoView = this.videoView ?: return false
        val action = event.action
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    val deltaX = (event.x - downX).toInt()
                    val deltaY = (event.y - downY).toInt()
                    val movingUp = deltaY < 0
                    if (LiveFullScreenSurveyUiAdjustment.isUiAdjustmentEnabled() && innerStatus == InnerStatus.OPENED
                        && Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 5) {
                        event.y
                        return true
                    }
                    if (!(Math.abs(deltaY) >= viewportHeight)) {
                        setCurrentInnerStatus(InnerStatus.MOVING)
                        if (Math.abs(deltaY) > 5 && Math.abs(deltaY) > Math.abs(deltaX)) {
                            val dragUp = deltaY < 0
                            val distance = Math.abs(deltaY).toFloat()
                            val maxDrag = maxDragDistance
                            if (!(distance >= maxDrag)) {
                                val moveY = deltaY.toFloat()
                                val diff = openedVideoDistance * moveY / maxDrag
                                val scale = downVideoScale + moveY * maxScaleReduction / maxDrag
                                val minScale = 1 - maxScaleReduction
                                if (scale < minScale) {
                                    scaleVideoView(minScale)
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("scaleVideoView: false -> deltaY=")
                                        .append(deltaY).append(" diff=").append(diff).append(" videoY=")
                                        .append(this.videoView?.y).append(" scaleFactor=").append(minScale))
                                } else if (scale > 1.0f) {
                                    scaleVideoView(1.0f)
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("scaleVideoView: false -> deltaY=")
                                        .append(deltaY).append(" diff=").append(diff).append(" videoY=")
                                        .append(this.videoView?.y).append(" scaleFactor=").append(1.0f))
                                } else {
                                    if (dragUp) {
                                        scaleVideoView(scale)
                                        val view1 = this.videoView
                                        if (view1 != null) {
                                            ViewUtils5.setViewTranslationY(view1, downVideoY + diff)
                                        }
                                    } else {
                                        scaleVideoView(scale)
                                        val view1 = this.videoView
                                        if (view1 != null) {
                                            ViewUtils5.setViewTranslationY(view1, downVideoY + diff)
                                        }
                                    }
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("scaleVideoView: true -> deltaY=")
                                        .append(deltaY).append(" diff=").append(diff).append(" videoY=")
                                        .append(this.videoView?.y).append(" scaleFactor=").append(scale))
                                    if (movingUp) {
                                        val mask = this.maskView
                                        if (mask != null && Math.abs(deltaY).toFloat() > 5) {
                                            var alpha = downMaskAlpha + deltaY / maskAlphaDragDistance
                                            if (alpha < 0.0f) {
                                                alpha = 0.0f
                                            } else if (alpha > 1.0f) {
                                                alpha = 1.0f
                                            }
                                            ViewUtils5.setViewAlpha(mask, alpha)
                                        }
                                        val video = this.videoView
                                        if (video != null && Math.abs(deltaY).toFloat() > 5) {
                                            val containerY = viewportHeight - Math.abs(video.y) - viewportHeight * (1 - video.scaleY) / 2
                                            ViewUtils5.setContainerTranslationY(getSurveyContainer(), containerY)
                                        }
                                    } else {
                                        val mask = this.maskView
                                        if (mask != null && Math.abs(deltaY).toFloat() > 5) {
                                            var alpha = downMaskAlpha - deltaY / maskAlphaDragDistance
                                            if (alpha < 0.0f) {
                                                alpha = 0.0f
                                            } else if (alpha > 1.0f) {
                                                alpha = 1.0f
                                            }
                                            ViewUtils5.setViewAlpha(mask, alpha)
                                        }
                                        val video = this.videoView
                                        if (video != null && Math.abs(deltaY).toFloat() > 5) {
                                            val containerY = viewportHeight - Math.abs(video.y) - viewportHeight * (1 - video.scaleY) / 2
                                            ViewUtils5.setContainerTranslationY(getSurveyContainer(), containerY)
                                        }
                                    }
                                }
                            }
                        }
                        event.y
                        return true
                    }
                    return false
                }
                if (action != 3) {
                    return false
                }
            }
            if (this.innerStatus == InnerStatus.MOVING) {
                var isUp = false
                setDisallowIntercept(false)
                val deltaY = (event.y - this.downY).toInt()
                if (deltaY < 0) {
                    isUp = true
                }
                setCurrentInnerStatus(InnerStatus.SCROLLING)
                if (Math.abs(deltaY) < 10) {
                    if (isUp) {
                        animateToClosed()
                        return true
                    }
                    animateToOpened()
                    return true
                }
                if (isUp) {
                    animateToOpened()
                } else {
                    animateToClosed()
                }
            }
        } else {
            this.downY = event.y
            this.downVideoScale = videoView.scaleY
            this.downVideoY = videoView.y
        }
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        this.childDisallowIntercept = disallow
        super.requestDisallowInterceptTouchEvent(disallow)
        if (!disallow && this.disallowParentIntercept) {
            getParent().requestDisallowInterceptTouchEvent(true)
        }
    }

    fun setCanFullSurveyReally(function: (() -> Boolean)?) {
        this.fullSurveyCheck = function
    }

    fun setCurrentInnerStatus(status: InnerStatus) {
        if (this.innerStatus != status) {
            this.innerStatus = status
            if (status == InnerStatus.OPENED) {
                val background = this.backgroundView
                if (background != null) {
                    ViewHelper.show(background)
                }
                val model = this.viewModel
                if (model != null && !model.primaryAnswerChanged) {
                    model.primaryAnswer = null
                    model.selectedOptions.clear()
                    model.sessionStartTime = SystemClock.elapsedRealtime()
                    if (model.currentSurvey?.surveyVersion == 3L) {
                        model.mainTitleStartTime = SystemClock.elapsedRealtime()
                    }
                    if (!model.primaryAnswerChanged) {
                        model.reportSurveyShow("primary")
                    }
                    val currentSurvey = model.currentSurvey
                    LiveSurveyManager3.reportSurveyEvent(4, currentSurvey?.surveyVersion, currentSurvey?.surveyId)
                    model.primaryAnswerChanged = true
                    model.getDataChannel()?.put(FullScreenSurveyShowing::class.java, true)
                }
            } else if (status == InnerStatus.CLOSED) {
                finishSurvey()
                return
            }
        }
    }

    fun setSurveyData(data: SurveyData?) {
        this.cachedShowFilterResult = null
        val model = this.viewModel
        if (model != null) {
            model.currentSurvey = data
            val liveData = model.surveyLiveData
            liveData?.value = data
        }
    }

    fun setSurveyEnable(enable: Boolean) {
        val model: SurveyViewModel? = this.viewModel
        if (model != null && model.currentSurvey != null) {
            if (this.innerStatus != InnerStatus.CLOSED) {
                return
            }
            if (enable == this.surveyEnabled) {
                return
            }
            this.surveyEnabled = enable
        }
    }

    init {
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.hoe, this, true)
        ViewUtils5.setContainerTranslationY(getSurveyContainer(), viewportHeight)
        resetViews()
        initRunnable = AwS568S0100000_6(this, 469)
    }

    companion object {
        @JvmField
        val CORNER_RADIUS_PX: Int = ResourceUtils4.dpToPx(4f).toInt()
    }
}
