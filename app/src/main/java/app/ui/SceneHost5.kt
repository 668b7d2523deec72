package app.ui

/**
 * A page that hosts scenes and tells its listeners of its lifecycle.
 */
interface SceneHost5 {
    fun addLifecycleListener(listener: SceneLifecycleListener3)

    fun removeLifecycleListener(listener: SceneLifecycleListener3)
}
