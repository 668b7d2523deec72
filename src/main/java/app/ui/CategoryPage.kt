/*
 * Pairs a category request with the model items shown on that category's page.
 */
package app.ui

data class CategoryPage(
    val category: CategoryRequest,
    val items: List<AigcModelItem>
)
