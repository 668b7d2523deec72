/*
 * Caches FlowerInfoUtils.isEditEntranceEnabled() once; later isEnabled calls return the stored
 * result.
 */
package app.ui

object EditorTabExperiment {
    private val enabledLazy by lazy { FlowerInfoUtils.isEditEntranceEnabled() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
