/*
 * Shows a rounded status pill that reacts to playback callbacks: it appears on onShow, changes
 * width, background color and lock graphic on onPlay and onPause, and hides on onRelease or after
 * a delay. Each label change first runs measureTextWidth, which also installs the new text layout.
 * That width then feeds animateStateChange, which animates the container width and background
 * color together. The shared textLayoutBuilder carries text, size and color between calls, so
 * every method that touches it also rebuilds the text view's layout. stateFlag, set in onShow,
 * picks which pair of labels onPlay and onPause use afterwards.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class LockStatusView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), FeedPlaybackCallback {

    /**
     * Bound to the main looper, so the delayed hide always runs on the UI thread whichever thread
     * called postDelayed.
     */
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 震动
    private val vibrator: VibrationHelper by lazy { VibrationHelper(context) }

    // 最大容器宽度
    private val maxContainerWidth: Int by lazy { context.resources.displayMetrics.widthPixels }

    // 左右内边距
    private val horizontalPadding = 20.dpToPx().roundPx()

    /**
     * Kept as one instance so removeCallbacks in onPlay and onRelease can cancel the exact hide
     * posted by onShow.
     */
    private val hideRunnable = Runnable { onRelease() }
    private val lockAnimation: LottieView
    private val lockIcon: TuxIconView
    // 文本样式 builder
    private val textLayoutBuilder: TextLayoutBuilder
    // 文字
    private val textView: TextLayoutView
    // 背景
    private val backgroundDrawable: GradientDrawable
    /**
     * These getters read the resource again on every access, so the labels follow the current
     * configuration.
     */
    private val readyText: String get() = context.getString(R.string.stc)
    private val pendingResumeText: String get() = context.getString(R.string.stg)
    private val draggingText: String get() = context.getString(R.string.std)
    private val pausedText: String get() = context.getString(R.string.sth)

    /**
     * Chooses the colors in getStateColor and in onPlay; in this code it is only ever assigned
     * false.
     */
    private var isActive = false

    // 状态标志
    private var stateFlag = true
    /**
     * Set once in init if any of the four labels needs more than one line; it then selects the
     * larger size and width-capped path in measureTextWidth.
     */
    private var multiline: Boolean = false

    // 背景色动画
    private var colorAnimator: ValueAnimator? = null

    // 背景大小动画
    private var sizeAnimator: ValueAnimator? = null

    private var fadeAnimator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        //applyPadding
        applyPadding()

        // 初始化 Lottie 动画视图
        lockAnimation = LottieView(context).apply {
            ViewUtils.setVisibility(View.GONE, this)
            setAnimation(R.raw.tux_lottie_common_infrastructure_playback_lock2xspeed)
            // 无限循环
            setRepeatCount(-1)
            val lottieParams = ViewGroup.MarginLayoutParams(
                16.dpToPx().roundPx(),
                16.dpToPx().roundPx()
            ).apply {
                marginEnd = 4.dpToPx().roundPx()
            }
            ViewUtils.applyLayoutParams(this, lottieParams)
            addView(this)
        }

        // 初始化 Lock 图标视图
        lockIcon = TuxIconView(context, null, R.attr.xb).apply {
            ViewUtils.setViewVisibility(this, View.GONE)
            setIconRes(R.raw.icon_lock_fill)
            setIconWidth(14.dpToPx().roundPx())
            setIconHeight(14.dpToPx().roundPx())
            val iconParams = ViewGroup.MarginLayoutParams(
                14.dpToPx().roundPx(),
                14.dpToPx().roundPx()
            ).apply {
                marginEnd = 6.dpToPx().roundPx()
            }
            ViewUtils.applyIconLayoutParams(this, iconParams)
            addView(this)
        }

        // 初始化文本视图
        textView = TextLayoutView(context)
        textLayoutBuilder = TextLayoutBuilder().apply {
            // Text width cap is the screen width minus both horizontal paddings, the text's 6dp
            // end margin and 20dp; e.g. 1080px at density 3 gives 1080-60-60-18-60 = 882px.
            val textContainerWidth = maxContainerWidth -
                    horizontalPadding - horizontalPadding -
                    6.dpToPx().roundPx() - 20.dpToPx().roundPx()

            params.maxWidth = textContainerWidth
            setText(context.getString(R.string.stc))
            setTextSize(42)
            params.alignment = Layout.Alignment.ALIGN_CENTER
            // textView is assigned before this block, so its rootView context is available here;
            // an unresolved attribute falls back to color 0.
            setTextColor(
                resolveColor(
                    R.attr.ys,
                    textView.rootView.context
                ) ?: 0
            )
            setMaxLines(2)
        }

        textView.setTextLayout(buildLayout(textLayoutBuilder))
        val textParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = 6.dpToPx().roundPx()
        }
        ViewUtils.applyTextLayoutParams(textView, textParams)
        addView(textView)

        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A radius this large clamps to half the height, which rounds the ends into a pill.
            cornerRadius = 200f
            setColor(getStateColor(isActive = false))
        }
        background = backgroundDrawable

        val oldVisibility = visibility
        visibility = View.GONE
        AnimatorUtils.animateVisibility(oldVisibility, View.GONE, this)

        // The initial container width is the ready label's layout plus padding, lock and margins.
        val containerWidth = horizontalPadding + horizontalPadding + measureTextWidth(readyText) +
                6.dpToPx().roundPx() + 20.dpToPx().roundPx()

        // multiline is still false here, so the initial width uses the size-42 layout of the ready
        // label.
        val containerParams = LayoutParams(containerWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewAttachTracker.track(this)
        layoutParams = containerParams

        // 任一文案超过一行时按多行处理
        for (text in ListUtils.toList(readyText, pendingResumeText, draggingText, pausedText)) {
            // Leaves the builder holding pausedText at size 42, but it does not update the text
            // view, which keeps the layout set by measureTextWidth above.
            textLayoutBuilder.apply {
                setTextSize(42)
                setText(text)
            }.let { builder ->
                if (builder.createLayout().lineCount > 1) {
                    multiline = true
                }
            }
        }
    }

    fun buildLayout(builder: TextLayoutBuilder): Layout {
        builder.apply {
            // 容器宽度
            val textContainerWidth = maxContainerWidth -
                    horizontalPadding - horizontalPadding -
                    6.dpToPx().roundPx() - 20.dpToPx().roundPx()

            // Resets maxWidth on every call, so a layout built here never gets wider than the
            // space left inside the screen-width container.
            params.maxWidth = textContainerWidth
        }
        return builder.createLayout(1.0f, true)
    }

    //应用内边距
    fun applyPadding() {
        setPadding(
            horizontalPadding,
            9.dpToPx().roundPx(),
            horizontalPadding,
            9.dpToPx().roundPx()
        )
    }

    //测量文本宽度
    fun measureTextWidth(text: String): Float {
        // Besides returning a width, both paths install the measured layout on textView, so a call
        // also changes the visible label.
        if (!multiline) {
            textLayoutBuilder.setTextSize(42)
            textLayoutBuilder.setText(text)
            return textLayoutBuilder.createLayout().also { layout ->
                textView.setTextLayout(layout)
            }.width.toFloat()
        }

        textLayoutBuilder.setTextSize(82)
        textLayoutBuilder.setText(text)
        return buildLayout(textLayoutBuilder).also { layout ->
            textView.setTextLayout(layout)
        }.width.toFloat()
    }

    fun getStateColor(isActive: Boolean): Int {
        return if (isActive) {
            resolveColor(R.attr.ys, context) ?: Color.WHITE
        } else {
            resolveColor(R.attr.yt, context) ?: Color.BLACK
        }
    }

    override fun onShow(progress: Float, animate: Boolean) {
        val oldVisibility = visibility
        visibility = View.VISIBLE
        AnimatorUtils.animateVisibility(oldVisibility, View.VISIBLE, this)

        // A progress of exactly 2f picks the pending-resume and paused labels; any other value
        // picks the ready and dragging labels.
        stateFlag = progress != 2f
        measureTextWidth(if (stateFlag) readyText else pendingResumeText)

        if (animate) {
            // Only animated shows hide themselves; hideRunnable calls onRelease after 3 seconds
            // unless onPlay removes it first.
            ViewUtils.postDelayed(3000L, uiHandler, hideRunnable)
        }

        setLockAnimating(true)
        isActive = false
        backgroundDrawable.setColor(getStateColor(false))
        background = backgroundDrawable
        updateTextColor(isBlack = false)
    }

    override fun onPlay() {
        val newTargetText = if (stateFlag) draggingText else pausedText
        val targetTextWidth = measureTextWidth(newTargetText)

        // 取消自动消失
        uiHandler.removeCallbacks(hideRunnable)
        fadeAnimator?.takeIf { it.isRunning }?.cancel()
        vibrator.playPattern(0)
        setLockAnimating(false)

        // end() jumps a running animation to its final value and fires onAnimationEnd, so the
        // previous transition's end color is applied before the new one starts.
        colorAnimator.takeIf { it?.isRunning == true }?.run { end() }
        sizeAnimator.takeIf { it?.isRunning == true }?.run { end() }

        val startColor = getStateColor(isActive)
        // With isActive false this goes from the yt color (or black) to white, and the end
        // listener then switches the text to the yj color.
        val endColor = if (isActive) {
            resolveColor(R.attr.yt, context) ?: Color.BLACK
        } else {
            Color.WHITE
        }

        animateStateChange(targetTextWidth, startColor, endColor)
    }

    override fun onPause() {
        val newTargetText = if (stateFlag) readyText else pendingResumeText
        val targetTextWidth = measureTextWidth(newTargetText)

        fadeAnimator?.takeIf { it.isRunning }?.cancel()
        setLockAnimating(true)
        colorAnimator.takeIf { it?.isRunning == true }?.run { end() }
        sizeAnimator.takeIf { it?.isRunning == true }?.run { end() }

        // Always starts from the active color and ends on the yt color (or black), whatever
        // isActive holds.
        val startColor = getStateColor(isActive = true)
        val endColor = resolveColor(R.attr.yt, context) ?: Color.BLACK
        animateStateChange(targetTextWidth, startColor, endColor)
    }

    // 切换锁动画与锁图标
    fun setLockAnimating(animating: Boolean) {
        if (animating) {
            ViewUtils.setVisibility(View.VISIBLE, lockAnimation)
            lockAnimation.playAnimation()

            ViewUtils.setViewVisibility(lockIcon, View.GONE)
        } else {
            ViewUtils.setVisibility(View.GONE, lockAnimation)
            lockAnimation.cancelAnimation()
            ViewUtils.setViewVisibility(lockIcon, View.VISIBLE)
        }
    }

    //更新文字颜色
    fun updateTextColor(isBlack: Boolean) {
        textLayoutBuilder.setTextColor(
            if (isBlack) {
                resolveColor(R.attr.yj, context) ?: Color.BLACK
            } else {
                resolveColor(R.attr.ys, context) ?: Color.WHITE
            }
        )

        textView.setTextLayout(buildLayout(textLayoutBuilder))
    }

    // 动态状态切换
    fun animateStateChange(
        targetTextWidth: Float,
        startColor: Int,
        endColor: Int
    ) {
        // Starts from the current measured width; before the first layout pass this is 0, so the
        // pill grows out from nothing.
        val startWidth = width
        val originalPadding = horizontalPadding

        // 计算新宽度 (文本 + padding + margin)
        val targetWidth = (originalPadding + originalPadding + targetTextWidth +
            textView.paddingRight + textView.paddingLeft +
            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) +
            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
            20.dpToPx().roundPx())

        // Pins the width to its current value before removing horizontal padding, so the first
        // frame does not jump.
        val layoutParams = layoutParams.apply {
            width = startWidth
        }
        ViewAttachTracker.track(this)
        this.layoutParams = layoutParams

        // Horizontal padding is removed because targetWidth already counts it, and the pill's
        // width now comes from the animated width alone.
        setPadding(
            0.dpToPx().roundPx(),
            9.dpToPx().roundPx(),
            0.dpToPx().roundPx(),
            9.dpToPx().roundPx()
        )

        //背景色渐变动画
        colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 200
            addUpdateListener { animator ->
                backgroundDrawable.setColor(animator.animatedValue as Int)
                background = backgroundDrawable
            }
        }

        // 大小动画
        sizeAnimator = ValueAnimator.ofInt(startWidth, targetWidth.toInt()).apply {
            duration = 200
            addUpdateListener { animator ->
                val newWidth = animator.animatedValue as Int

                val layoutParams = layoutParams.apply {
                    width = newWidth
                }
                ViewAttachTracker.track(this@LockStatusView)
                this@LockStatusView.layoutParams = layoutParams
            }
            // 大小动画结束后更新背景与文字颜色
            addListener(object : AnimatorListenerAdapter() {
                // This also runs on cancel() and end(), so onRelease and a new transition both
                // leave the final background and text colors in place.
                override fun onAnimationEnd(animation: Animator) {
                    backgroundDrawable.setColor(endColor)
                    background = backgroundDrawable
                    // A white background gets the dark text color; any other end color gets the
                    // light one.
                    updateTextColor(isBlack = endColor == Color.WHITE)
                }
            })
        }
        colorAnimator?.start()
        sizeAnimator?.start()
    }

    override fun onRelease() {
        val oldVisibility = visibility
        visibility = View.GONE
        AnimatorUtils.animateVisibility(oldVisibility, View.GONE, this)
        // Cancelling sizeAnimator fires its end listener, so the end colors are still applied
        // while the view is hidden.
        colorAnimator?.cancel()
        sizeAnimator?.cancel()
        fadeAnimator?.cancel()
        uiHandler.removeCallbacks(hideRunnable)
        lockAnimation.cancelAnimation()
    }

}
