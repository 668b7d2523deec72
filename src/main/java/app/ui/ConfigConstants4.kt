package app.ui

import kotlin.jvm.internal.AFwS307S0000000_27

object ConfigConstants4 {

    val DEFAULT_CONFIG = ComposableBlock(
        -1759434350,
        AFwS307S0000000_27.`get$arr$`(0),
        false
    )
}
