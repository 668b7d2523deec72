package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelGate2 {
    @JvmField
    val level = lazy(AFwS178S0000000_4.`get$arr$`(25))

    @JvmStatic
    fun isAboveZero(): Boolean = (level.value as Number).toInt() != 0

    @JvmStatic
    fun isLevelOne(): Boolean = (level.value as Number).toInt() == 1
}
