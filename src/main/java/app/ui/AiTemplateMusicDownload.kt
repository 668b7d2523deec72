/*
 * Closes the flow at once without emitting when isPrefetchMusic is true; otherwise it requests the
 * music and stays open until the callback closes the channel or the collector cancels.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun downloadMusicWithCancellation(context: Context, musicId: String, isPrefetchMusic: Boolean): Flow<Any?> = callbackFlow {
    if (!isPrefetchMusic) {
        MusicServiceHolder.getMusicService().requestMusic(
            musicId,
            AiTemplateMusicDownloadCallbackAlt(this, musicId, context)
        )
        awaitClose { }
    } else {
        close(null)
    }
}
