/*
 * Collects the view model's eventFlow into a SwitchingCollector2 wrapping stateSink.
 */
package app.ui

import Y.SwitchingCollector2
import com.bytedance.android.livesdk.mvi.core.MviViewModel

suspend fun MviConnectCollector(viewModel: MviViewModel, stateSink: MviView) {
    viewModel.eventFlow.collect(SwitchingCollector2(stateSink, 14))
}
