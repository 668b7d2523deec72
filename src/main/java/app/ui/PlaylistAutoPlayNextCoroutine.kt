/*
 * Asks the play-next service, if the lazy provider yields one, to load the next item after the
 * given aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.IPlaylistPlayNextService

class PlaylistAutoPlayNextCoroutine(
    private val protocol: PlaylistAutoPlayNextProtocol,
    private val aweme: Aweme,
    private val callback: (() -> Unit)?
) {

    suspend fun run() {
        val service: IPlaylistPlayNextService? = protocol.serviceLazy.value
        service?.loadPlayNext(aweme)
        // Runs even when no service exists, after loadPlayNext returns.
        callback?.invoke()
    }

}
