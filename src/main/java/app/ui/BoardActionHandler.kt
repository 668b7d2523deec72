/*
 * Collects the view model's channel, via receiveAsFlow, into an EffectEventCollector. The end
 * trace runs only after collect returns.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel

suspend fun handleAction(viewModel: LiveBoardsViewModel) {
    TraceLogger.begin("LiveBoardsViewModel@be81.handleAction\$1")
    receiveAsFlow(viewModel.channel).collect(
        EffectEventCollector(viewModel, 92)
    )
    TraceLogger.end("LiveBoardsViewModel@be81.handleAction\$1")
}
