package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveFeatureFlags {

    val flagA = lazy(AFwS176S0000000_2.`get$arr$`(1224))

    val flagB = lazy(AFwS176S0000000_2.`get$arr$`(1223))

    val isEnabled: Boolean
        get() = flagB.value as Boolean
}
