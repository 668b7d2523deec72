/*
 * Coroutine body that opens a trace section, then collects the panel view model's state flow into
 * a StatefulFlowCollector bound to the view and panel; it suspends for as long as collection runs.
 */
package app.ui

import android.view.View
import Y.StatefulFlowCollector
import com.ss.android.ugc.aweme.im.assem.DummyPanel
import kotlinx.coroutines.CoroutineScope

class DummyPanelCoroutine(
    private val panel: DummyPanel,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("DummyPanel@56d3.onViewCreated\$1")
        panel.viewModel.value.panelStateFlow.collect(StatefulFlowCollector(view, panel, 1))
    }
}
