/*
 * Contract for panel launchers: caching a result, restoring from a cache, checking reuse,
 * clearing, and opening a panel into a parent scene.
 */
package app.ui

interface PanelModelContract {

    fun getCachedResult(): Any?

    fun restoreCache(cache: Any?)

    fun isReusable(parent: SceneHost): Boolean

    fun clear()

    fun open(
        parent: SceneHost,
        state: EditorContext,
        listener: (Any?) -> Unit
    ): String
}
