package app.ui

/**
 * Whether a dynamic scene runs its child-view callbacks when it creates its child.
 */
object ChildSceneFlag {
    val value: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_dynamic_scene_child_callbacks", true, false)
    }
}
