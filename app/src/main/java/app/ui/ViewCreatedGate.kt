package app.ui

/**
 * Whether a dynamic scene's child-view callbacks run as soon as its child is created.
 */
object ViewCreatedGate {
    private val ready: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_dynamic_scene_child_view_callbacks", true, false)
    }

    @JvmStatic
    fun isReady(): Boolean = ready
}
