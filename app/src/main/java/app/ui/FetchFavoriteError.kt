/*
 * Favorite-fetch failure; by default it marks data unavailable and uses a fixed message.
 */
package app.ui

data class FetchFavoriteError(
    val noAvailableData: Boolean = true,
    val errorMsg: String = "fetchFavoriteEffect failed"
) : SealedResult<Any>()
