package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem
import kotlin.jvm.internal.AFwS183S0000000_9

/**
 * Task that attaches and configures the cart widget layer.
 */
class CartWidgetTask(
    private val assem: MixFloatingLayerAssem,
    private val bffState: SearchResultState,
    private val layout: FrameLayout,
) : ComparableTask() {
    override val taskKey: String = "show_cart_widget"

    override fun getPriority(): Int {
        return 15
    }

    override fun run() {
        Logger.logInfo(AFwS183S0000000_9.`get$arr$`(388))
        try {
            val resp = bffState.resp
            val widgets = resp?.pendantLayer?.widgets
            if (widgets == null) {
                return
            }

            val widget = widgets.firstOrNull { item ->
                val type = item.type
                type == 45 || type == 47 || type == 48
            }
            if (widget == null || widget.techType != BffTechType.BFF_TECH_TYPE_LYNX.value) {
                return
            }

            val lynxView = assem.attachLynxView(widget, null)
            if (lynxView == null) {
                Logger.logError(AFwS183S0000000_9.`get$arr$`(385))
                return
            }
            Logger.logInfo(AFwS183S0000000_9.`get$arr$`(379))

            val layoutParams = FrameLayout.LayoutParams(-1, -1, 80)

            val marginLeft: Int? = widget.style?.marginInfo?.marginLeft?.toInt()
            val absLeft = Math.abs(marginLeft ?: 0)
            layoutParams.marginStart = DensityUtils.dpToPx(absLeft)

            val marginRight: Int? = widget.style?.marginInfo?.marginRight?.toInt()
            val absRight = Math.abs(marginRight ?: 0)
            layoutParams.marginEnd = DensityUtils.dpToPx(absRight)

            val marginBottom: Int? = widget.style?.marginInfo?.marginBottom?.toInt()
            val absBottom = Math.abs(marginBottom ?: 0)
            layoutParams.bottomMargin = DensityUtils.dpToPx(absBottom)

            if (layout.childCount > 0) {
                Logger.logInfo(AFwS183S0000000_9.`get$arr$`(381))
                ViewUtils.clearViews(layout)
            }

            lynxView.addLynxViewClient(
                LynxLayerClient(layout, lynxView, layoutParams, assem, widget)
            )
        } catch (e3: Exception) {
            Logger.logError(ErrorEvent(e3, 62))
        }
    }
}
