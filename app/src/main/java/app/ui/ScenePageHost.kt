package app.ui

/**
 * A page as the page observers see it: the scene, fragment or activity that shows it.
 */
open class ScenePageHost(@JvmField val host: Any) {
    override fun toString(): String = "ScenePageHost($host)"
}
