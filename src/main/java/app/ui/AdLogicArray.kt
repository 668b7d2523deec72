package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class AdLogicArray(vararg args: Any?) : RichAdLogger(*args) {
    override val internalLogics: Array<InternalLogic<*>?> = arrayOf(InternalLogic(AdConfig3.partnerScene, AFwS244S0000000_16.`get$arr$`(388)))
}
