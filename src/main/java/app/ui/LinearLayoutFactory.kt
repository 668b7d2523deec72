/*
 * Builds a LinearLayout from a ViewObject. Its props set the orientation, main-axis and cross-axis
 * gravity, child spacing and an optional wrap mode. Its "style" map becomes a GradientDrawable
 * background, common styles and opacity. Each child is built through the shared registry and given
 * LinearLayout.LayoutParams from its own style and layout_gravity. It is then either added at once
 * or, in wrap mode, passed to wrapChildren. wrapChildren adds the children that fit the inner size
 * and hides the rest; if the layout has no size yet, it adds them all and registers a
 * LayoutReadyListener.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.model.CommonLogParams
import com.ss.android.ugc.aweme.model.ViewObject

/**
 * linear-layout
 * 布局类组件：LinearLayout
 */
class LinearLayoutFactory(val childFactory: ElementFactoryRegistry) : ElementFactory3 {

    override val type: String = "linear-layout"

    override fun createView(context: Context, element: ViewObject, logParams: CommonLogParams, viewEnvironment: ViewEnvironment?): View? {
        val props = element.props
        // Wrap mode is on only when props.wrap is exactly the string "wrap"; any other value or
        // type adds children directly.
        val wrap = (props?.get("wrap") as? String) == "wrap"

        val view = LinearLayout(context)
        // Anything other than the exact string "horizontal", including a missing prop, gives a
        // vertical layout.
        val isHorizontal = (props?.get("orientation") as? String) == "horizontal"
        view.orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val gravity = props?.get("gravity") as? String
        val crossGravity = props?.get("crossGravity") as? String
        // gravity1 holds the orientation, not a gravity; it selects which axis gravity and
        // crossGravity map to.
        val gravity1 = view.orientation

        // In a horizontal layout gravity aligns along x and crossGravity along y; a vertical
        // layout swaps them. Values match case-insensitively and unknown ones give 0, e.g.
        // horizontal with gravity "Center" and crossGravity "end" gives CENTER_HORIZONTAL or
        // BOTTOM.
        val layoutGravity = if (gravity1 == LinearLayout.HORIZONTAL) {
            val horizontal = when (gravity?.lowercase()) {
                "center" -> Gravity.CENTER_HORIZONTAL
                "right" -> Gravity.RIGHT
                "left" -> Gravity.LEFT
                "start" -> Gravity.START
                "end" -> Gravity.END
                else -> 0
            }
            // On this cross axis "start" means the top edge and "stretch" fills the height.
            val vertical = when (crossGravity?.lowercase()) {
                "start" -> Gravity.TOP
                "center" -> Gravity.CENTER_VERTICAL
                "bottom", "end" -> Gravity.BOTTOM
                "stretch" -> Gravity.FILL_VERTICAL
                else -> 0
            }
            horizontal or vertical
        } else {
            // The vertical main axis accepts both "top"/"bottom" and "start"/"end"; "stretch" is
            // not handled here.
            val vertical = when (gravity?.lowercase()) {
                "top", "start" -> Gravity.TOP
                "center" -> Gravity.CENTER_VERTICAL
                "bottom", "end" -> Gravity.BOTTOM
                else -> 0
            }
            val horizontal = when (crossGravity?.lowercase()) {
                "start" -> Gravity.START
                "center" -> Gravity.CENTER_HORIZONTAL
                "end" -> Gravity.END
                "stretch" -> Gravity.FILL_HORIZONTAL
                else -> 0
            }
            vertical or horizontal
        }
        // If neither prop matched, both parts are 0 and the layout falls back to START or TOP.
        view.gravity = if (layoutGravity != 0) layoutGravity else (Gravity.START or Gravity.TOP)

        // 可通过 props.spacing 设置子元素间距
        val spacing = StyleParser2.parseDimension(context, props?.get("spacing"))

        // 支持在 style 中传入一些通用样式，如 backgroundColor/borderWidth
        val style = props?.get("style")
        // A style that is not a map is ignored entirely, so no background, common style or opacity
        // is applied.
        if (style is Map<*, *>) {
            val bgColorStr = style["backgroundColor"]?.toString()
            // A missing colour starts at 0 and is still passed through
            // ThemeAttrResolver2.resolveColor below.
            val bgColor = if (bgColorStr != null) StyleParser2.parseColor(context, bgColorStr) else 0
            val borderWidthValue = style["borderWidth"]
            val borderWidthPx = if (borderWidthValue != null) StyleParser2.parseDimension(context, borderWidthValue) else 0
            val borderColorStr = style["borderColor"]?.toString()
            var borderColor = if (borderColorStr != null) StyleParser2.parseColor(context, borderColorStr) else 0
            // The resolver's result replaces the parsed border colour only when it is non-null.
            val borderColorInt = ThemeAttrResolver2.resolveColor(borderColor, context)
            if (borderColorInt != null) {
                borderColor = borderColorInt
            }
            val radiusStr = style["borderRadius"]?.toString()

            // When a style map is present, this drawable always becomes the background, even if it
            // gets no colour, stroke or radius.
            val bgDrawable = GradientDrawable().apply {
                val bgColorInt = ThemeAttrResolver2.resolveColor(bgColor, context)
                if (bgColorInt != null) setColor(bgColorInt)
                // A stroke is drawn only for a positive width, so borderColor alone has no visible
                // effect.
                if (borderWidthPx > 0) setStroke(borderWidthPx, borderColor)
                if (radiusStr != null) {
                    val radii = StyleParser2.parseCornerRadii(context, radiusStr)
                    // Per-corner radii are preferred; if the string does not yield them,
                    // applyCornerRadius handles it on this drawable.
                    if (radii != null) setCornerRadii(radii) else StyleParser2.applyCornerRadius(context, radiusStr, this)
                }
            }
            view.background = bgDrawable

            StyleParser2.applyCommonStyle(context, view, style)

            style["opacity"]?.let {
                val alpha = it.toString().parseFloatOrNull()
                // A null parse result falls back to 1.0, and the value is clamped to 0..1, so
                // "1.5" becomes 1.0 and "-0.2" becomes 0.
                val norAlpha = MathUtils4.clamp(alpha ?: 1.0f, 0.0f, 1.0f)
                ViewHelper.setAlpha(view, norAlpha)
            }
        }

        ViewEventBinder.bindEvents(view, element, logParams, viewEnvironment)

        val delayViews = mutableListOf<View>()
        // Children are built in document order; a child for which the registry returns null is
        // skipped and leaves no gap.
        element.children?.forEach { child ->
            // 使用注册表创建子元素
            val childView = childFactory.createView(context, child, logParams, viewEnvironment)
            if (childView != null) {
                // 处理孩子自身的样式（style）用于布局参数
                val childStyle = child.props?.get("style") as? Map<String, Any?> ?: emptyMap()
                val childWidth = StyleParser2.parseLayoutSize(context, childStyle["width"])
                val childHeight = StyleParser2.parseLayoutSize(context, childStyle["height"])
                val margins = StyleParser2.parseMargins(context, childStyle)
                val lp = LinearLayout.LayoutParams(childWidth, childHeight)
                StyleParser2.applyMargins(lp, margins)

                //处理通过 layout_gravity 指定的子视图对齐方式
                val alignSelf = child.props?.get("layout_gravity")
                // Any non-null value that is not one of the listed strings, including a
                // non-string, sets START.
                if (alignSelf != null) {
                    val g = when ((alignSelf as? String)?.lowercase()) {
                        "bottom" -> Gravity.BOTTOM
                        "center" -> Gravity.CENTER_HORIZONTAL
                        "end" -> Gravity.END
                        "top" -> Gravity.TOP
                        else -> Gravity.START
                    }
                    lp.gravity = g
                }
                // Every built child is recorded, but the list is only used in wrap mode.
                delayViews.add(childView)
                // In wrap mode the params are attached to the child now, so wrapChildren can read
                // its margins and the later addView(child) keeps them.
                if (wrap) {
                    ViewHelper.setLayoutParams(childView, lp)
                } else {
                    // 默认行为：使用父布局解析后的布局参数
                    view.addView(childView, lp)
                }
            }
        }
        if (wrap && delayViews.isNotEmpty()) {
            wrapChildren(view.orientation, view, delayViews)
        }

        // 为第二个及之后的子元素应用 spacing
        if (spacing > 0) {
            // This runs after wrapChildren, so in wrap mode it covers the children that call has
            // already added.
            val childCount = view.childCount
            if (childCount > 1) {
                // Index 0 keeps its own margin. Each later child's topMargin (vertical) or
                // marginStart (horizontal) is overwritten with spacing, replacing any margin from
                // its style; e.g. spacing 8px with three vertical children sets topMargin 8 on the
                // second and third.
                for (i in 1 until childCount) {
                    val child = view.getChildAt(i)
                    val lp = child.layoutParams as LinearLayout.LayoutParams
                    if (view.orientation == LinearLayout.VERTICAL) {
                        lp.topMargin = spacing
                    } else {
                        lp.marginStart = spacing
                    }
                    ViewHelper.setLayoutParams(child, lp)
                }
            }
        }

        return view
    }

    /**
     * Adds the deferred children along the orientation until their summed size plus margins
     * exceeds the inner size. The rest are added as GONE, so every child ends up in the layout in
     * its original order.
     */
    fun wrapChildren(orientation: Int, view: LinearLayout, delayViews: List<View>) {
        val availableWidth = view.width - view.paddingLeft - view.paddingRight
        val availableHeight = view.height - view.paddingTop - view.paddingBottom
        // Both inner dimensions must be positive. A layout that has not yet been laid out has
        // width and height 0, so the call made from createView right after construction takes the
        // else branch.
        if (availableWidth > 0 && availableHeight > 0) {
            //绘制完成时直接布局到父布局
            if (orientation == LinearLayout.HORIZONTAL) {
                //水平方向
                // 从布局开始处开始遍历每个子布局
                var totalWidth = 0
                var wrapCount = 0
                for (childView in delayViews) {
                    // UNSPECIFIED specs let each child report its unconstrained natural size.
                    childView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // 获取子布局的实际宽度
                    val childWidth = childView.measuredWidth
                    // 加上子布局的水平外边距
                    val marginStart = (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                    val marginEnd = (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                    val occupiedWidth = childWidth + marginStart + marginEnd

                    // 将子布局的宽度加到总宽度中
                    totalWidth += occupiedWidth
                    // The first child is always placed, even if it alone is too wide. E.g.
                    // available 300 with widths 120, 120, 120 gives totals 120, 240, 360, so the
                    // loop stops at the third and wrapCount is 2.
                    if (totalWidth > availableWidth && wrapCount > 0) {
                        break
                    }
                    wrapCount += 1
                }
                // 放得下的子布局正常添加
                for (i in 0 until wrapCount) {
                    view.addView(ListProtector.get(delayViews, i) as View)
                }
                // Overflowing children are still added after being set GONE; they stay in the
                // layout but take no space.
                if (wrapCount < delayViews.size) {
                    for (i in wrapCount until delayViews.size) {
                        ViewHelper.setVisibility(View.GONE, ListProtector.get(delayViews, i) as View)
                        view.addView(ListProtector.get(delayViews, i) as View)
                    }
                }
            } else {
                //垂直方向
                // 从布局开始处开始遍历每个子布局
                var totalHeight = 0
                var wrapCount = 0
                for (childView in delayViews) {
                    childView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // 获取子布局的实际高度
                    val childWidth = childView.measuredHeight
                    // 加上子布局的垂直外边距
                    val marginTop = (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    val marginBottom = (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    // childWidth holds the measured height here; this branch mirrors the
                    // horizontal one, using top and bottom margins.
                    val occupiedHeight = childWidth + marginTop + marginBottom

                    // 将子布局的高度加到总高度中
                    totalHeight += occupiedHeight
                    // As in the horizontal case, the first child is always counted, whatever its
                    // height.
                    if (totalHeight > availableHeight && wrapCount > 0) {
                        break
                    }
                    wrapCount += 1
                }
                // 放得下的子布局正常添加
                for (i in 0 until wrapCount) {
                    view.addView(ListProtector.get(delayViews, i) as View)
                }
                if (wrapCount < delayViews.size) {
                    for (i in wrapCount until delayViews.size) {
                        ViewHelper.setVisibility(View.GONE, ListProtector.get(delayViews, i) as View)
                        view.addView(ListProtector.get(delayViews, i) as View)
                    }
                }
            }
        } else {
            // 尚无可用尺寸：先添加全部子布局，并监听全局布局
            delayViews.forEach {
                // Children are added before the listener is registered, so the layout holds them
                // even if it never gets a positive size.
                view.addView(it)
            }
            ViewHelper.addOnGlobalLayoutListener(view.viewTreeObserver, LayoutReadyListener(view, this, delayViews, orientation))
        }
    }
}
