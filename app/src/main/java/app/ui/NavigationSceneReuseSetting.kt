package app.ui

/**
 * Whether the navigation scene takes the activity's container view as its own view.
 */
object NavigationSceneReuseSetting {
    const val NO_REUSE = 0
    const val REUSE_ACTIVITY_VIEW = 1

    val value: Int by lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_navigation_scene_reuse", true)
    }
}
