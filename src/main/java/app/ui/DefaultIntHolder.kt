package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DefaultIntHolder {
    val dislikeAbility = lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(1548))
    val value: Int get() = dislikeAbility.value
}
