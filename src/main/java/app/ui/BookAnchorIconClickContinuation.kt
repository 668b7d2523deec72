/*
 * Serves as a suspend block that turns a flow of request results into anchor state updates for the
 * book anchor host.
 */
package app.ui

import X.BookAnchorBusinessService
import X.EffectCallbackBase
import X.RequestResult
import Y.AnchorStateCollector
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class BookAnchorIconClickContinuation(
    private val resultFlow: Flow<RequestResult<out EffectCallbackBase>>,
    private val anchorHost: BookAnchorBusinessService,
    private val caller: String,
    private val defaultPlaying: Boolean,
    private val anchor: AnchorCommonStruct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes, giving the collector the launching scope along with
        // the stored anchor, caller and playing default.
        resultFlow.collect(AnchorStateCollector(scope, anchorHost, caller, defaultPlaying, anchor, 1))
    }
}
