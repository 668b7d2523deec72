package app.ui

import kotlin.jvm.internal.AFwS191S0000000_15

object ImageEditConfig {
    @JvmField
    val kevaStoreLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(455))
}
