/*
 * Shows a single tooltip telling the user that off-screen doodled objects won't appear in search
 * results, placed beside a target rectangle on screen. show() passes several gates, measures the
 * tooltip's size once per side and caches it, then picks the first side with room inside a safe
 * area: above, below, start, end, else a forced bottom. The shared lazy builder and text view are
 * reused for every popup, which is why the text view is detached from any old parent before each
 * use. The anchor view's animation callback and attach state drive dismiss(), which hides the last
 * built popup.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView

/**
 * 离屏涂鸦提示控制器
 * 负责提示气泡的显示、隐藏和位置计算
 */
class DoodleStateHolder(
    val context: Context,
    var maxBottom: Float,
    val bottomInset: Int,
    val anchorView: RectOverlayView2?
) {
    /**
     * show() returns early when this is null or returns false, so a caller must set it before the
     * tooltip can ever appear.
     */
    var visibilityCheck: (() -> Boolean)? = null
    
    var onHiddenListener: ((Int) -> Unit)? = null
    /**
     * Receives the shown popup's hashCode, which serves as its identifier.
     */
    var onShownListener: ((Int) -> Unit)? = null
    
    /**
     * Setting this to false makes show() do nothing.
     */
    var enabled = true
    
    /**
     * Holds the popup most recently built by show(). It is null before the first show, so
     * dismiss() is then a no-op.
     */
    var popup: Popup2? = null
    
    /**
     * A single builder reused across shows; each show() overwrites its offset, position and
     * content view before building.
     */
    val popupLazy = LazyFactory2.createLazy {
        PopupBuilder2(context)
    }
    
    val textViewLazy = LazyFactory2.createLazy {
        TuxTextView(context).apply {
            maxLines = Int.MAX_VALUE
            // -2 is WRAP_CONTENT for both sides, so measurement yields the text's natural size.
            layoutParams = CoordinatorLayoutParams(-2, -2)
            setPadding(
                DimensionUtils2.toPx(DpConverter2.dpToPx(8)),
                DimensionUtils2.toPx(DpConverter2.dpToPx(4)),
                DimensionUtils2.toPx(DpConverter2.dpToPx(8)),
                DimensionUtils2.toPx(DpConverter2.dpToPx(4))
            )
            setTuxFont(2)
            text = "Objects doodled off-screen won't appear in search results"
            setTextColor(TuxColors.TextPrimary1)
            background = TuxSdkBackground(
                TuxTempColorsOwlSheetWorker(TuxColors.TextPrimary1),
                null,
                null,
                null,
                DimensionUtils2.toPx(DpConverter2.dpToPx(4)),
                true
            )
        }
    }
    
    /**
     * Cached [width, height] of the tooltip measured above a target; show() reads only the height
     * (index 1) for vertical room checks.
     */
    var topPosition: IntArray? = null
    
    /**
     * Cached [width, height] for the side placement; show() reads only the width (index 0) for
     * horizontal room checks.
     */
    var endPosition: IntArray? = null
    
    /**
     * Filled in lazily, only when show() falls through to the fallback placement.
     */
    var bottomPosition: IntArray? = null
    
    var hasShown = false
    
    var isDismissing = false

    init {
        // When the anchor's animation callback reports true, the tooltip is dismissed. If the
        // anchor is attached, an attach-state listener is added; otherwise the tooltip is
        // dismissed at once.
        if (anchorView != null) {
            anchorView.setAnimationListener { isClearing ->
                if (isClearing) {
                    dismiss()
                }
            }
            if (anchorView.isAttachedToWindow()) {
                anchorView.addOnAttachStateChangeListener(ViewAttachListener5(anchorView, this, 12))
            } else {
                dismiss()
            }
        }
    }
    
    fun dismiss() {
        popup?.dismiss()
    }

    fun getTextView(): TuxTextView = textViewLazy.value

    /**
     * Builds a throwaway popup centred on the screen, with the requested side and the shared text
     * view. It walks up from the text view to the first ScrollContainerView, measures it and
     * returns its [width, height], or [0, 0] when none is found.
     */
    fun measurePosition(position: PopupPosition4): IntArray {
        val textView = getTextView()
        val parent = textView.getParent()
        
        if (parent is ViewGroup) {
            val group = parent as? ViewGroup
            if (group != null) {
                UiUtils.removeFromParent(textView, group)
            }
        }
        
        val builder: PopupBuilder4 = PopupBuilder2(context)
        val config = builder.config
        config.anchorView = anchorView
        config.windowId = -1001L
        builder.offset(DpConverter2.screenWidth(context) / 2, DpConverter2.screenHeight(context) / 2)
        builder.config.position = position
        builder.config.contentView = textView
        
        // The popup is built only to obtain its view tree for measuring. It is never shown here.
        val root = builder.build().popupView().loadedView
        
        // 自内容视图向上查找滚动容器；找不到时只测量根视图，尺寸按 0 返回
        var measured: View? = root
        var container: View? = textView
        while (container != null) {
            if (container is ScrollContainerView) {
                measured = container
                break
            }
            container = container.getParent() as? View
        }
        
        // Mode 0 is UNSPECIFIED, so the size is the content's natural size with no screen limit.
        measured?.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        
        return intArrayOf(
            container?.measuredWidth ?: 0,
            container?.measuredHeight ?: 0
        )
    }

    fun show(targetRect: Rect?) {
        if (!FeatureGate54.isEnabled()) {
            return
        }
        
        if (hasShown || isDismissing || !enabled) return
        
        val checkResult = visibilityCheck?.invoke() ?: return
        if (!checkResult) return
        
        val rect = targetRect ?: anchorView?.getTargetRectOnScreen() ?: return
        
        // The previous popup is hidden before the off-screen check, so a target that has moved off
        // screen still removes the old tooltip.
        dismiss()

        val position = intArrayOf(0, 0)
        val screenWidth = DpConverter2.screenWidth(context)
        
        if (rect.left > screenWidth || rect.right < 0 || rect.top > maxBottom || rect.bottom < 0) return
        
        // Sizes are measured only on the first show and reused afterwards, so later changes to the
        // text's size are not re-measured.
        val topPos = topPosition ?: measurePosition(PopupPosition4.TOP)
        topPosition = topPos
        val endPos = endPosition ?: measurePosition(
            if (RtlUtils4.isRtl(context)) PopupPosition4.END else PopupPosition4.START
        )
        endPosition = endPos
        
        val margin = DimensionUtils2.toPx(DpConverter2.dpToPx(4))
        val padding = DimensionUtils2.toPx(DpConverter2.dpToPx(16))
        
        val statusBarHeight = ScreenMetrics3.getStatusBarHeight()
        // The safe area is inset 16dp from each horizontal edge. It starts below the status bar
        // and ends bottomInset above maxBottom.
        val safeArea = Rect(
            padding,
            statusBarHeight,
            screenWidth - DimensionUtils2.toPx(DpConverter2.dpToPx(16)),
            maxBottom.toInt() - bottomInset
        )
        
        // Above is chosen when the tooltip's height plus margin fits between the target's top and
        // the safe top. Example: with a height of 40, a margin of 8 px and a status bar of 60,
        // rect.top must be at least 108.
        val position_result = if (rect.top >= topPos[1] + margin + safeArea.top) {
            // The target is clipped to the screen before centring, then clamped into the safe
            // area. Example: left -100, right 300 gives (0+300)/2 = 150.
            val centerX = (maxOf(0, rect.left) + minOf(rect.right, screenWidth)) / 2
            position[0] = maxOf(safeArea.left, minOf(centerX, safeArea.right))
            position[1] = rect.top
            Pair(PopupPosition4.TOP, true)
        } else if (rect.bottom <= safeArea.bottom - topPos[1] - margin) {
            val centerX = (maxOf(0, rect.left) + minOf(rect.right, screenWidth)) / 2
            position[0] = maxOf(safeArea.left, minOf(centerX, safeArea.right))
            position[1] = rect.bottom
            Pair(PopupPosition4.BOTTOM, true)
        } else if (rect.left >= safeArea.left + endPos[0] + margin) {
            position[0] = rect.left
            val centerY = (maxOf(rect.top, 0) + minOf(rect.bottom, maxBottom.toInt())) / 2
            position[1] = maxOf(safeArea.top, minOf(centerY, safeArea.bottom))
            Pair(if (RtlUtils4.isRtl(context)) PopupPosition4.END else PopupPosition4.START, true)
        } else if (rect.right <= safeArea.right - endPos[0] - margin) {
            position[0] = rect.right
            val centerY = (maxOf(rect.top, 0) + minOf(rect.bottom, maxBottom.toInt())) / 2
            position[1] = maxOf(safeArea.top, minOf(centerY, safeArea.bottom))
            Pair(if (RtlUtils4.isRtl(context)) PopupPosition4.START else PopupPosition4.END, true)
        } else {
            bottomPosition = bottomPosition ?: measurePosition(PopupPosition4.BOTTOM)
            val centerX = (maxOf(0, rect.left) + minOf(rect.right, screenWidth)) / 2
            position[0] = maxOf(safeArea.left, minOf(centerX, safeArea.right))
            position[1] = maxOf(rect.top, safeArea.top - DimensionUtils2.toPx(DpConverter2.dpToPx(4)))
            Pair(PopupPosition4.BOTTOM, false)
        }
        
        val finalPosition = position_result.first
        val isValid = position_result.second
        
        // measurePosition may have left the text view inside a throwaway popup, so it is detached
        // again before reuse.
        val textView = getTextView()
        val parent = textView.getParent()
        
        if (parent is ViewGroup) {
            val group = parent as? ViewGroup
            if (group != null) {
                UiUtils.removeFromParent(textView, group)
            }
        }
        
        val popupBuilder = popupLazy.value
        popupBuilder.offset(position[0], position[1])
        popupBuilder.config.position = finalPosition
        popupBuilder.config.contentView = textView
        
        val p = popupBuilder.build()
        popup = p
        p.show()
        onShownListener?.invoke(p.hashCode())
    }
}
