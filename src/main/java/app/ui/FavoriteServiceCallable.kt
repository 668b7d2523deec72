/*
 * Forwards a favorite action to the pluggable favorite service, using the view model's context and
 * current item plus the entry values fixed at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class FavoriteServiceCallable(
    val favoriteViewModel: VideoFavoriteVM,
    val enterFrom: String,
    val enterMethod: String,
    val favoriteExtra: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi(IFavoriteService::class.java)
        // Returns null when no service is found; a completed call returns Unit.
        if (service == null) return null
        val activity = favoriteViewModel.context?.let { TuxDialogHelper.findActivity(it) }
        // A null item or aweme passes a null aid and event type.
        val aid = (favoriteViewModel.item as VideoItemParams?)?.aweme?.aid
        val eventType = (favoriteViewModel.item as VideoItemParams?)?.mEventType
        service.handleFavoriteAction(activity, aid, eventType, enterFrom, enterMethod, favoriteExtra)
        return Unit
    }
}
