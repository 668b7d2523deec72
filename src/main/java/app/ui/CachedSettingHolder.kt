package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object CachedSettingHolder {
    val lazySetting = LazyFactory.create(AFwS176S0000000_2.`get$arr$`(928))
}
