/*
 * Turns a vertical drag over the player into a lift-and-shrink effect: the player moves up and
 * scales toward a portrait size while a bottom view fades out and a top view fades in.
 * dispatchTouchEvent maps each move to a progress from 0 to 1 for applyProgress. On release,
 * animateSettle animates to 0 or 1 through the same method. When an animation ends, setTopVisible
 * stores the settled state, which decides how later drags behave and what the scroll-interception
 * methods return.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 负责直播页手势缩放逻辑。
 */
class LiveTouchScalingController : TouchGestureListener, ScrollIntercept {

    var scrollTarget: ScrollView2? = null
    var playerView: FrameLayout? = null
    var bottomView: View? = null
    var topView: View? = null

    var listener: SurveyListener? = null

    private var expanded: Boolean = false
    /**
     * wasExpanded snapshots expanded at ACTION_DOWN and is copied back at UP or CANCEL, which
     * undoes any change made mid-gesture.
     */
    private var wasExpanded: Boolean = false
    /**
     * Set by every dispatched event but cleared only at UP or CANCEL in the tracked branch;
     * requestInterceptVertically claims scrolls only while it is true.
     */
    private var touchActive: Boolean = false

    /**
     * Finger travel since ACTION_DOWN, positive when moving up and clamped to ±maxDragDistance;
     * dragProgress is the same travel as a fraction in [-1, 1].
     */
    private var dragOffset: Float = 0f
    private var dragProgress: Float = 0f
    private var startRawY: Float = 0f

    private var longPressed: Boolean = false
    private var ignoreTouch: Boolean = false

    /**
     * Portrait size divided by measured player size, set at ACTION_DOWN only for a nonzero
     * measurement and -1 before that. Example: 120 over 360 gives 0.333, and 160 over 640 gives
     * 0.25.
     */
    private var widthMultiple: Float = -1F
    private var heightMultiple: Float = -1F

    var playerPortraitWidth: Float = wrapContent(120)
    var playerPortraitHeight: Float = wrapContent(160)

    /**
     * Written only by setTopVisible; true means the last settle ended at 1, so downward drags
     * shrink and upward ones snap to 1.
     */
    private var topVisible: Boolean = false

    var targetTranslationY = 0f
    var translationRange = 0f

    private val outlineProvider by lazy {
        CustomOutlineProvider()
    }

    /**
     * Each listener posts setTopVisible once its animation ends; ValueAnimator also calls
     * onAnimationEnd after a cancel, so a cancelled settle still records its state.
     */
    private val listenerForExpand by lazy {
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                playerView?.post { setTopVisible(true) }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        }
    }
    private val listenerForShrink by lazy {
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                playerView?.post { setTopVisible(false) }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        }
    }

    override fun canScrollVertically(direction: Int): Boolean = direction > 0 && topVisible

    override fun requestInterceptVertically(direction: Int): Boolean {
        // During a tracked touch, claims a negative direction while topVisible and a positive one
        // while not; every other case returns false.
        if (touchActive && expanded && targetTranslationY > 0 && translationRange > 0) {
            when {
                direction < 0 && topVisible -> return true
                direction > 0 && topVisible.not() -> return true
                else -> Unit
            }
        }
        return false
    }

    override fun shouldIntercept(): Boolean {
        return topVisible
    }

    override fun dispatchTouchEvent(event: MotionEvent?) {
        touchActive = true
        // Gestures are tracked only while expanded with a positive translation and range;
        // otherwise ACTION_DOWN resets longPressed and UP or CANCEL restores expanded.
        if (expanded && targetTranslationY > 0 && translationRange > 0) {
            event ?: return
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // If the listener refuses scaling, expanded is cleared so the rest of this
                    // gesture takes the else branch until UP restores the snapshot.
                    wasExpanded = expanded
                    if (listener?.canScale() == false) {
                        expanded = false
                        return
                    }
                    longPressed = false
                    ignoreTouch = false
                    val height = playerView
                        ?.getMeasuredHeight()
                        ?.toFloat() ?: 0f
                    val width = playerView
                        ?.getMeasuredWidth()
                        ?.toFloat() ?: 0f
                    if (height != 0f) {
                        heightMultiple = playerPortraitHeight / height
                    }
                    if (width != 0f) {
                        widthMultiple = playerPortraitWidth / width
                    }
                    startRawY = event.rawY
                    event.rawX
                    dragOffset = 0f
                }

                MotionEvent.ACTION_POINTER_DOWN -> ignoreTouch = true

                MotionEvent.ACTION_POINTER_UP -> {
                    // Shrinks back to 0 from the progress currently shown, where a downward drag
                    // is shown as 1 + dragProgress.
                    animateSettle((if (dragProgress > 0) dragProgress else 1 + dragProgress), 0f, false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    expanded = wasExpanded
                    // Release settles by distance. With top hidden, an upward drag beyond
                    // settleDistance expands to 1 and a shorter one returns to 0. With top shown,
                    // a short downward drag returns to 1 and a longer one shrinks to 0. Drags the
                    // other way, or exactly at settleDistance, animate nothing.
                    when {
                        dragOffset > settleDistance && topVisible.not() -> {
                            animateSettle(dragProgress, 1f, true)
                        }

                        dragOffset < settleDistance && dragOffset > 0 && topVisible.not() -> {
                            animateSettle(dragProgress, 0f, false)
                        }

                        dragOffset < 0 && dragOffset > -settleDistance && topVisible -> {
                            animateSettle((if (dragProgress > 0) dragProgress else 1 + dragProgress), 1f, true)
                        }

                        dragOffset < -settleDistance && topVisible -> {
                            animateSettle((if (dragProgress > 0) dragProgress else 1 + dragProgress), 0f, false)
                        }

                        else -> Unit
                    }
                    touchActive = false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (ignoreTouch) return
                    // Example: a finger 0.4 × maxDragDistance above its start gives dragProgress
                    // 0.4; travel beyond maxDragDistance stays at ±1.
                    dragOffset = (startRawY - event.rawY).coerceAtLeast(-maxDragDistance).coerceAtMost(maxDragDistance)
                    dragProgress = (dragOffset / maxDragDistance).coerceAtMost(1f).coerceAtLeast(-1f)
                    // The first two cases fall through to apply live progress: downward past
                    // touchSlop while shown, upward while hidden. Past the slop the other way, the
                    // view snaps to 1 or 0 and the parent may intercept again; within the slop
                    // nothing changes.
                    when {
                        dragOffset < -touchSlop && topVisible -> Unit

                        dragOffset > touchSlop && topVisible.not() -> Unit

                        dragOffset > touchSlop -> {
                            applyProgress(if (dragProgress > 0) 1f else 0f)
                            scrollTarget?.requestDisallowInterceptTouchEvent(false)
                            return
                        }

                        dragOffset < -touchSlop && topVisible.not() -> {
                            applyProgress(if (dragProgress > 0) 1f else 0f)
                            scrollTarget?.requestDisallowInterceptTouchEvent(false)
                            return
                        }

                        else -> {
                            return
                        }
                    }
                    scrollTarget?.requestDisallowInterceptTouchEvent(true)
                    // A dragProgress of -0.3 while shown is applied as 0.7, counting down from the
                    // expanded state.
                    applyProgress(if (dragProgress > 0) dragProgress else (1 + dragProgress))
                    longPressed = true
                    return
                }
            }
        } else {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    longPressed = false
                    wasExpanded = expanded
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> expanded = wasExpanded
            }
        }
    }

    override fun isLongPressed(): Boolean = longPressed

    /**
     * Despite the name, true fades the bottom view to 0 and sets it GONE, while false makes it
     * VISIBLE; applyProgress relies on this.
     */
    fun setBottomVisible(visible: Boolean) {
        if (visible) {
            bottomView?.let { setViewAlpha(it, 0f) }
            bottomView?.let { setViewVisibility(View.GONE, it) }
        } else {
            bottomView?.let { setViewVisibility(View.VISIBLE, it) }
        }
    }

    /**
     * The larger ratio, so the scaled player covers both portrait dimensions; it is -1 before any
     * measured ACTION_DOWN.
     */
    fun getTargetMultiple(): Float = maxOf(widthMultiple, heightMultiple)

    fun setTopVisible(visible: Boolean) {
        // expanded also keeps the old topVisible, so hiding after being shown leaves expanded true
        // and later drags are still tracked.
        expanded = visible || topVisible
        topVisible = visible
        if (visible) {
            scrollTarget?.let { setScrollTargetVisibility(View.VISIBLE, it) }
        } else {
            scrollTarget?.let { setScrollTargetVisibility(View.GONE, it) }
        }
    }

    fun animateSettle(
        start: Float,
        end: Float,
        expand: Boolean,
    ) {
        ValueAnimator.ofFloat(start, end).apply {
            interpolator = AccelerateInterpolator2()
            // The float span is truncated before multiplying, so any span below 1 gets the 350 ms
            // floor and only a full 0-to-1 span gets 500 ms.
            duration = maxOf(500 * Math.abs(end - start).toLong(), 350L)
            addUpdateListener {
                val value = it.animatedValue as Float
                applyProgress(value)
            }
            if (expand) {
                addListener(listenerForExpand)
            } else {
                addListener(listenerForShrink)
            }
            this.start()
        }
    }

    fun applyProgress(value: Float) {
        // 1. 缩放和平移效果
        playerView?.let { player ->
            setViewTranslationY(player, -targetTranslationY * value)
            // 缩放效果
            setViewScaleX(player, value * getTargetMultiple() + (1 - value))
            // Scale runs linearly from 1 to the target multiple: with a target of 0.333, progress
            // 0.5 gives 0.5 × 0.333 + 0.5 = 0.667.
            setViewScaleY(player, value * getTargetMultiple() + (1 - value))

            Rect().apply {
                playerView?.getGlobalVisibleRect(this)
                Logger.d(
                    "LiveTouchScalingV2",
                    "videoSizeChange[227]: progress=$value targetTranslationY=$targetTranslationY translationY=${player.getTranslationY()} scaleX=${player.scaleX} scaleY=${player.scaleY} centerY=${centerY()}",
                )
            }
        }

        // 2. 底部导航栏渐隐
        val bottomStart = 1f
        // Bottom alpha falls from 1 to 0 as progress goes from 0 to settleDistance /
        // maxDragDistance. Top alpha starts at bottomEnd and reaches 1 at progress 1, so both
        // fades span the same share of progress.
        val bottomEnd = 1 - settleDistance / maxDragDistance
        val bottomAlpha = (bottomStart - value * maxDragDistance / settleDistance).coerceAtLeast(-0f)
        val topProgress = if (value < bottomEnd) 0f else (value - bottomEnd)
        val topAlpha = topProgress * maxDragDistance / settleDistance

        if (bottomAlpha > 0) {
            bottomView?.let { setViewAlpha(it, bottomAlpha) }
            setBottomVisible(false)
        } else {
            setBottomVisible(true)
        }

        // 4. 头部渐显
        if (topAlpha > 0) {
            topView?.let { setViewVisibility(View.VISIBLE, it) }
            topView?.let { setViewAlpha(it, topAlpha) }
        } else {
            topView?.let { setViewVisibility(View.INVISIBLE, it) }
        }

        scrollTarget?.let { setScrollTargetProgress(it, value) }

        // 6. 播放器View圆角
        if (playerView?.outlineProvider == null || playerView?.clipToOutline == false) {
            // The provider is attached and clipping enabled only when either is missing, so later
            // frames just update its values.
            playerView?.outlineProvider = outlineProvider
            playerView?.clipToOutline = true
        }

        // Radius is divided by the target multiple so it reads maxCornerRadius × value after
        // scaling. In the earlier example, outline width stays 360 and height goes from 640 at 0
        // to 480 at 1, which scaled by 0.333 is the 120 × 160 portrait size.
        val circular = maxCornerRadius * value / getTargetMultiple()
        val width = playerPortraitWidth / (widthMultiple + (getTargetMultiple() - widthMultiple) * value)
        val height = playerPortraitHeight / (heightMultiple + (getTargetMultiple() - heightMultiple) * value)
        Logger.d(
            "LiveTouchScalingV2",
            "syncPlayerViewOutline: progress=$value radius=$circular widthMultiple=$widthMultiple heightMultiple=$heightMultiple targetMultiple=${getTargetMultiple()} width=$width height=$height",
        )
        (outlineProvider as CustomOutlineProvider).apply {
            roundCorner = circular
            this.width = width
            this.height = height
        }
        playerView?.invalidateOutline()

        if (value > 0 && playerView?.getBackground() == null) {
            playerView?.setBackgroundColor(Color.BLACK)
        } else if (value == 0f && playerView?.getBackground() != null) {
            playerView?.setBackgroundResource(0)
        }

        listener?.onScaleProgress(value)
    }

    companion object {
        val touchSlop = wrapContent(2)
        val settleDistance = wrapContent(30)
        val maxDragDistance = wrapContent(150)
        val maxCornerRadius = wrapContent(4)
    }
}
