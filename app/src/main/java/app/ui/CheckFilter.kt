/*
 * Holds a filter id, category list and key-to-values filter map; hashCode folds filter, category
 * and id together with factor 31.
 */
package app.ui

data class CheckFilter(
        val id: String = "",
        val category: List<String> = mutableListOf(),
        val filter: Map<String, List<String>> = HashMap(),
) {
    override fun hashCode(): Int = (filter.hashCode() * 31 + category.hashCode()) * 31 + id.hashCode()

    override fun toString(): String = "CheckFilter(filter=$filter, category=$category, id=$id)"
}
