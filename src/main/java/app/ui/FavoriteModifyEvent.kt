/*
 * Event giving an Effect's new favorite state and the FavoriteModifySource it came from.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class FavoriteModifyEvent(
    val isFavorite: Boolean,
    val effect: Effect,
    val from: FavoriteModifySource,
)
