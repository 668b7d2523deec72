/*
 * isLevelOne compares the cached isFlowerClose() result with 1, so only a value of 1 counts.
 */
package app.ui

object MusicCoverConfig {
    private val levelLazy by lazy {
        FlowerInfoUtils.isFlowerClose()
    }

    val isLevelOne: Boolean
        @JvmStatic get() = levelLazy == 1
}
