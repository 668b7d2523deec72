package app.ui

/**
 * How far the main activity's scene state saving is optimized: from 1 the navigation scene saves early, from 2 a dark mode change is noted.
 */
object SceneStateOptSetting {

    val value: Int by lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_scene_state_opt", true)
    }
}
