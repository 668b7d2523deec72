/*
 * A full-screen FrameLayout overlay that shows a looping swipe animation above a centered
 * instruction text. The content is built once in init while the view stays GONE, and is added only
 * when showIn or attachAndShow puts this view into a parent. Both show methods center the content
 * vertically by setting its top margin to half of the parent height minus totalHeight.
 * handleTrigger turns user actions into hiding the guide and updating the shared guide counters,
 * depending on the scene. Each visibility change made here is reported to ViewVisibilityMonitor
 * with the old and new value.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextDirectionHeuristics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * @Description A view in Circle Search Guide or Visual Search Middle Guide flow.
 */
internal class CircleGuideView(context: Context, private var scene: GuideScene) :
    FrameLayout(context, null, 0), CircleGuideListener {
    /**
     * Height of the text layout built in init; updateSize reads it to recompute totalHeight and
     * treats null as 0.
     */
    private var textHeight: Int? = null

    /**
     * Played on every show and cancelled in hide.
     */
    private var lottieView: LottieView? = null

    /**
     * Padding above and below the text; it is counted twice in totalHeight.
     */
    private val paddingPixel = DimensionUtils.toPixelInt(DpConverter.dpToPx(23))
    /**
     * Icon size plus both paddings plus text height; the show methods use it to center the
     * content, and updateSize recomputes it.
     */
    private var totalHeight = 0

    /**
     * The current fade-in; animateAlpha skips while it is running, and onDetachedFromWindow
     * cancels it.
     */
    private var animator: ValueAnimator? = null

    /**
     * Vertical LinearLayout holding the icon and the text; this is what gets positioned and faded,
     * and every show or resize method returns early when it is null.
     */
    private var contentView: View? = null

    /**
     * Start hidden and report GONE so the view's visibility is tracked from construction.
     */
    init {
        val oldVisibility = visibility
        visibility = GONE
        ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, GONE, this)
        setBackgroundColor(ThemeAttrResolver.resolveColorOrNull(R.attr.ym, context) ?: 0)
        val iconSize = AdaptiveSizeUtils.scaled(1f)

        // The LinearLayout is not added to this view here; the first showIn or attachAndShow adds
        // it.
        contentView = LinearLayout(context).apply {
            // icon view
            orientation = LinearLayout.VERTICAL
            lottieView = LottieView(context).apply {
                setAnimation(R.raw.tux_lottie_tux_gestures_only_tt_swipe_right_track)
                repeatCount = ValueAnimator.INFINITE
                // Mirror horizontally in RTL layouts so the swipe gesture points in the reading
                // direction.
                ViewUtils.setHorizontalScale(
                    this,
                    if (RtlUtils.isRtl(context)) -1f else 1f
                )
            }
            val lottieLayoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(lottieView, lottieLayoutParams)

            // The text is fixed at construction, so a later setCircleGuideScene does not change
            // it.
            val text = when (scene) {
                GuideScene.VISUAL_RESULT_PAGE -> {
                    context.getString(R.string.etq)
                }
                GuideScene.VISUAL_MIDDLE_PAGE -> {
                    context.getString(R.string.etp)
                }
            }

            // The result page wraps the text at the icon width. The middle page wraps at screen
            // width minus 32dp and falls back to 390dp minus 32dp when that is zero or less; for
            // example, a 360dp screen gives 328dp.
            val textMaxWidth = when (scene) {
                GuideScene.VISUAL_RESULT_PAGE -> iconSize
                GuideScene.VISUAL_MIDDLE_PAGE -> {
                    val screenWidth = DpConverter.screenWidth(context)
                    var maxWidth =
                        screenWidth - DimensionUtils.toPixelInt(DpConverter.dpToPx(32))
                    if (maxWidth <= DimensionUtils.toPixelInt(DpConverter.dpToPx(0))) {
                        maxWidth = DimensionUtils.toPixelInt(DpConverter.dpToPx(390)) -
                                DimensionUtils.toPixelInt(DpConverter.dpToPx(32))
                    }
                    maxWidth
                }
            }

            val textLayout = TextLayoutCreator()
                .setText(text)
                .setTextSizeSp(22)
                .setTextColor(
                    ThemeAttrResolver.resolveColorOrNull(
                        R.attr.ys,
                        context
                    ) ?: 0
                ).apply {
                    // Caps the layout width so the text wraps inside textMaxWidth.
                    params.width = textMaxWidth
                    params.textDirection = TextDirectionHeuristics.LOCALE
                }.build()
            val instructionView = TextLayoutView(context).apply {
                setPadding(
                    0,
                    paddingPixel,
                    0,
                    paddingPixel
                )
                setTextLayout(textLayout)
                // Kept for updateSize, which rebuilds totalHeight without rebuilding the text.
                textHeight = textLayout.height
            }
            // For example, a 200px icon, 60px padding and an 80px text give 200 + 120 + 80 = 400.
            totalHeight = maxOf(iconSize + 2 * paddingPixel + textLayout.height, 0)
            val instructionLayoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(instructionView, instructionLayoutParams)
        }
    }

    /**
     * Ignored unless the view is visible and attached. On the result page, only DOODLE counts as
     * done when the feature is enabled (PANEL_DRAG is then ignored); with it disabled, DOODLE,
     * DOODLE_CLICK and CLICK_TARGET_RECT count. All other triggers there hide the guide and
     * decrement the remaining count. On the middle page, the three target actions set the stored
     * show times to 0 before hiding.
     */
    fun handleTrigger(trigger: GuideTrigger) {
        if (getVisibility() != VISIBLE) return
        ((parent as? ViewGroup) ?: return).run {
            when (scene) {
                GuideScene.VISUAL_RESULT_PAGE -> {
                    if (AdaptiveSizeUtils.isFeatureEnabled()) {
                        when (trigger) {
                            GuideTrigger.DOODLE -> {
                                CircleSearchGuideDoneCounter.incrementDoneCount()
                                hide()
                                CircleSearchGuideRemaining.decrementRemaining()
                            }
                            GuideTrigger.DOODLE_CLICK,
                            GuideTrigger.CLICK_TARGET_RECT,
                            GuideTrigger.TOUCH_GESTURE_AREA,
                            GuideTrigger.CLOSE_PAGE -> {
                                hide()
                                CircleSearchGuideRemaining.decrementRemaining()
                            }
                            GuideTrigger.PANEL_DRAG -> {
                                // Do nothing
                            }
                        }
                    } else {
                        when (trigger) {
                            GuideTrigger.DOODLE,
                            GuideTrigger.DOODLE_CLICK,
                            GuideTrigger.CLICK_TARGET_RECT -> {
                                CircleSearchGuideDoneCounter.incrementDoneCount()
                                hide()
                                CircleSearchGuideRemaining.decrementRemaining()
                            }

                            GuideTrigger.TOUCH_GESTURE_AREA,
                            GuideTrigger.CLOSE_PAGE,
                            GuideTrigger.PANEL_DRAG -> {
                                hide()
                                CircleSearchGuideRemaining.decrementRemaining()
                            }
                        }
                    }
                }
                GuideScene.VISUAL_MIDDLE_PAGE -> {
                    when (trigger) {
                        GuideTrigger.DOODLE,
                        GuideTrigger.DOODLE_CLICK,
                        GuideTrigger.CLICK_TARGET_RECT -> {
                            VisualSearchMiddleGuide.setShowTimes(0)
                            hide()
                        }
                        GuideTrigger.TOUCH_GESTURE_AREA,
                        GuideTrigger.CLOSE_PAGE,
                        GuideTrigger.PANEL_DRAG -> {
                            hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fades contentView from 0 to 1 over 250ms; the end block forces alpha 1 so the content is
     * left fully opaque.
     */
    fun animateAlpha() {
        // Not restarting a running fade keeps the alpha from jumping back to 0.
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                val alpha = it.animatedValue as Float
                contentView?.alpha = alpha
            }
            addListener(object : SimpleAni(endBlock = {
                contentView?.alpha = 1f
            }) {})
            start()
        }
    }

    fun isShowing(): Boolean = getVisibility() == VISIBLE

    /**
     * Stops the animation, sets GONE and detaches, so the next show has to re-add the view; both
     * show methods do this by comparing parents.
     */
    fun hide() {
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        val oldVisibility = visibility
        visibility = GONE
        ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, GONE, this)
        (parent as ViewGroup?)?.let { ViewUtils.removeFromParent(this, it) }
    }

    /**
     * Shows the guide without a fade and records the showing. If it is already visible in the same
     * parent, nothing happens; if it is in another parent, it is moved there.
     */
    fun showIn(parentHeight: Int, parentView: ViewGroup) {
        val instructionView: View = contentView ?: return

        val curParentView: ViewGroup? = parent as? ViewGroup
        if (visibility == VISIBLE && parentView == curParentView) return

        if (parentView != curParentView) {
            curParentView?.let { ViewUtils.removeFromParent(this, it) }
            parentView.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // For example, parentHeight 1000 and totalHeight 400 give a margin of 300; content
            // taller than the parent gets 0.
            topMargin = maxOf((parentHeight - totalHeight) / 2, 0)
        }
        // The first show adds the content; later shows only replace its layout params.
        if (instructionView.parent != null) ViewUtils.applyLayoutParams(instructionView, layoutParams)
        else addView(instructionView, layoutParams)
        val oldVisibility = visibility
        visibility = VISIBLE
        ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, VISIBLE, this)

        lottieView?.playAnimation()

        when (scene) {
            GuideScene.VISUAL_RESULT_PAGE -> {
                CircleSearchGuideRemaining.markShown()
            }
            GuideScene.VISUAL_MIDDLE_PAGE -> {
                // Set on every middle-page show.
                VisualSearchMiddleGuide.dismissedThisSession = true

                // 限制展示次数
                if (VisualSearchMiddleGuide.cachedShowTimes == null) {
                    VisualSearchMiddleGuide.cachedShowTimes = VisualSearchMiddleGuide.storage.getInt(
                        VisualSearchMiddleGuide.showTimesKey,
                        VisualSearchMiddleGuide.defaultShowTimes.value
                    )
                }
                val curCount = VisualSearchMiddleGuide.cachedShowTimes
                // The count goes down by one, floored at 0: 3 becomes 2, 0 stays 0, and null gives
                // 0.
                VisualSearchMiddleGuide.setShowTimes(curCount?.let { maxOf(it - 1, 0) } ?: 0)
            }
        }
    }

    /**
     * Like showIn but with a fade-in, and it leaves the guide counters untouched. When already
     * visible in the same parent, it only re-fades and re-centers.
     */
    fun attachAndShow(parentHeight: Int, parentView: ViewGroup) {
        val instructionView: View = contentView ?: return
        val curParentView: ViewGroup? = parent as? ViewGroup
        if (visibility == VISIBLE && parentView == curParentView) {
            animateAlpha()

            // Content added by an earlier show carries FrameLayout params, which are
            // MarginLayoutParams.
            val marginParams = (instructionView.layoutParams as? MarginLayoutParams)
            if (marginParams != null) {
                marginParams.topMargin = maxOf((parentHeight - totalHeight) / 2, 0)
                instructionView.requestLayout()
            }
            return
        }

        if (parentView != curParentView) {
            curParentView?.let { ViewUtils.removeFromParent(this, it) }
            parentView.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = maxOf((parentHeight - totalHeight) / 2, 0)
        }
        if (instructionView.parent != null) ViewUtils.applyLayoutParams(instructionView, layoutParams)
        else addView(instructionView, layoutParams)
        // The fade starts before the view becomes visible.
        animateAlpha()
        val oldVisibility = visibility
        visibility = VISIBLE
        ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, VISIBLE, this)
        lottieView?.playAnimation()
    }

    /**
     * Resizes the icon to a targetWidth square and re-centers the content, using targetWidth in
     * place of the icon size from init; the text height stays as measured in init.
     */
    fun updateSize(targetWidth: Int, parentHeight: Int) {
        val instructionView: View = contentView ?: return
        totalHeight = maxOf(targetWidth + 2 * paddingPixel + (textHeight ?: 0), 0)

        val marginParams = (instructionView.layoutParams as? MarginLayoutParams)
        marginParams?.topMargin = maxOf((parentHeight - totalHeight) / 2, 0)

        val lottieLayoutParams = lottieView?.layoutParams
        lottieLayoutParams?.width = targetWidth
        lottieLayoutParams?.height = targetWidth

        // Applies the new margin and icon size set above.
        instructionView.requestLayout()
    }

    /**
     * Touches are dispatched as usual and the return value is unchanged. With the feature
     * disabled, any ACTION_DOWN inside the overlay counts as TOUCH_GESTURE_AREA, which hides a
     * visible guide.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean =
        super.dispatchTouchEvent(ev).also {
            if (AdaptiveSizeUtils.isFeatureEnabled()) return@also
            ev ?: return@also
            if (ev.action == MotionEvent.ACTION_DOWN) {
                handleTrigger(GuideTrigger.TOUCH_GESTURE_AREA)
            }
        }

    /**
     * Cancelling stops updates to the detached content, and clearing the field lets the next
     * animateAlpha create a new fade.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * Affects later triggers and shows only, since the text and wrap width were fixed in init.
     */
    override fun setCircleGuideScene(scene: GuideScene) {
        this.scene = scene
    }
}
