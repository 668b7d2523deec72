package app.ui

import kotlin.jvm.internal.AFwS193S0000000_17

object PercentageSampler {

    val randomSeed: LazyValue = ValueFactory.createValue(AFwS193S0000000_17.`get$arr$`(255))

    fun isSampled(percentage: Int): Boolean {
        if (percentage <= 0) return false
        if (percentage >= 100) return true
        val seed = (randomSeed.getValue() as Number).toLong()
        return Math.floorMod(seed, 100L).toInt() < percentage
    }
}
