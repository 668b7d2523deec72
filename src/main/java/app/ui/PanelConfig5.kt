/*
 * Gives a BaseBinder3 a replaceable label provider built from the button data, a click listener, a
 * maximum count of 100 and a ratio of 0.1.
 */
package app.ui

import kotlin.jvm.internal.AwS541S0100000_14

class PanelConfig5(buttonData: ButtonDataA) : BaseBinder3() {
    var labelSource: () -> String = AwS541S0100000_14(buttonData, 2623)
    val clickHandler = CellClickListener(buttonData, 12)
    @JvmField
    val maxCount = 100
    @JvmField
    val ratio = 0.1f

    override fun getLabel(): () -> String {
        return labelSource
    }

    /**
     * This replaces the provider that later getLabel calls return.
     */
    override fun setLabel(label: () -> String) {
        labelSource = label
    }

    override fun getClickListener(): ClickListener12 {
        return clickHandler
    }

    override fun getMaxCount(): Int {
        return maxCount
    }

    override fun getRatio(): Float {
        return ratio
    }
}
