package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object CacheDurationConfig {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(441))
    val duration = (setting.value as Number).toLong()
}
