/*
 * Caches the story params level without locking; isLevelOne tests it for 1.
 */
package app.ui

object DefaultStoryParams {
    private val levelLazy by lazy(LazyThreadSafetyMode.NONE) {
        EcAbTestConfig.getStoryParamsLevel()
    }

    val isLevelOne: Boolean
        @JvmStatic get() = levelLazy == 1
}
