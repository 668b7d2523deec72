package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveSettingKeys {
    val keyFirst = lazy(AFwS176S0000000_2.`get$arr$`(219))
    val keySecond = lazy(AFwS176S0000000_2.`get$arr$`(218))
}
