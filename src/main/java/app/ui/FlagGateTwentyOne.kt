/*
 * Caches the MainFlowerLynx config check once; the isEnabled getter returns it afterwards.
 */
package app.ui

object FlagGateTwentyOne {
    private val enabledLazy by lazy {
        MainFlowerLynx.config().isFlagGateTwentyOneEnabled()
    }

    val isEnabled: Boolean
        @JvmStatic get() = enabledLazy
}
