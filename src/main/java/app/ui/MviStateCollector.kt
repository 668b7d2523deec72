/*
 * Collects the view model's stateFlow into a SwitchingCollector2 wrapping stateSink.
 */
package app.ui

import Y.SwitchingCollector2
import com.bytedance.android.livesdk.mvi.core.MviViewModel

suspend fun MviStateCollector(viewModel: MviViewModel, stateSink: MviView) {
    viewModel.stateFlow.collect(SwitchingCollector2(stateSink, 15))
}
