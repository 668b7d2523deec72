/*
 * Reads the refine-sort setting once on first access and caches it.
 */
package app.ui

object RefineExperiment {
    private val enabled: Boolean by lazy {
        SearchRequestSettings.isRefineSortEnabled()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }
}
