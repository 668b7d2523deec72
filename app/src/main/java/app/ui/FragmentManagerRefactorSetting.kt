package app.ui

/**
 * Whether the main activity hands out its delegate fragment manager instead of its own.
 */
object FragmentManagerRefactorSetting {
    private val enabled: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_fragment_manager_refactor", true, false)
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
