/*
 * View state holding the template favorite flag and an optional result event from the favorite
 * network call.
 */
package app.ui

data class TemplateFavoriteState(
    val isFavorite: Boolean = false,
    val favoriteNetResultEvent: BooleanHolderAlt<Boolean>? = null,
) : ViewState
