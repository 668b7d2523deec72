package app.ui

/**
 * Data class representing category information for generic resources.
 *
 * @param categoryKey The unique key for the category
 * @param categoryName The display name of the category
 * @param extra Additional data
 * @param resourceList List of resources in this category
 */

data class ResourceCategoryData(
    val resourceList: List<ResourceItemData> = emptyList(),
    val categoryKey: String = "",
    val categoryName: String = "",
    val extra: String? = null
)
