package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object FeatureFlagGate {
    private val FLAG_LAZY by lazy(AFwS176S0000000_2.`get$arr$`(951))

    fun isEnabled() = (FLAG_LAZY as Number).toInt() == 1
}
