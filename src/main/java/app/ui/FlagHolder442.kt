package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder442 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(624))

    fun hasLevel(): Boolean =
        (lazyValue.value as Number).toInt() > 0 && FeatureLevelGate.isLevelEnabled()

    fun isNotLevelOne(): Boolean =
        !hasLevel() || (lazyValue.value as Number).toInt() != 1
}
