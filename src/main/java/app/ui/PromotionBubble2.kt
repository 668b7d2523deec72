/*
 * Inflates a bubble with an arrow, places it above an anchor point inside a container, animates it
 * in, and removes it after a timeout or when dismissed. The constructor binds the content and
 * colors. measureAndPosition must run next to work out the body position and the arrow placement,
 * and only after that may show add the view there. The isDismissed flag guards show, dismiss and
 * the delayed callbacks, so that a bubble that is already gone is not dismissed again.
 */
package app.ui

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

/**
 * Bubble placed above an anchor point inside [BubbleParams.container], with an arrow
 * pointing at the anchor.
 */
class PromotionBubble(
    context: Context,
    val params: BubbleParams
) {
    val context = context
    val bubbleView = ViewUtils1.inflate(R.layout.bwp, ViewUtils1.getLayoutInflater(context), null)
    val contentGroup = bubbleView.findViewById<ViewGroup>(R.id.elz)
    /**
     * True until show adds the view, and true again after finishDismiss.
     */
    var isDismissed = true
    /**
     * Width of the arrow span, taken from edgeGap; it is used to keep the arrow inside both the
     * screen margins and the body.
     */
    val contentWidth = params.edgeGap
    /**
     * Arrow height, taken from screenMargin.
     */
    val contentHeight = params.screenMargin
    /**
     * Gap of one dp left between the body's bottom and the anchor top.
     */
    val anchorGap = DimenUtils.dpToPx(1)
    /**
     * Written by measureAndPosition: the body's top-left in container coordinates, and the
     * animation pivot.
     */
    val position = DomainPosition()
    /**
     * Gap kept from each screen edge; it is never negative.
     */
    var clampMargin: Int = 0
    var measuredWidth = 0
    var measuredHeight = 0
    var animatorSet: AnimatorSet? = null
    /**
     * Set once a hide animation starts, so that a second animated dismiss does not start another
     * one.
     */
    var isHiding = false

    init {
        // In right-to-left layouts the horizontal offset is negated, so an offset of 20 moves the
        // bubble 20 px left instead of right.
        contentGroup.clipChildren = true; if (ViewPaddingUtils.isRtl(context)) {
            params.horizontalOffset = -params.horizontalOffset
            contentGroup.findViewById<View>(R.id.eir).setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        }
        clampMargin = params.safeMargin.coerceAtLeast(0)
        bindContent()
        contentGroup.setClickable(false)
        bubbleView.setOnTouchListener(null)
    }

    /**
     * The automatic dismissal is immediate and fires timeoutMs plus showDurationMs after showing,
     * which with 2000 and 150 is 2150 ms.
     */
    fun show() {
        params.container?.addView(bubbleView); ViewUtils1.setVisibility(View.VISIBLE, bubbleView); isDismissed = false
        ViewUtils1.setX(contentGroup, position.x); ViewUtils1.setY(contentGroup, position.y)
        playAnimation(position, show = true); params.onShown?.invoke()
        ViewUtils1.postDelayed(params.timeoutMs + params.showDurationMs, BPEAHandler()) { if (!isDismissed) dismiss(true) }
    }

    /**
     * Example: on a 1080 px screen with a 30 px margin, an 84 px arrow, a body 300 wide and an
     * anchor X of 1070, the body is clamped to x 750 and the arrow's left edge moves from 1028 to
     * 966. That shifts the arrow 216 px and makes the pivot X 1008.
     */
    fun measureAndPosition(): Boolean {
        contentGroup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        measuredWidth = contentGroup.getMeasuredWidth(); measuredHeight = contentGroup.getMeasuredHeight()
        val anchorX = params.anchorCenterX; val anchorY = params.anchorTop
        val containerLocation = IntArray(2)
        params.container?.getLocationInWindow(containerLocation)
        val ax = (anchorX + anchorX) / 2
        position.x = ax - measuredWidth / 2 + params.horizontalOffset
        // The container's Y in the window is subtracted, and the body's bottom is placed anchorGap
        // above the anchor top.
        position.y = anchorY - measuredHeight - anchorGap - containerLocation[1]
        clampPosition(position, 1)
        position.pivotX = ax
        position.pivotY = anchorY - anchorGap
        // Left edge of the arrow, kept inside the screen margins
        var contentLeft = position.pivotX - contentWidth / 2f
        if (contentLeft < clampMargin) {
            contentLeft = clampMargin.toFloat()
        } else if (contentWidth + contentLeft > ScreenUtils4.getScreenWidth(context) - clampMargin) {
            contentLeft = (ScreenUtils4.getScreenWidth(context) - clampMargin - contentWidth).toFloat()
        }
        // If the clamped arrow falls outside the body, the body moves so that the arrow's left or
        // right edge lines up with it.
        if (contentLeft < position.x) {
            position.x = MathUtils.roundToInt(contentLeft)
        } else if (contentWidth + contentLeft > position.x + measuredWidth) {
            position.x = MathUtils.roundToInt(contentLeft) + contentWidth - measuredWidth
        }
        position.pivotX = MathUtils.roundToInt(contentWidth / 2f + contentLeft)
        val arrowOffset = contentLeft - position.x
        ViewUtils1.setTranslationX(contentGroup.findViewById<ImageView>(R.id.azt), arrowOffset)
        val arrow = contentGroup.findViewById<View>(R.id.azt)
        DarkModeChecker.setHeight(contentHeight, arrow)
        // Only the vertical clamp decides the result, because the horizontal clamp always returns
        // true.
        return clampPosition(position, 0)
    }

    /**
     * Without an animator factory, or when immediate is set, the bubble is removed at once.
     * Otherwise the hide animation plays and finishDismiss runs hideDurationMs later, unless the
     * bubble was already dismissed by then.
     */
    fun dismiss(immediate: Boolean) {
        if (isDismissed) return
        if (params.animatorFactory == null || immediate) { finishDismiss(); return }
        if (!isHiding) {
            playAnimation(position, show = false); isHiding = true
            ViewUtils1.postDelayed(params.hideDurationMs, BPEAHandler()) { if (!isDismissed) finishDismiss() }
        }
    }

    /**
     * The view is hidden at once but removed on a later message, and only if the bubble is still
     * dismissed at that point.
     */
    fun finishDismiss() {
        ViewUtils1.setVisibility(View.GONE, bubbleView)
        val running = animatorSet
        if (running != null && running.isRunning) { animatorSet?.cancel(); animatorSet = null }
        HandlerHook.viewPost(bubbleView) { if (isDismissed) params.container?.removeView(bubbleView) }
        isDismissed = true
        params.onDismissed?.invoke()
    }

    /**
     * The pivot is set relative to the body: with a pivot X of 1008 and a body x of 750, the
     * body's pivot X is 258.
     */
    fun playAnimation(pos: DomainPosition, show: Boolean) {
        params.animatorFactory?.let { factory ->
            animatorSet = factory.invoke(contentGroup, show).also { it.duration = if (show) params.showDurationMs else params.hideDurationMs }
            contentGroup.setPivotX((pos.pivotX - pos.x).toFloat()); contentGroup.setPivotY((pos.pivotY - pos.y).toFloat())
            animatorSet?.start()
        }
    }

    /**
     * Keeps [pos] inside the screen margins: axis 0 clamps vertically, any other value horizontally.
     * Returns false when the vertical position had to be moved.
     */
    fun clampPosition(pos: DomainPosition, axis: Int): Boolean {
        // The lower limit is the screen height plus the status bar height, minus the margin.
        if (axis == 0) {
            val y = pos.y
            if (y < clampMargin) { pos.y = clampMargin; return false }
            if (y + measuredHeight > ScreenUtils4.getScreenHeight(context) + ScreenUtils4.getStatusBarHeight(context) - clampMargin) {
                pos.y = ScreenUtils4.getScreenHeight(context) + ScreenUtils4.getStatusBarHeight(context) - clampMargin - measuredHeight
                return false
            }
            return true
        }
        val x = pos.x
        if (x < clampMargin) {
            pos.x = clampMargin
        } else if (x + measuredWidth > ScreenUtils4.getScreenWidth(context) - clampMargin) {
            pos.x = ScreenUtils4.getScreenWidth(context) - measuredWidth - clampMargin
            return true
        }
        return true
    }

    /**
     * Moves the external content into the content frame in place of anything already there, after
     * detaching it from its former parent. With a tint, the arrow drawable is tinted too; if that
     * drawable cannot be loaded, the method returns early and the arrow stays hidden. Without a
     * tint, the arrow is shown with the layout's own image.
     */
    fun bindContent() {
        var drawable: Drawable? = null
        params.content?.let { ext ->
            ViewUtils1.removeAllViews(contentGroup.findViewById<FrameLayout>(R.id.eir))
            (ext.parent as? ViewGroup)?.let { ViewUtils1.removeFromParent(ext, it) }
            contentGroup.findViewById<ViewGroup>(R.id.eir).addView(ext)
        }
        params.tintColor?.let { contentGroup.findViewById<View>(R.id.eke).background = BackgroundBuilder().apply { cornerRadius = params.arrowWidth; defaultColor = it }.build(context) }
        ViewUtils1.setImageVisibility(View.GONE, contentGroup.findViewById<ImageView>(R.id.azt))
        val tint = params.tintColor
        if (tint != null) {
            drawable = DrawableUtils2.getDrawable(context, R.drawable.zv) ?: return
            DrawableTint.setTint(drawable, tint)
        }
        ViewUtils1.setImageVisibility(View.VISIBLE, contentGroup.findViewById<ImageView>(R.id.azt))
        if (drawable != null) {
            contentGroup.findViewById<ImageView>(R.id.azt).setImageDrawable(drawable)
        }
    }
}
