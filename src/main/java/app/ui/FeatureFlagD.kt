/*
 * isCountPositive is true when the cached getFavoriteCardNum() result exceeds 0, such as 1.
 */
package app.ui

object FeatureFlagD : BaseSwitch<Int>() {
    private val countLazy by lazy { FlowerInfoUtils.getFavoriteCardNum() }

    val isCountPositive: Boolean
        @JvmStatic get() = countLazy > 0
}
