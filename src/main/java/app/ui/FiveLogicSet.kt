package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class FiveLogicSet(
    vararg def: Any?
) : RichAdLogger(*def) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AdWapStatParams.wapStartTime, AFwS244S0000000_16.`get$arr$`(31)),
        InternalLogic(AdWapStatParams.wapEndTime, AFwS244S0000000_16.`get$arr$`(32)),
        InternalLogic(AdWapStatParams.wapStatus, AFwS244S0000000_16.`get$arr$`(33)),
        InternalLogic(AdWapStatParams.errorMsg, AFwS244S0000000_16.`get$arr$`(34)),
        InternalLogic(AdWapStatParams.restoreFromInterruptReason, AFwS244S0000000_16.`get$arr$`(35))
    )
}
