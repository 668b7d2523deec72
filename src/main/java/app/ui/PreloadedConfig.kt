package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PreloadedConfig {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(431))

    init {
        (setting.value as Number).toInt()
    }
}
