package app.ui

/**
 * Whether a navigation host finishes its pages itself.
 */
object SafSwitch {
    private val enabled: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_navigation_host_finish", true, false)
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
