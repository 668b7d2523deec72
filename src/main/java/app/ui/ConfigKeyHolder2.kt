package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigKeyHolder2 {
    @JvmField
    val KEY_A = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3645))

    @JvmField
    val KEY_B = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3643))

    @JvmField
    val KEY_C = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3644))

    @JvmField
    val KEY_D = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3642))
}
