/*
 * Runs the music strip request for a re-edit. When confirmResult is set, it also reports to the
 * server whether the strip result is accepted. Success hands off to a main-thread handler; any
 * failure in either call hands the original request to a different main-thread handler.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.services.edit.MusicStripResultConfirmRequest
import com.ss.android.ugc.aweme.services.edit.StripMusicRequest
import com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl
import kotlinx.coroutines.withContext

internal suspend fun ReplaceMusicServiceImpl.replaceMusicReeditLambda(
    request: StripMusicRequest,
    confirmResult: Boolean,
    context: Context,
    impl: ReplaceMusicServiceImpl,
) {
    TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.doReeditRequest\$1")
    runCatching {
        val stripResponse = MusicStripApi.DEFAULT.stripMusic(request)

        if (confirmResult) {
            val originalAudioTrack = request.originalAudioTrack
            // The result is rejected only when strip audio exists and either no new track vid is
            // set or keeping the existing track is not explicitly false. For example,
            // stripAudioExist with a null track gives false, and without strip audio the result is
            // always true.
            val isAccept = !(request.stripAudioExist &&
                (originalAudioTrack?.isKeepExistingOriginalAudioTrack != false ||
                    originalAudioTrack?.newOriginalAudioTrackVid == null))
            // Item or user ids that do not parse as numbers become 0.
            val itemId = request.itemID.toLongOrNull() ?: 0L
            val userId = ServiceLocator30.get().accountService.getCurrentUserID().toLongOrNull() ?: 0L
            val confirmRequest = MusicStripResultConfirmRequest(
                itemId,
                userId,
                isAccept,
                stripResponse.reqId,
            )
            MusicStripApi.DEFAULT.confirmStripResult(confirmRequest)
        }
    }.onSuccess {
        withContext(CoroutineDispatchers.mainDispatcher) {
            app.ui.ReplaceMusicReeditCoroutine()
        }
    }.onFailure {
        withContext(CoroutineDispatchers.mainDispatcher) {
            app.ui.ReplaceMusicStripContinuation2(request)
        }
    }
    TraceLogger.end("ReplaceMusicServiceImpl@cb3a.doReeditRequest\$1")
}
