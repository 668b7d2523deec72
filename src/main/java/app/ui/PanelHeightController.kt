/*
 * Drives a transition of the bound Aweme's content between a normal layout (progress 0) and a
 * shrunk, raised layout (progress 1) that reveals a background layer behind it. Touch events enter
 * through handleTouch, which, gated by canStartSlide, turns vertical finger travel into a progress
 * value. applyProgressToView, updateProgress and updateOutline then apply that value to
 * translation and scale, to the alpha and visibility of the surrounding views, and to the rounded
 * clip outline, and animateProgress finishes the motion on release. bindData picks the starting
 * state and page type, bindViews supplies the views, and setContainerVisible arms needScale, which
 * every drag requires.
 */
package app.ui

import app.lambda.SlideAnimatorUpdateListener
import app.lambda.ViewStateRunnable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.feed.experiment.FeedDescSeeMoreConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.feed.platform.panel.pause.IPausePanelAbility
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Registered in bindViews as the container's ScrollIntercept, so the container asks
 * interceptHorizontal and interceptVertical before it lets a scroll through.
 */
class PanelHeightController : FloatCallbackHolder(), TouchGestureListener, ScrollIntercept {
    companion object {
        /**
         * Release distance of 30dp: on ACTION_UP a drag must pass this to switch state instead of
         * springing back.
         */
        @JvmField
        val flingThreshold = DpConverter2.dpToPx(30)
        /**
         * Finger travel that equals full progress; dragOffset is clamped to plus or minus this,
         * and its ratio to flingThreshold is 5.
         */
        @JvmField
        val maxDragDistance = DpConverter2.dpToPx(150)
        /**
         * Dead zone of 2dp; smaller moves in either direction change nothing during ACTION_MOVE.
         */
        @JvmField
        val touchSlop = DpConverter2.dpToPx(2)
    }

    var context: Context? = null
    var panelHost: SearchTreeEntry? = null
    /**
     * Base upward travel; canStartSlide refuses a drag while it is zero or negative, and
     * getTotalHeight and the translate helpers add extraOffset to it.
     */
    var slideOffset = 0f
    var extraOffset = 0f
    /**
     * Upper bound for the overlay alpha in updateProgress, read from config in init and kept
     * between 0.18 and 0.7.
     */
    val maxBackgroundAlpha: Float
    /**
     * Multiplier on the fading alpha of the three side views, so they never pass 0.3 while fading.
     */
    val fadeAlpha: Float
    /**
     * 56dp added to the travel by getTotalHeight when isExpandedLayout is set.
     */
    val extraSpacing: Float
    /**
     * Called by applyProgressToView with the progress it applied, once per view, so twice per step
     * when both content and bottom views exist.
     */
    @JvmField var progressListener: ((Float) -> Unit)? = null
    var backgroundImage: SmartImageView? = null
    var topImage: SmartImageView? = null
    var actionBarA: View? = null
    var actionBarB: View? = null
    var closeView: View? = null
    var sideViewA: View? = null
    var sideViewB: View? = null
    var sideViewC: View? = null
    var overlayView: View? = null
    var adInfo: PanelHost3? = null
    var sparkStickerView: View? = null
    var adStickerView: View? = null
    var adCardContainer: View? = null
    /**
     * Guards the one-time inflation and listener registration in bindViews.
     */
    var isViewsInflated = false
    var aweme: Aweme? = null
    var pageType: String = ""
    /**
     * Outline corner radius at progress 1 before scale compensation; zero under the
     * multi-container flag, so no rounding shows.
     */
    var cornerRadius = if (FeedAdaptionMultiContainerFlag.multiContainerEnabled) 0f else DpConverter2.dpToPx(8 as Number)
    /**
     * Raw Y captured on ACTION_DOWN; later positions are subtracted from it, so upward travel is
     * positive.
     */
    var downRawY = 0f
    /**
     * Finger travel clamped to plus or minus maxDragDistance; read on release to pick the target
     * state.
     */
    var dragOffset = 0f
    /**
     * dragOffset divided by maxDragDistance, in -1..1; negative values are shifted by 1 to get a
     * progress.
     */
    var dragProgress = 0f
    /**
     * Set once a drag has moved the content; reported by isLongPressed and cleared only on the
     * next ACTION_DOWN.
     */
    var isDragging = false
    /**
     * Limits the drag event to one post per gesture; cleared on ACTION_DOWN and on release.
     */
    var isDragEventSent = false
    /**
     * True from the first handled event until release; canStartSlide returns false while it is
     * unset.
     */
    var isTouchActive = false
    /**
     * Current state: true when the content rests at progress 1, false at 0; it decides which drag
     * direction moves the content.
     */
    var isVideoScaling = false
    var cacheHandler: PanelLifecycle? = null
    var bottomContainer: ViewProvider3? = null
    var isExpandedLayout = false
    var slideContainer: ScrollInterceptFrameLayout? = null
    var viewPagerAbility: HomeViewPagerAbility? = null
    var pagerListener: PageChangeDispatcher5? = null
    var adaptionAbility: CellAdaptionComponentAbility? = null
    /**
     * Arms the gesture; canStartSlide requires it, and ACTION_DOWN clears it when the cache
     * handler reports false.
     */
    var needScale = false
    /**
     * Value of needScale as last set by setContainerVisible, used to restore needScale under the
     * downgrade flag.
     */
    var initNeedScale = false
    var contentView: View? = null
    var useScaleMode = false
    var isHorizontal = false
    var touchHandler: TouchEventListener14? = null
    var clipOutlineEnabled = false
    /**
     * Set by a second pointer; once set, ACTION_MOVE is ignored until the next ACTION_DOWN.
     */
    var hasMultiTouch = false
    /**
     * When set, interceptHorizontal never claims a horizontal scroll.
     */
    var isLocked = false
    var outlineProvider: RoundRectOutlineProvider5? = null
    var outlineDrawable: GradientDrawable? = null
    var homePagerAbility: HomePageViewPagerAbility? = null
    /**
     * Lazily built animator listeners, one for runs toward progress 1 and one for runs toward 0;
     * each instance is reused by every later animation.
     */
    val showAnimatorListener = LazyFactory2.createLazy(AwS557S0100000_30(this, 1750))
    val hideAnimatorListener = LazyFactory2.createLazy(AwS557S0100000_30(this, 1749))
    var progressAnimator: ValueAnimator? = null
    /**
     * Content size captured on ACTION_DOWN or in refreshLayoutState; a zero makes the scale
     * getters keep their previous values.
     */
    var measuredHeight = 0f
    var measuredWidth = 0f
    /**
     * Target sizes of the scaled content in pixels; the flag halves both, so their ratio stays
     * 0.75 either way and the inset math in updateOutline gives the same proportions.
     */
    var compactHeight = DpConverter2.dpToPx(if (FeatureFlags94.isEnabled()) 60 else 120)
    var tallHeight = DpConverter2.dpToPx(if (FeatureFlags94.isEnabled()) 80 else 160)
    /**
     * Scale factors from getHeightScale and getWidthScale; -1 until a nonzero size has been
     * measured.
     */
    var heightScale = -1f
    var widthScale = -1f
    var actionCallback: AwS538S0100000_11? = null
    /**
     * Last background cover URL requested, so rebinding the same cover skips a reload.
     */
    var lastCoverUrl: String = ""
    var extraView: View? = null
    var infoViewA: View? = null
    var infoViewB: View? = null

    val videoScaleLogger = DebugLogger9("video_scale")

    init {
        // Default overlay opacity, kept when the config is missing, unreadable or out of range.
        var opacity = 0.18f
        val config: FeedDescSeeMoreConfig? = try {
            FeedDescSeeMoreFlag.seeMoreConfig.value
        } catch (e: Exception) {
            // A failing config read falls back to the default opacity instead of propagating the
            // exception.
            FeedDescSeeMoreConfig(0, 0.18f)
        }
        if (config != null) {
            val configOpacity = config.getOpacity()
            // Only accept an opacity inside the supported range
            if (0.18f <= configOpacity && configOpacity <= 0.7f) {
                opacity = config.getOpacity()
            }
        }
        maxBackgroundAlpha = opacity
        fadeAlpha = 0.3f
        extraSpacing = DpConverter2.dpToPx(56.0)
    }

    /**
     * Reports an active drag, set on ACTION_MOVE, as a long press to the caller.
     */
    override fun isLongPressed(): Boolean {
        return isDragging
    }

    /**
     * Turns one touch event into progress changes: travel toward the other state moves the content
     * with the finger, travel toward the current state pins it, and release chooses between
     * completing and springing back.
     */
    override fun handleTouch(event: MotionEvent?) {
        isTouchActive = true
        // Under the downgrade flag, ACTION_DOWN first aligns needScale with the cache handler:
        // false disarms it, true restores the value last set by setContainerVisible, and a missing
        // handler leaves it alone.
        if (LowEndScrollFlag.isDowngradeEnabled() && event?.actionMasked == MotionEvent.ACTION_DOWN) {
            val needTransCache = cacheHandler?.isShowing3()
            if (needTransCache == false && needScale) {
                needScale = false
            } else if (needTransCache == true && !needScale) {
                needScale = initNeedScale
                "[tryResetNeedScale] needTransCache true, rollback needScale to initNeedScale $initNeedScale"
            }
        }
        // Every branch below needs the gesture armed; the same check also filters page type, item
        // state and a visible overlay.
        if (!canStartSlide()) {
            return
        }
        event?.let {
            var progress: Float
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A missing handler or one that reports true lets the gesture start; sizes and
                    // scales are captured here so every MOVE of the gesture uses the same values.
                    if (LowEndScrollFlag.isDowngradeEnabled() ||
                        cacheHandler?.isShowing3() != false) {
                        isDragEventSent = false
                        isDragging = false
                        hasMultiTouch = false
                        measuredHeight = contentView?.measuredHeight?.toFloat() ?: 0f
                        measuredWidth = contentView?.measuredWidth?.toFloat() ?: 0f
                        heightScale = getHeightScale()
                        widthScale = getWidthScale()
                        downRawY = it.rawY
                        it.rawX
                        dragOffset = 0f
                        return
                    }
                    // Otherwise the gesture is disarmed until setContainerVisible or the downgrade
                    // reset sets needScale again.
                    needScale = false
                    return
                }
                MotionEvent.ACTION_MOVE -> {
                    // A second finger freezes the drag where it is.
                    if (hasMultiTouch) {
                        return
                    }
                    val rawY = it.rawY
                    it.rawX
                    // Screen Y grows downward, so moving the finger up gives a positive distance.
                    val distance = downRawY - rawY
                    // Example: 200dp up gives dragOffset 150dp and dragProgress 1; 75dp down gives
                    // -75dp and -0.5.
                    dragOffset = maxOf(min(distance, maxDragDistance), -maxDragDistance)
                    val maxDistance = maxOf(min(dragOffset / maxDragDistance, 1f), -1f)
                    dragProgress = maxDistance
                    when {
                        // Dragging towards the other state: the content follows the finger
                        dragOffset < -touchSlop && isVideoScaling ||
                            dragOffset > touchSlop && !isVideoScaling -> {
                            // The parent stops intercepting so later moves keep arriving here.
                            slideContainer?.requestDisallowInterceptTouchEvent(true)
                            // Maps both directions onto 0..1: from normal, 75dp up gives 0.5; from
                            // scaled, 75dp down gives -0.5 + 1 = 0.5, half-way back.
                            progress = if (dragProgress > 0f) dragProgress else dragProgress + 1f
                            applyProgressToView(contentView, progress)
                            applyProgressToView(bottomContainer?.getView(), progress)
                            updateProgress(progress, dispatchProgress = true)
                            updateOutline(progress)
                            // Posted on the first finger-following MOVE of a gesture only,
                            // carrying the item's aid.
                            if (!isDragEventSent) {
                                aweme?.let { awemeItem ->
                                    EventBus2.post(
                                        FlaggedSourceEvent(
                                            true,
                                            awemeItem.aid,
                                        ))
                                }
                            }
                            isDragEventSent = true
                            isDragging = true
                        }
                        else -> {
                            // Dragging towards the current state: snap to it and let the parent scroll
                            if (dragOffset > touchSlop && isVideoScaling ||
                                dragOffset < -touchSlop && !isVideoScaling) {
                                // Interception is released so the parent can scroll, and the
                                // content is pinned at 1 for upward travel or 0 for downward,
                                // without dispatching the progress callback.
                                slideContainer?.requestDisallowInterceptTouchEvent(false)
                                progress = if (dragOffset > 0f) {
                                    1f
                                } else {
                                    0f
                                }
                                applyProgressToView(contentView, progress)
                                applyProgressToView(bottomContainer?.getView(), progress)
                                updateProgress(progress, dispatchProgress = false)
                                updateOutline(progress)
                            }
                        }
                    }
                    return
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // From normal, more than 30dp up completes to 1 and a smaller upward drag
                    // returns to 0; from scaled, a downward drag shorter than 30dp returns to 1
                    // and a longer one completes to 0 and hides the cache handler. Exactly 30dp,
                    // zero, or travel toward the current state matches none of these.
                    val threshold = dragOffset
                    val flingDistance = flingThreshold
                    when {
                        threshold > flingDistance && !isVideoScaling -> {
                            animateProgress(dragProgress, 1f, isShow = true)
                        }
                        threshold < flingDistance && threshold > 0f && !isVideoScaling -> {
                            animateProgress(dragProgress, 0f, isShow = false)
                        }
                        threshold < 0f && threshold > -flingDistance && isVideoScaling -> {
                            // Recomputes the progress the last MOVE applied, so the animation
                            // starts where the content already is.
                            progress = if (dragProgress > 0f) dragProgress else 1f + dragProgress
                            animateProgress(progress, 1f, isShow = true)
                        }
                        threshold < -flingDistance && isVideoScaling -> {
                            progress = if (dragProgress > 0f) dragProgress else 1f + dragProgress
                            animateProgress(progress, 0f, isShow = false)
                            cacheHandler?.hide()
                        }
                        // When scaled and no earlier case matched, a real ACTION_UP (value 1), not
                        // a cancel, is forwarded to touchHandler.
                        isVideoScaling && it.actionMasked == 1 -> {
                            touchHandler?.onTouchEvent(it)
                        }
                    }
                    // isDragging stays set here; only ACTION_DOWN clears it.
                    isTouchActive = false
                    isDragEventSent = false
                    return
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    hasMultiTouch = true
                    return
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // With the setting on, lifting one finger of a multi-touch gesture leaves the
                    // content where it is; otherwise it animates back to progress 0.
                    if (hasMultiTouch && ResourceKey1965.setting.value) {
                        return
                    }
                    val threshold = dragProgress
                    progress = if (threshold > 0f) threshold else threshold + 1f
                    animateProgress(progress, 0f, isShow = false)
                    return
                }
                else -> return
            }
        }
    }

    /**
     * Claims horizontal scrolls only on homepage_hot or an ad page, for a positive distance, while
     * scaled and not locked.
     */
    override fun interceptHorizontal(distance: Int): Boolean {
        val scrollIntercept = if (isLocked) false else isVideoScaling
        return (pageType == "homepage_hot" || AdFilter3.instance.isAdPage(pageType))
            && distance > 0 && scrollIntercept
    }

    /**
     * Claims vertical scrolls only toward the other state: negative distance while scaled,
     * positive while normal; zero is never claimed.
     */
    override fun interceptVertical(distance: Int): Boolean {
        return canStartSlide() && (
            if (distance < 0) isVideoScaling
            else distance > 0 && !isVideoScaling
        )
    }

    /**
     * Stores the base travel, then passes a ViewStateRunnable for the content view and container
     * to HandlerHook.viewPost; nothing is scheduled if either view is null.
     */
    fun setSlideOffset(offset: Float) {
        slideOffset = offset
        contentView?.let {
            slideContainer?.let { container ->
                HandlerHook.viewPost(
                    it,
                    ViewStateRunnable(
                        it,
                        container,
                        this,
                        1,
                    ))
            }
        }
    }

    /**
     * Resets gesture state for a new item; it starts scaled only when the cache holder has a
     * BACKGROUND or COMMON_BACKGROUND_LYNX entry for its aid and AwemeChecker3 accepts it.
     * needScale stays false until setContainerVisible arms it.
     */
    fun bindData(data: Aweme?, pageType: String?) {
        aweme = data
        this.pageType = pageType ?: ""
        initNeedScale = false
        needScale = false
        isVideoScaling = if (FeedCache3.getCacheHolder().hasEntry(SurveyScene.BACKGROUND.getType(), data?.aid) ||
            FeedCache3.getCacheHolder().hasEntry(SurveyScene.COMMON_BACKGROUND_LYNX.getType(), data?.aid)) {
            AwemeChecker3.isScalingEligible(data)
        } else {
            false
        }
        videoScaleLogger.logWithAweme("[bindData] video is scaling", data)
        isExpandedLayout = false
    }

    /**
     * Shows the close view opaque and VISIBLE (0) when scaled, transparent and INVISIBLE (4)
     * otherwise, matching progress 1 or 0.
     */
    fun setCloseView(view: View?) {
        closeView = view
        if (isVideoScaling) {
            view?.apply { ViewUtils5.setViewAlpha(this, 1f) }
            closeView?.apply { ViewUtils5.setVisibility(0, this) }
        } else {
            view?.apply { ViewUtils5.setViewAlpha(this, 0f) }
            closeView?.apply { ViewUtils5.setVisibility(4, this) }
        }
    }

    /**
     * Stores the view references and sets up the background; the first call inflates it, registers
     * this object as the container's interceptor, hides the container with alpha 0 and subscribes
     * to page changes, while later calls only swap references and reload the cover.
     */
    fun bindViews(
        ctx: Context,
        handler: FeedPanelLifecycle?,
        container: ScrollInterceptFrameLayout,
        content: View?,
        topImg: SmartImageView?,
        barA: View?,
        barB: View?,
        infoA: View?,
        extra: View?,
        sideA: View?,
        sideB: View?,
        sideC: View?,
        overlay: View?,
        infoB: View?,
        adHost: PanelHost3?,
        bottom: ViewProvider3?,
    ) {
        cacheHandler = handler
        slideContainer = container
        context = ctx
        contentView = content
        topImage = topImg
        actionBarA = barA
        actionBarB = barB
        infoViewA = infoA
        infoViewB = infoB
        extraView = extra
        sideViewA = sideA
        sideViewB = sideB
        sideViewC = sideC
        overlayView = overlay
        adInfo = adHost
        bottomContainer = bottom

        // Turns off overlapping rendering on four of the views when the helper's level is 2 or
        // higher.
        if (OverlapRenderingHelper.lazyValue.value >= 2) {
            OverlapRenderingHelper.disableOverlappingRendering(container)
            OverlapRenderingHelper.disableOverlappingRendering(barB)
            OverlapRenderingHelper.disableOverlappingRendering(infoA)
            OverlapRenderingHelper.disableOverlappingRendering(extra)
        }

        if (!isViewsInflated) {
            videoScaleLogger.logMessage("[bindViews] background view inflate, ${hashCode()}")
            val bgView = ViewUtils5.inflate(
                ViewUtils5.getInflater(ctx),
                R.layout.bbg,
                container,
                true,
            )
            backgroundImage = bgView.findViewById(R.id.bfh)
            container.setScrollIntercept(this)
            ViewAttachTracker.tagView(container)
            container.alpha = 0f
            isViewsInflated = true

            // Both ability lookups start from the page found for ctx, going through
            // MainActivityScope when the stage-2 flag is on and through AbilityRegistry otherwise;
            // no page yields null.
            homePagerAbility =
                if (KnitAbilityInjectStage2Holder.isEnabled()) {
                    PageContextResolver.findBasePage(ctx)?.let { activity ->
                        AbilityScopeFinder.findScope(BasePageManager2.getScope(activity, null),
                            MainActivityScope::class.java)
                            ?.getAbility(HomePageViewPagerAbility::class.java) as? HomePageViewPagerAbility
                    }
                } else {
                    PageContextResolver.findBasePage(ctx)?.let { activity ->
                        AbilityRegistry.getAbility(BasePageManager2.getScope(activity, null),
                            HomePageViewPagerAbility::class.java, null)
                    }
                }
            viewPagerAbility =
                if (KnitAbilityInjectStage2Holder.isEnabled()) {
                    PageContextResolver.findBasePage(ctx)?.let { activity ->
                        AbilityScopeFinder.findScope(BasePageManager2.getScope(activity, null),
                            MainActivityScope::class.java)
                            ?.getAbility(HomeViewPagerAbility::class.java) as? HomeViewPagerAbility
                    }
                } else {
                    PageContextResolver.findBasePage(ctx)?.let { activity ->
                        AbilityRegistry.getAbility(BasePageManager2.getScope(activity, null),
                            HomeViewPagerAbility::class.java, null)
                    }
                }
            val listener = PageChangeDispatcher5(this, 14)
            pagerListener = listener
            // Without a view pager ability the listener is created but never registered.
            viewPagerAbility?.addPageChangeListener(listener)
        }
        // Cover source: the host URL for the two ad scenes, none for an enabled prompt survey or
        // an item accepted by isCommonBackgroundLynx, otherwise the first survey video cover URL.
        val cacheCoverUrl = when (adInfo?.scene) {
            Scene2.ACE_SURVEY,
            Scene2.AD_EXT_LAYER -> adInfo?.getHost()?.url
            else -> {
                if (adInfo?.scene == Scene2.PROMPT_SURVEY && FeedbackPromptHelper.isPromptEnabled() ||
                    BackgroundLynxChecker.isCommonBackgroundLynx(aweme)) {
                    null
                } else {
                    AwemeUtils4.getSurvey(aweme)?.videoCover?.urlList?.let {
                        ArrayUtils.firstItem(it)
                    }
                }
            }
        }
        // Any cover URL ends the method here, and it is loaded only when it differs from the last
        // one requested.
        cacheCoverUrl?.let {
            if (it != lastCoverUrl) {
                lastCoverUrl = it
                val request = ImageRequestFactory4.fromUri(UriProtector.parse(it))
                request.context = ctx
                request.target = backgroundImage
                request.loadAsyncSafelyWithCallback(SurveyImageLoadListener("background"))
            }
            return
        }
        if (BackgroundLynxChecker.isCommonBackgroundLynx(aweme)) {
            return
        }

        // Clears the background image by loading resource 0 before the origin-cover path.
        val placeholderRequest = ImageRequestFactory4.fromResource(0)
        placeholderRequest.target = backgroundImage
        placeholderRequest.loadSafely()
        val bgView = backgroundImage
        // First origin cover URL, or empty when the list is absent.
        val coverUrl = aweme?.video?.originCover?.urlList?.let {
            ListUtils.firstItem(it)
        } ?: ""
        val originCover = UriProtector.parse(coverUrl)
        val fallback = AwS389S0200000_30(
            adInfo,
            this,
            112,
        )
        // With the setting on, the theme color replaces the cover and the fallback runs at once
        // with 2; otherwise the cover is prefetched and ImageLoadCallback6 receives the fallback.
        if (bgView != null && originCover != null) {
            if (SettingHolderRM.setting.value as Boolean) {
                ThemeAttrResolver2.resolveColor(R.attr.yx, bgView.context)?.let {
                    bgView.setBackgroundColor(it)
                }
                fallback.invoke(2)
                return
            }
            val request = ImageRequestFactory4.fromUri(originCover)
            request.context = bgView.context
            request.prefetchWithListener(ImageLoadCallback6(bgView, fallback, 5))
        }
    }

    /**
     * Returns to the normal state and stores the item's show flag; because isVideoScaling is
     * cleared first, the stored state is always not scaling.
     */
    fun unbind() {
        needScale = false
        initNeedScale = false
        isVideoScaling = false
        FeedCache3.getCacheHolder().putFlag(
            aweme?.aid,
            ShowState2(SurveyScene.BACKGROUND.getType(), isVideoScaling))
        resetState()
    }

    /**
     * Alpha is 1 - 5 * progress, since maxDragDistance / flingThreshold is 5: progress 0.1 gives
     * 0.5 and side views 0.15, and from 0.2 on the alpha is 0 and updateViewVisibility hides the
     * views as scaled.
     */
    fun updateProgress(
        progress: Float,
        dispatchProgress: Boolean,
    ) {
        val alpha = maxOf(
            1f - maxDragDistance * progress / flingThreshold,
            -0.0f,
        )
        if (alpha > 0.0f) {
            actionBarA?.apply { ViewUtils5.setViewAlpha(this, alpha) }
            actionBarB?.apply { ViewUtils5.setViewAlpha(this, alpha) }
            infoViewA?.apply { ViewUtils5.setViewAlpha(this, alpha) }
            infoViewB?.apply { ViewUtils5.setViewAlpha(this, alpha) }
            extraView?.apply { ViewUtils5.setViewAlpha(this, alpha) }
            val sideAlpha = fadeAlpha * alpha
            sideViewA?.apply { ViewUtils5.setViewAlpha(this, sideAlpha) }
            sideViewB?.apply { ViewUtils5.setViewAlpha(this, sideAlpha) }
            sideViewC?.apply { ViewUtils5.setViewAlpha(this, sideAlpha) }

            updateViewVisibility(
                isScaling = false,
                focusChanged = progress <= 0.0f,
            )
        } else {
            updateViewVisibility(
                isScaling = true,
                focusChanged = progress <= 0.0f,
            )
        }
        // Alpha below 0.9 means progress above 0.02; past that the pause panel ability found from
        // panelHost is muted.
        if (alpha < 0.9) {
            panelHost?.let { entry ->
                AbilityRegistry.getAbility(
                    entry,
                    IPausePanelAbility::class.java,
                    null,
                )?.setMuted(true)
            }
        }

        // The close view fades in with progress and turns INVISIBLE again at 0.
        if (progress > 0.0f) {
            closeView?.apply { ViewUtils5.setVisibility(0, this) }
            closeView?.apply { ViewUtils5.setViewAlpha(this, progress) }
        } else {
            closeView?.apply { ViewUtils5.setVisibility(4, this) }
        }

        // Only finger-following moves dispatch; pinned moves pass false.
        if (dispatchProgress) {
            progressCallback?.invoke(progress)
        }
        // Overlay alpha is min(maxBackgroundAlpha, 1 - progress) floored at 0: with 0.18, progress
        // 0.9 gives 0.1 and progress 1 gives 0.
        if (overlayView?.visibility == View.VISIBLE) {
            overlayView?.apply {
                ViewUtils5.setViewAlpha(
                    this,
                    maxOf(
                        min(
                            maxBackgroundAlpha,
                            1f - progress,
                        ),
                        0.0f,
                    ),
                )
            }
        }
        // The background container fades in with progress and is fully shown at 1.
        slideContainer?.apply { ViewUtils5.setContainerAlpha(this, progress) }
    }

    /**
     * Keeps the content clipped to a rounded rectangle whose radius and insets follow progress;
     * returns early until bindViews has set the context.
     */
    fun updateOutline(progress: Float) {
        var desiredCornerRadius: Float
        context ?: return

        // The foreground drawable is created and attached once, to the content's parent in scale
        // mode or to the content when it is a FrameLayout.
        if (outlineDrawable == null) {
            outlineDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
            }
            if (useScaleMode) {
                (contentView?.parent as? FrameLayout)?.foreground = outlineDrawable
            } else if (contentView is FrameLayout) {
                contentView!!.foreground = outlineDrawable
            }
        }

        desiredCornerRadius = cornerRadius
        // The provider is created once with the radius of that moment; later changes go through
        // its fields below.
        outlineProvider = outlineProvider ?: RoundRectOutlineProvider5(desiredCornerRadius)

        // An existing clipping provider stays unless clipOutlineEnabled is set and it is a
        // different RoundRectOutlineProvider5; otherwise ours is installed and clipping enabled.
        if (contentView?.outlineProvider != null && contentView?.clipToOutline != false) {
            if (clipOutlineEnabled &&
                contentView?.outlineProvider is RoundRectOutlineProvider5) {
                if (contentView?.outlineProvider != outlineProvider) {
                    contentView?.outlineProvider = outlineProvider
                }
            }
        } else {
            contentView?.outlineProvider = outlineProvider
            contentView?.clipToOutline = true
        }

        // The radius is divided by heightScale: 8dp at progress 1 with heightScale 0.25 gives
        // 32dp, which a 0.25 scale draws as 8dp.
        val cornerPx: Float = desiredCornerRadius * progress / heightScale
        if (useScaleMode) {
            if (isHorizontal) {
                // Insets change only at exactly progress 1 and are kept afterwards. Example: width
                // 1080, height 1000 and the 0.75 ratio give (1080 - 750) / 2 = 165 as insetLeft.
                if (progress == 1.0f) {
                    // Horizontal inset that centers the scaled content
                    val top = (measuredWidth - compactHeight / tallHeight * measuredHeight).toInt() / 2
                    val safeTop = if (top < 0) 0 else top
                    outlineProvider?.apply {
                        insetLeft = safeTop
                        insetTop = 0
                    }
                }
            } else if (progress == 1.0f) {
                // Vertical inset that centers the scaled content
                val left = (measuredHeight - tallHeight / compactHeight * measuredWidth).toInt() / 2
                // Example: height 1920, width 600 and the 4/3 ratio give (1920 - 800) / 2 = 560 as
                // insetTop; negative results clamp to 0 in both branches.
                val safeLeft = if (left < 0) 0 else left
                outlineProvider?.apply {
                    insetLeft = 0
                    insetTop = safeLeft
                }
            }
        }
        val profoundOutline = outlineProvider
        profoundOutline?.apply {
            radius = cornerPx
            this.progress = progress
        }
        // Invalidating makes the new radius, insets and progress take effect.
        contentView?.invalidateOutline()
    }

    /**
     * The scaled layout gives the bars and info views alpha 0 and GONE (8) and hides side views
     * and ad stickers; the normal layout makes them VISIBLE only when focusChanged (progress at or
     * below 0) and keeps them GONE during a partial drag.
     */
    fun updateViewVisibility(
        isScaling: Boolean,
        focusChanged: Boolean,
    ) {
        // Both action bars get the visibility event bound on every call, before either branch.
        actionBarA?.let { view ->
            ToolBarViewUtils.bindEvent(
                view,
                ViewEventType.V_VISIBLITY,
                UnlockBannerManager.eventKey1.value,
            )
        }
        actionBarB?.let { view ->
            ToolBarViewUtils.bindEvent(
                view,
                ViewEventType.V_VISIBLITY,
                UnlockBannerManager.eventKey1.value,
            )
        }
        if (isScaling) {
            // In the scaled case an alpha event is bound as well.
            actionBarA?.let { view ->
                ToolBarViewUtils.bindEvent(
                    view,
                    ViewEventType.V_ALPHA,
                    UnlockBannerManager.eventKey1.value,
                )
            }
            actionBarB?.let { view ->
                ToolBarViewUtils.bindEvent(
                    view,
                    ViewEventType.V_ALPHA,
                    UnlockBannerManager.eventKey1.value,
                )
            }
            actionBarA?.let { view -> ViewUtils5.setViewAlpha(view, 0.0f) }
            actionBarB?.let { view -> ViewUtils5.setViewAlpha(view, 0.0f) }
            infoViewA?.let { view -> ViewUtils5.setViewAlpha(view, 0.0f) }
            infoViewB?.let { view -> ViewUtils5.setViewAlpha(view, 0.0f) }
            extraView?.let { view -> ViewUtils5.setViewAlpha(view, 0.0f) }
            actionBarA?.let { view -> ViewUtils5.setVisibility(8, view) }
            actionBarB?.let { view -> ViewUtils5.setVisibility(8, view) }
            infoViewA?.let { view -> ViewUtils5.setVisibility(8, view) }
            infoViewB?.let { view -> ViewUtils5.setVisibility(8, view) }
            extraView?.let { view -> ViewUtils5.setVisibility(8, view) }
            hideSecondaryViews()
            updateAdViewsVisibility(
                adInfo,
                true,
            )
            return
        }

        if (!focusChanged) {
            actionBarA?.let { view -> ViewUtils5.setVisibility(8, view) }
            actionBarB?.let { view -> ViewUtils5.setVisibility(8, view) }
            infoViewA?.let { view -> ViewUtils5.setVisibility(8, view) }
            infoViewB?.let { view -> ViewUtils5.setVisibility(8, view) }
            extraView?.let { view -> ViewUtils5.setVisibility(8, view) }
        } else {
            actionBarA?.let { view -> ViewUtils5.setVisibility(0, view) }
            actionBarB?.let { view -> ViewUtils5.setVisibility(0, view) }
            infoViewA?.let { view -> ViewUtils5.setVisibility(0, view) }
            infoViewB?.let { view -> ViewUtils5.setVisibility(0, view) }
            extraView?.let { view -> ViewUtils5.setVisibility(0, view) }
        }
        updateAdViewsVisibility(
            adInfo,
            false,
        )
    }

    /**
     * Only side views that are VISIBLE become INVISIBLE, so GONE ones stay GONE.
     */
    fun hideSecondaryViews() {
        if (sideViewA?.visibility == View.VISIBLE) {
            sideViewA?.apply { ViewUtils5.setVisibility(4, this) }
        }
        if (sideViewB?.visibility == View.VISIBLE) {
            sideViewB?.apply { ViewUtils5.setVisibility(4, this) }
        }
        if (sideViewC?.visibility == View.VISIBLE) {
            sideViewC?.apply { ViewUtils5.setVisibility(4, this) }
        }
    }

    /**
     * Any single failed check blocks the drag. Since && binds tighter than ||, the page check
     * fails only when the page is none of homepage_hot, an ad page or others_homepage; each other
     * check blocks on its own.
     */
    fun canStartSlide(): Boolean {
        if (pageType != "homepage_hot" &&
            !AdFilter3.instance.isAdPage(pageType) &&
            pageType != "others_homepage" ||
            !isTouchActive ||
            !needScale ||
            slideOffset <= 0.0f ||
            aweme == null) {
            return false
        }
        // A visible top image, item type 40, a shown report mask or a visible overlay each block
        // the drag.
        topImage?.takeIf { it.visibility == 0 }?.let { return false }
        aweme?.takeIf { it.getAwemeType() == 40 }?.let { return false }
        aweme?.reportMaskInfo?.let { info ->
            if (info.getShowMask() == true) {
                return false
            }
        }
        if (overlayView?.visibility == View.VISIBLE) {
            return false
        }
        // Pages allowed by the scene flag store are blocked while FeatureFlagB5 is on.
        if (SceneFlagStoreProvider.getInstance().isAllowed(pageType) &&
            FeatureFlagB5.isEnabled()) {
            return false
        }
        return true
    }

    /**
     * Each frame goes to SlideAnimatorUpdateListener and the end to the show or hide listener. The
     * distance is cut to a whole number before multiplying, so any partial run, such as 0.3 to 1,
     * lasts 400 ms and only a full 0 to 1 run lasts 500 ms.
     */
    fun animateProgress(from: Float, to: Float, isShow: Boolean) {
        val animator = ValueAnimator.ofFloat(from, to).apply {
            interpolator = PathInterpolator(0.5f, 0.32f, 0.3f, 1f)
            duration = max(((abs(to - from).toLong()) * 500), 400L)
            addUpdateListener(SlideAnimatorUpdateListener(this@PanelHeightController, 24))
            if (isShow) {
                addListener(showAnimatorListener.value)
            } else {
                addListener(hideAnimatorListener.value)
            }
            start()
        }
        // Only the latest animator is kept.
        progressAnimator = animator
    }

    /**
     * Reports the current state to callers of the interface.
     */
    override fun isScaling(): Boolean {
        return isVideoScaling
    }

    /**
     * Hides or restores the ad sticker views for the three ad scenes; other scenes and a missing
     * host do nothing.
     */
    fun updateAdViewsVisibility(
        entry: PanelHost3?,
        isScaling: Boolean,
    ) {
        if (entry == null || entry.getHost() == null) {
            return
        }
        if (entry.getScene() == Scene2.ACE_SURVEY ||
            entry.getScene() == Scene2.AD_EXT_LAYER ||
            entry.getScene() == Scene2.AD_SURVEY) {

            // Views are looked up from the entry's root once and cached; a miss is tried again on
            // the next call.
            if (sparkStickerView == null) {
                sparkStickerView = entry.getRootView()?.findViewById(R.id.spark_ad_sticker_view)
            }
            if (adStickerView == null) {
                adStickerView = entry.getRootView()?.findViewById(R.id.hbs)
            }
            if (adCardContainer == null) {
                adCardContainer = entry.getRootView()?.findViewById(R.id.ad_feed_card_container)
            }

            if (isScaling) {
                sparkStickerView?.apply { ViewUtils5.setVisibility(8, this) }
                adStickerView?.apply { ViewUtils5.setVisibility(8, this) }
                return
            }

            sparkStickerView?.apply { ViewUtils5.setVisibility(0, this) }
            adStickerView?.apply { ViewUtils5.setVisibility(0, this) }
            // While the ad card is showing, actionBarB stays GONE even in the normal layout.
            if (adCardContainer?.visibility == View.VISIBLE) {
                actionBarB?.let { view ->
                    ToolBarViewUtils.bindEvent(
                        view,
                        ViewEventType.V_VISIBLITY,
                        UnlockBannerManager.eventKey1.value,
                    )
                }
                actionBarB?.apply { ViewUtils5.setVisibility(8, this) }
            }
        }
    }

    /**
     * When scaled it re-measures, recomputes both scales, stops the home pager from scrolling and
     * in scale mode re-applies progress 1; when normal it lets the pager scroll.
     */
    fun refreshLayoutState() {
        if (isVideoScaling) {
            measuredHeight = contentView?.measuredHeight?.toFloat() ?: 0f
            measuredWidth = contentView?.measuredWidth?.toFloat() ?: 0f
            heightScale = getHeightScale()
            widthScale = getWidthScale()
            homePagerAbility?.setScrollEnabled(false)
            if (useScaleMode) {
                applyProgressToView(contentView, 1f)
                applyProgressToView(bottomContainer?.getView(), 1f)
            }
        } else {
            homePagerAbility?.setScrollEnabled(true)
        }
    }

    /**
     * Side views become GONE only when scaled; pager scrolling is enabled either way.
     */
    fun hideSideViews() {
        if (isVideoScaling) {
            sideViewA?.apply { ViewUtils5.setVisibility(8, this) }
            sideViewB?.apply { ViewUtils5.setVisibility(8, this) }
            sideViewC?.apply { ViewUtils5.setVisibility(8, this) }
        }
        homePagerAbility?.setScrollEnabled(true)
    }

    /**
     * Forces the normal state at once, without animation: progress 0 on both views, full alpha,
     * visible bars, hidden and unclickable close view, transparent container, square corners.
     */
    fun resetState() {
        isVideoScaling = false
        applyProgressToView(contentView, 0f)
        applyProgressToView(bottomContainer?.getView(), 0f)
        actionBarA?.let { view -> ViewUtils5.setViewAlpha(view, 1.0f) }
        actionBarB?.let { view -> ViewUtils5.setViewAlpha(view, 1.0f) }
        infoViewA?.let { view -> ViewUtils5.setViewAlpha(view, 1.0f) }
        infoViewB?.let { view -> ViewUtils5.setViewAlpha(view, 1.0f) }
        extraView?.let { view -> ViewUtils5.setViewAlpha(view, 1.0f) }
        updateViewVisibility(
            isScaling = false,
            focusChanged = true,
        )
        closeView?.apply { ViewUtils5.setVisibility(4, this) }
        closeView?.isClickable = false
        slideContainer?.apply { ViewUtils5.setContainerAlpha(this, 0f) }
        updateOutline(0f)
    }

    /**
     * Scale moves linearly from 1 at progress 0 to the target at 1: heightScale 0.25 at progress
     * 0.5 gives 0.5 + 0.125 = 0.625. Scale mode lifts by getSlideDistance and uses heightScale
     * when horizontal, widthScale otherwise; the other mode lifts by getTotalHeight with
     * heightScale.
     */
    fun applyProgressToView(view: View?, progress: Float) {
        view?.let {
            if (useScaleMode) {
                ViewUtils5.setTranslationY(it, -getSlideDistance() * progress)
                if (isHorizontal) {
                    ViewUtils5.setScaleX(
                        it,
                        (1 - progress) + heightScale * progress,
                    )
                    ViewUtils5.setScaleY(it, (1 - progress) + heightScale * progress)
                } else {
                    ViewUtils5.setScaleX(it, (1 - progress) + widthScale * progress)
                    ViewUtils5.setScaleY(
                        it,
                        (1 - progress) + widthScale * progress,
                    )
                }
            } else {
                ViewUtils5.setTranslationY(it, -getTotalHeight() * progress)
                ViewUtils5.setScaleX(it, (1 - progress) + heightScale * progress)
                ViewUtils5.setScaleY(it, (1 - progress) + heightScale * progress)
            }
            progressListener?.invoke(progress)
        }
    }

    /**
     * Animates both views up by the base travel without scaling and without changing progress.
     */
    fun animateTranslateOut() {
        contentView?.apply {
            this.animate()?.translationY(-(slideOffset + extraOffset))?.start()
        }
        bottomContainer?.getView()?.apply {
            this.animate()?.translationY(-(slideOffset + extraOffset))?.start()
        }
    }

    /**
     * Positions the content relative to the raised spot, so targetY 0 gives -(slideOffset +
     * extraOffset); only the content moves, then the same runnable as in setSlideOffset is
     * scheduled.
     */
    fun translateTo(targetY: Int) {
        contentView?.apply {
            ViewUtils5.setTranslationY(this, (targetY - (slideOffset + extraOffset)).toFloat())
        }
        contentView?.let {
            slideContainer?.let { container ->
                HandlerHook.viewPost(
                    it,
                    ViewStateRunnable(
                        it,
                        container,
                        this,
                        1,
                    ))
            }
        }
    }

    /**
     * Scale mode adds half the target height: tallHeight / 2 when horizontal, or widthScale *
     * measuredHeight / 2 cut to whole pixels otherwise.
     */
    fun getSlideDistance(): Float {
        return if (useScaleMode) {
            if (isHorizontal) {
                getTotalHeight() + tallHeight / 2
            } else {
                getTotalHeight() + (widthScale * measuredHeight / 2).toInt()
            }
        } else {
            getTotalHeight()
        }
    }

    /**
     * Base lift, plus extraSpacing when expanded; bindData clears the expanded flag.
     */
    fun getTotalHeight(): Float {
        return if (isExpandedLayout) {
            slideOffset + extraSpacing + extraOffset
        } else {
            slideOffset + extraOffset
        }
    }

    /**
     * Example: 480 px over a 1920 px content height gives 0.25; a zero height keeps the last
     * value, -1 before any.
     */
    fun getHeightScale(): Float {
        if (measuredHeight == 0.0f) {
            return heightScale
        }
        return tallHeight / measuredHeight
    }

    /**
     * Same rule with compactHeight over the measured width.
     */
    fun getWidthScale(): Float {
        if (measuredWidth == 0.0f) {
            return widthScale
        }
        return compactHeight / measuredWidth
    }

    /**
     * Arms the gesture when shown or already scaled and records that as initNeedScale; the
     * container becomes VISIBLE or GONE.
     */
    fun setContainerVisible(visible: Boolean) {
        needScale = visible || isVideoScaling
        initNeedScale = needScale
        if (visible) {
            slideContainer?.apply { ViewUtils5.setContainerVisibility(0, this) }
        } else {
            slideContainer?.apply { ViewUtils5.setContainerVisibility(8, this) }
        }
    }

}
