/*
 * Serves as a suspend block that turns a flow of request results into state updates for the
 * MovieTok anchor host.
 */
package app.ui

import X.EffectCallbackBase
import X.MovieTokAnchorBusinessService
import X.RequestResult
import Y.AnchorStateCollector
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class MovieTokAnchorIconClickContinuation(
    private val resultFlow: Flow<RequestResult<out EffectCallbackBase>>,
    private val anchorHost: MovieTokAnchorBusinessService,
    private val callerTag: String,
    private val defaultPlaying: Boolean,
    private val anchor: AnchorCommonStruct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes, passing 0 where the book anchor variant passes 1.
        resultFlow.collect(AnchorStateCollector(scope, anchorHost, callerTag, defaultPlaying, anchor, 0))
    }
}
