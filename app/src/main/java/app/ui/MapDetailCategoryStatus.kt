/*
 * Serializable holder for the map page's category key, which defaults to popular.
 */
package app.ui

import java.io.Serializable

/**
 * 分类状态
 * @property localServiceKeyCategory，popular | xxx，为空时默认是popular
 */
data class MapDetailCategoryStatus(
    var localServiceKeyCategory: String? = null,
) : Serializable {

    init {
        // Null and empty both become popular, but only at construction; a later assignment through
        // the var is not normalized.
        if (localServiceKeyCategory.isNullOrEmpty()) {
            localServiceKeyCategory = "popular"
        }
    }

    companion object
}
