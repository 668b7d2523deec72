package app.ui

/**
 * The root fragment of a single-activity host: the one that its root scene wraps.
 */
object RootFragmentFinder {
    @JvmStatic
    fun find(activity: SafActivity): SafFragment? {
        val wrapper = activity.rootSAFSceneWrapper ?: return null
        return (wrapper as? FragmentSceneWrapper)?.rootFragment
            ?: (wrapper.scene as? FragmentSceneWrapper)?.rootFragment
    }
}
