package app.ui

import kotlin.jvm.internal.AFwS195S0000000_18

object PdpLynxKeys {
    @JvmField
    val KEY_PRIMARY = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(687))

    @JvmField
    val KEY_SECONDARY = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(688))
}
