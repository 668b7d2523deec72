/*
 * isLevelOne reports whether the cached getFlowerC02Style() value equals 1; any other value gives
 * false.
 */
package app.ui

object FlagLevelGateSeven {
    val isLevelOne: Boolean
        @JvmStatic
        get() = levelLazy == 1

    private val levelLazy by lazy {
        FlowerInfoUtils.getFlowerC02Style()
    }
}
