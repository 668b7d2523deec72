/*
 * isLevelOne reports whether the cached getFlowerSmallSticker() value equals 1, so a value of 2
 * gives false.
 */
package app.ui

object FlagLevelGateThree {
    val isLevelOne: Boolean
        @JvmStatic
        get() = levelLazy == 1

    private val levelLazy by lazy {
        FlowerInfoUtils.getFlowerSmallSticker()
    }
}
