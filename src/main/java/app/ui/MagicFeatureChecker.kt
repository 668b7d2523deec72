/*
 * Caches PreferenceManager2.magicprofilePlaylist() once; the isEnabled getter returns that stored
 * result.
 */
package app.ui

object MagicFeatureChecker {
    private val enabledLazy by lazy {
        PreferenceManager2.magicprofilePlaylist()
    }

    val isEnabled: Boolean
        @JvmStatic get() = enabledLazy
}
