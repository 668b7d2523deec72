/*
 * isCountPositive is true when the cached getFavoriteCardNum() result is above 0.
 */
package app.ui

object FlagCountGateTwo : BaseSwitch<Int>() {
    private val countLazy by lazy { FlowerInfoUtils.getFavoriteCardNum() }

    val isCountPositive: Boolean
        @JvmStatic get() = countLazy > 0
}
