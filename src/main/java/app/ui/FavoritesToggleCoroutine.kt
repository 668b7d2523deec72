/*
 * Applies a favorites toggle for an effect by updating the repository's loading flag and then the
 * view model's favorite state.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

class FavoritesToggleCoroutine(
    val model: EffectInfoViewModel,
    val repository: FavoriteRepository?,
    val effect: Effect,
    val favorite: Boolean?
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        MethodTracer.beginSection("EffectInfoViewModel@79fd.processFavoritesClicked$2$1$1$1")
        // Only an explicit false passes true here; null and true both pass false.
        repository?.setLoadingMore(favorite != null && !favorite)
        // A null favorite is treated as not favorite.
        model.updateFavoriteState(effect, favorite == true)
        MethodTracer.endSection("EffectInfoViewModel@79fd.processFavoritesClicked$2$1$1$1")
    }
}
