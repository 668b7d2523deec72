package app.ui

/**
 * The container that a SAF page stands in: its parent fragment or its root scene.
 */
object SafContainerFinder {
    @JvmStatic
    fun find(fragment: SafFragment): Any? = fragment.parentFragment ?: fragment.getRootSceneWrapper()
}
