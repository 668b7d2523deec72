/*
 * Strips the music from an item through the default strip API, confirms the strip result for that
 * item and the current user, then switches to the IO dispatcher for one of two follow-ups. The
 * reedit coroutine runs when both calls succeed, and the strip continuation gets the original
 * request when either call throws. Begin and end trace markers with the same label surround the
 * sequence.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.services.edit.MusicStripResultConfirmRequest
import com.ss.android.ugc.aweme.services.edit.StripMusicRequest
import com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl
import kotlinx.coroutines.withContext

class ReeditMusicStripLambda(
    private val request: StripMusicRequest,
    private val context: Context,
    private val impl: ReplaceMusicServiceImpl
) {
    suspend operator fun invoke() {
        TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.doReeditRequestV2\$1")
        var failure: Throwable? = null
        val result = runCatching {
            val repo = MusicStripApi.DEFAULT
            val response = repo.stripMusic(request)
            val audioTrack = request.originalAudioTrack
            // The keep flag is compared with false, so a null flag counts as keeping the old track
            // and gives false here.
            val hasNewTrack = audioTrack != null &&
                    audioTrack.isKeepExistingOriginalAudioTrack == false &&
                    audioTrack.newOriginalAudioTrackVid != null
            // An item or user id that does not parse as a long is sent as 0.
            val itemId = LongParser.parseLongOrNull(request.itemID) ?: 0L
            val userId = LongParser.parseLongOrNull(ServiceLocator30.get().accountService.currentUserID) ?: 0L
            repo.confirmStripResult(MusicStripResultConfirmRequest(itemId, userId, hasNewTrack, response.reqId))
        }
        result.onSuccess {
            withContext(IoDispatcher.instance) {
                ReplaceMusicReeditV2Coroutine(context).invoke()
            }
        }
        result.onFailure { failure = it }
        if (failure != null) {
            withContext(IoDispatcher.instance) {
                ReplaceMusicStripV2Continuation(impl, request).invoke()
            }
        }
        TraceLogger.end("ReplaceMusicServiceImpl@cb3a.doReeditRequestV2\$1")
    }
}
