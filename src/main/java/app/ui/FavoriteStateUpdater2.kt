/*
 * Applies a favorite toggle to cached search results: in every category, each asset with the given
 * resource_id has its favorite flag set in place.
 */
package app.ui

class FavoriteStateUpdater2(
    val component: TemplateSearchComponent
) : ResourceListener3 {
    override fun updateFavorite(id: String, isFavorite: Boolean) {
        val results = component.searchResults.value.values
        results.forEach { pair ->
            val items = pair.second
            items.forEach { asset2 ->
                if (asset2.asset.resource_id == id) {
                    asset2.asset.business_extra.set_favorite(isFavorite)
                }
            }
        }
    }
}
