package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveRangeKeys {
    val keyStart = lazy(AFwS176S0000000_2.`get$arr$`(1048))
    val keyEnd = lazy(AFwS176S0000000_2.`get$arr$`(1049))
}
