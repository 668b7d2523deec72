package app.ui

/**
 * Whether scenes are kept in a pool for reuse across activities.
 */
object ScenePoolSetting {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_scene_pool", true, false)
    }
}
