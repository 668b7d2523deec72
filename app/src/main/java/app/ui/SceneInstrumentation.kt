package app.ui

/**
 * The hook that scene steps go through, with the handler that the app sets.
 */
class SceneInstrumentation {
    var handler: SafSceneInstrumentationHandler? = null

    companion object {
        @JvmField
        val instance = SceneInstrumentation()
    }
}
