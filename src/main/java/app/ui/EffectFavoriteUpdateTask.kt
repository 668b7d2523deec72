/*
 * Runs the favorite toggle for one effect inside a single trace span, in a fixed order: the
 * repository update, then the toggle coroutine on the IO dispatcher, then the callback and the
 * dismiss event, all inside one try block.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

/** Updates the effect's favorite state, then notifies the callback and posts a dismiss event when unfavorited. */
suspend fun EffectFavoriteUpdateTask(
    model: EffectInfoViewModel,
    repository: FavoriteRepository?,
    effect: Effect,
    isFavorite: Boolean?,
) {
    TraceLogger.begin("EffectInfoViewModel@79fd.processFavoritesClicked\$2\$1\$1")
    try {
        if (repository != null) {
            // A null isFavorite is sent to the repository as false.
            val pending = repository.updateFavorite(FavoriteModifySource.PANEL, effect, isFavorite == true)
            if (pending != null) {
                val result = await(pending) as List<*>?
            }
        }
        withContext(IoDispatcher.instance) {
            FavoritesToggleCoroutine(model, repository, effect, isFavorite)
        }
        val cb = model.favoriteCallback()
        if (cb != null) {
            if (isFavorite != null) {
                if (isFavorite) {
                } else {
                }
            }
            cb.onLoggedIn()
        }
        // A dismiss is posted only for an explicit false, so a null isFavorite posts nothing.
        if (isFavorite != null && !isFavorite) {
            model.favoriteEvents.post(FavoriteEvent.DISMISS)
        }
    } catch (e: Exception) {
        // Any exception skips the remaining steps and only logs its message, so the trace end
        // below is still reached.
        ToolsLog.error(e.message)
    }
    TraceLogger.end("EffectInfoViewModel@79fd.processFavoritesClicked\$2\$1\$1")
}
