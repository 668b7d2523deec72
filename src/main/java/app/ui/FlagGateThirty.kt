/*
 * The companion caches PreferenceManagerHolder.isAbilityFlag() once; the static isEnabled returns
 * it and needs no instance.
 */
package app.ui

class FlagGateThirty {
    companion object {
        private val enabledLazy by lazy {
            PreferenceManagerHolder.isAbilityFlag()
        }

        @JvmStatic
        fun isEnabled(): Boolean = enabledLazy
    }
}
