package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class InternalLogicHost(vararg sifs: Any?) : RichAdLogger(*sifs) {
    override val internalLogics: Array<InternalLogic<*>?> = arrayOf<InternalLogic<*>?>(
        InternalLogic(PlaylistParams.firstKey, AFwS244S0000000_16.`get$arr$`(358)),
        InternalLogic(PlaylistParams.secondKey, AFwS244S0000000_16.`get$arr$`(359)),
        InternalLogic(PlaylistParams.thirdKey, AFwS244S0000000_16.`get$arr$`(360)),
        InternalLogic(PlaylistParams.fourthKey, AFwS244S0000000_16.`get$arr$`(361))
    )
}
