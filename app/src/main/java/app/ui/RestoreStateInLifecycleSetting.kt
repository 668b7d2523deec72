package app.ui

/**
 * Whether the navigation scene restores its pages inside their lifecycle.
 */
object RestoreStateInLifecycleSetting {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_restore_state_in_lifecycle", true, false)
    }
}
