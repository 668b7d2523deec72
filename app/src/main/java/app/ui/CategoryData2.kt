package app.ui

/**
 * Data class representing category information.
 *
 * @param categoryKey The unique key for the category
 * @param categoryName The display name of the category
 * @param extra Additional data
 */
data class CategoryData2(
    val categoryKey: String = "",
    val categoryName: String = "",
    val extra: String? = null
) {
    /**
     * This prints the name CategoryData rather than CategoryData2, so logs show the shorter name.
     */
    override fun toString(): String =
        "CategoryData(categoryKey=$categoryKey, categoryName=$categoryName, extra=$extra)"
}
