package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS204S0000000_25

object ExperimentToggles {

    @JvmField
    val primaryKey: LazyValue =
        LazyFactory.createLazy(AFwS178S0000000_4.`get$arr$`(5685))

    @JvmField
    val secondaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(638))

    @JvmField
    val tertiaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(639))
}
