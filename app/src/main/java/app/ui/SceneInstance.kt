package app.ui

/**
 * A scene page in the page stack.
 */
interface SceneInstance {
    fun finish()
}
