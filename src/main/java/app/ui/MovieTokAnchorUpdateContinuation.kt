/*
 * Handles a failed MovieTok anchor request by logging the error, re-applying the host's playing
 * state, reporting it and then cancelling the stored scope.
 */
package app.ui

import X.AppLogger
import X.EffectCallbackBase
import X.MovieTokAnchorBusinessService
import X.RequestFailure
import X.RequestResult
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class MovieTokAnchorUpdateContinuation(
    private val result: RequestResult<out EffectCallbackBase>,
    private val anchor: AnchorCommonStruct,
    private val anchorHost: MovieTokAnchorBusinessService,
    private val callerTag: String,
    private val scope: CoroutineScope,
    private val defaultPlaying: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // The cast makes a RequestFailure result a precondition, because any other result throws
        // ClassCastException here.
        AppLogger.logError("topic", (result as RequestFailure).error)
        // A null host state falls back to defaultPlaying.
        val wasPlaying = anchorHost.playingState ?: defaultPlaying
        anchorHost.updateState(wasPlaying, callerTag)
        MovieTokAnchorBusinessService.report(callerTag, anchorHost.playingState == true, anchor)
        // This cancels the stored scope, not the launchScope passed in.
        scope.cancel()
    }
}
