package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelListCell
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS533S0100000_6

/**
 * Implementation for repost panel cells
 */
class RepostPanelStateHolder(cell: RepostPanelListCell) : BaseBinder3() {

    @JvmField val fixedLabel: () -> String = AFwS180S0000000_6.`get$arr$`(0x10f)
    @JvmField var labelSupplier: () -> String = AwS533S0100000_6(cell, 0x209)
    @JvmField val cellHelper: RepostCellHelper = RepostCellHelper(cell)

    override fun getFixedLabel(): () -> String = fixedLabel
    override fun getLabelSupplier(): () -> String = labelSupplier
    override fun setLabelSupplier(value: () -> String) {
        labelSupplier = value
    }
    override fun getCellHelper(): ClickListener12 = cellHelper
    override fun getExtras(): Map<*, *>? = null
}
