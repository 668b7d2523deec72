/*
 * Supplies the favorite limit, read from settings on first access.
 */
package app.ui

object FavoriteLimitHolder {
    val createdSource: Lazy<Int> = lazy { FavoriteSettings.maxFavoriteCount() }
}
