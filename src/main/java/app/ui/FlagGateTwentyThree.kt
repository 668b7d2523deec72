/*
 * Caches the MainFlowerLynx config check once; the isEnabled getter returns it on every read.
 */
package app.ui

object FlagGateTwentyThree {
    private val enabledLazy by lazy {
        MainFlowerLynx.config().isFlagGateTwentyThreeEnabled()
    }

    val isEnabled: Boolean
        @JvmStatic get() = enabledLazy
}
