package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGate148 {
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(1240))
    val cached = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(148))

    fun isFlagEnabled(): Boolean = cached.value as Boolean
}
