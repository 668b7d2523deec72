/*
 * Handles a collection-state change. When the aweme is no longer collected and matches the
 * session's awemeId, it closes the toast without a dismiss animation and ends the session. run
 * wraps this in trace begin/end calls and rethrows any error that ExceptionFilter does not
 * swallow.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionStateNotifier
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class FavoriteToastCacheTask(
    val isCollected: Boolean,
    val id: String,
    val session: FavoriteToastSession
) : Runnable {
    fun handleStateChange() {
        if (!isCollected) {
            if (id == session.awemeId) {
                session.toast?.setHasDismissAnimation(false)
                session.toast?.dismiss()
                session.dismiss()
            }
            // The unsubscribe happens for any uncollected id, not only the session's own.
            ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java)
                .removeSubscriber(session.motaCacheFunction)
        }
    }

    override fun run() {
        TraceLogger.begin("FeedAddToFavoritesPopToast\$FavoriteToastSession@c5b9.motaCacheSubscriber\$1\$1")
        try {
            handleStateChange()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("FeedAddToFavoritesPopToast\$FavoriteToastSession@c5b9.motaCacheSubscriber\$1\$1")
    }
}
