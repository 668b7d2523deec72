/*
 * isCountPositive is true when the cached getSmallCardOptimizeNum() result is above 0.
 */
package app.ui

object FlagCountGateThree : BaseSwitch<Int>() {
    private val countLazy by lazy { FlowerInfoUtils.getSmallCardOptimizeNum() }

    val isCountPositive: Boolean
        @JvmStatic get() = countLazy > 0
}
