/*
 * Searches favorite filter effects, then refreshes filter data, skipping either call when its API
 * is null.
 */
package app.ui

suspend fun FilterPanelComponent.initFavorite() {
    val api = getEditFavoriteApi()
    api?.searchEffects("filtercomposer", true)
    val data = getFilterDataApi()
    data?.refresh()
}
