/*
 * Pairs an Effect with the isFavorite flag for a favorite-modify fetcher request.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class FavoriteModifyFetcherRequest(val favorite: Effect, val isFavorite: Boolean)
