/*
 * Coroutine body that wraps the chunk response in a data-changed event and emits it on the view
 * model's event flow. Because emit can suspend, the end trace marker is reached only after
 * emission returns.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlinx.coroutines.CoroutineScope

public class MixChunkResultHandler(
    private val viewModel: MixPageViewModel,
    private val response: SearchResultState3
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.handleChunkResult\$5")
        viewModel.eventFlow.emit(MixDataChangedEvent(response))
        TraceLogger.end("BaseMixLoadMoreRepo@9cb2.handleChunkResult\$5")
    }
}
