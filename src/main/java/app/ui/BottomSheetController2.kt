/*
 * Controls a bottom sheet panel through a MenuWindowBottomSheetBehavior. Construction configures
 * the sheet as hidden and hideable, registers the slide callback and sets the first collapsed
 * height. When the parent is a SheetParentLayout, it also inserts a transparent mask under the
 * content. updateExpanded switches the panel between its peek height and a taller height that adds
 * the function area, and it shows or hides the lazily built mask. The expanded and showReported
 * fields are public because SheetSlideCallback3 reads and writes them during slides and state
 * changes.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.tako.menuwindow.MenuWindowBottomSheetBehavior

/**
 * 底部面板控制器
 * @param contentView 底部面板内容
 * @param baseHeight 用于计算底部面板默认高度的行数
 * @param params 埋点参数
 */
class BottomSheetController2(
    /**
     * 底部面板内容
     */
    private val contentView: View,
    /**
     * 用于设置底部面板的默认高度
     */
    private val baseHeight: Int,
    val params: Map<String, String>,
) {

    /**
     * The behavior is resolved on first read, and init reads it, so it is in effect fetched while
     * the controller is being constructed.
     */
    private val behaviorLazy = LazyFactory2.createLazy {
        MenuWindowBottomSheetBehavior.from(contentView)
    }

    private val behavior get() = behaviorLazy.value as MenuWindowBottomSheetBehavior

    /**
     * 展开模式列表底部遮罩
     */
    val maskLazy = LazyFactory2.createLazy {
        // The mask is built the first time value is read. It is null whenever the content's parent
        // is not a SheetParentLayout, which is why every caller uses a safe call on it.
        val parent = contentView.parent
        if (parent !is SheetParentLayout) return@createLazy null
        parent.let {
            val view = View(contentView.context)
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            view.setBackgroundColor(Color.TRANSPARENT)
            view.alpha = 0f
            view.setOnClickListener {
                hide()
            }
            // Inserting at the content's current index places the mask just beneath the content in
            // the parent's child order.
            it.addView(view, it.indexOfChild(contentView))
            // 默认不响应事件，不阻挡图片编辑区域
            view.isClickable = false
            view
        }
    }

    /**
     * 用于记录展开状态
     */
    var expanded: Boolean? = null

    /**
     * 用于记录展开事件上报，仅上报一次
     */
    var showReported = false

    init {
        // 初始化底部面板控制配置
        behavior.apply {
            isHideable = true
            state = STATE_HIDDEN
            isFitToContents = true
            skipCollapsed = false
            addBottomSheetCallback(SheetSlideCallback3(this@BottomSheetController2, behavior))
        }
        // expanded is still null at this point, so this first call always passes the change check
        // and applies the collapsed height and peek height.
        updateExpanded(false)
        // 在面板下方添加点击遮罩，默认透明且不响应事件
        val parent = contentView.parent
        if (parent is SheetParentLayout) {
            val group = parent as ViewGroup
            val mask = View(contentView.context)
            mask.layoutParams = ViewGroup.LayoutParams(-1, -1)
            mask.setBackgroundColor(Color.TRANSPARENT)
            mask.alpha = 0f
            mask.setOnClickListener {
                hide()
            }
            // This mask is a different View from the one maskLazy creates. Only this one is handed
            // to MaskSlideCallback.
            group.addView(mask, group.indexOfChild(contentView))
            mask.isClickable = false
            behavior.addBottomSheetCallback(MaskSlideCallback(mask))
        }
    }

    /**
     * 关闭编辑页面模式列表
     */
    fun hide() {
        behavior.state = STATE_HIDDEN
    }

    /**
     * 更新当前模式列表展开状态
     */
    fun updateExpanded(expanded: Boolean) {
        // 收起高度：按行数计算
        val peekHeight = DimensionUtils2.toPx(
            DpConverter2.dpToPx(
                baseHeight * LIST_ITEM_HEIGHT_DP
                        + 206.5
                        + BOTTOM_PADDING_DP
            )
        )
        // For example, baseHeight 2 gives a peek height of 2 × 49 + 206.5 + 12 = 316.5 dp before
        // conversion. The expanded height adds 60 dp, converted on its own and then summed in
        // pixels.
        val maxHeight = DimensionUtils2.toPx(DpConverter2.dpToPx(BOTTOM_FUNCTION_HEIGHT_DP)) + peekHeight
        // Both heights are recomputed on every call but applied only when the mode actually
        // changes, so repeating the current value does nothing.
        if (this.expanded != expanded) {
            // 动态设置底部模式列表的高度
            with(contentView) {
                if (expanded) {
                    // 展开时高度 = 收起高度 + 底部功能区域高度
                    layoutParams = layoutParams.also { it.height = maxHeight }
                    behavior.setPeekHeight(peekHeight)
                    maskLazy.value?.show()
                    // The 60 dp shift matches what SheetSlideCallback3 sets at slide offset 0.
                    maskLazy.value?.translationY = -DpConverter2.dpToPx(BOTTOM_FUNCTION_HEIGHT_DP)
                    // 设置BottomSheet高度后重新初始化展开上报状态
                    showReported = false
                } else {
                    layoutParams = layoutParams.also { it.height = peekHeight }
                    behavior.setPeekHeight(peekHeight)
                    maskLazy.value?.hide()
                }
            }
            this.expanded = expanded
            // 完全展开的面板切换为收起状态
            if (behavior.state == STATE_EXPANDED) {
                // This runs after either switch, so a sheet left fully open rests at the new peek
                // height.
                behavior.state = STATE_COLLAPSED
            }
        }
    }

    private companion object {
        /**
         * 底部功能区域高度
         */
        private const val BOTTOM_FUNCTION_HEIGHT_DP = 60

        /**
         * 模式列表面板每行高度
         */
        private const val LIST_ITEM_HEIGHT_DP = 49

        /**
         * 模式列表面板底部padding
         */
        private const val BOTTOM_PADDING_DP = 12

        /**
         * These raw codes are assigned to and compared with behavior.state. SheetSlideCallback3
         * declares the same values for expanded and collapsed.
         */
        private const val STATE_EXPANDED = 3
        private const val STATE_COLLAPSED = 4
        private const val STATE_HIDDEN = 5
    }
}
