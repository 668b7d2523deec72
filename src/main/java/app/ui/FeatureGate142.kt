package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FeatureGate142 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(141))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(142))

    fun isEnabled(): Boolean = setting2.value as Boolean
}
