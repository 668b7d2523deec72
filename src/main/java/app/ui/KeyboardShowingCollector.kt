/*
 * Inside a trace section, turns the panel view model's panelJob into a state flow in the given
 * scope and collects it with PerfLoggerCollector.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

class KeyboardShowingCollector(private val assem: BaseChatInputAssem) {
    suspend fun invokeSuspend(scope: CoroutineScope2) {
        TraceSection.begin("BaseChatInputAssem@9839.subscribeToKeyboardShowing\$1")
        // The value is cast to PanelStateViewModel. A view model of any other type throws
        // ClassCastException.
        val panelJob = (assem.vmLazy.value as PanelStateViewModel).panelJob
        val observed = CollectDispatcher(panelJob, 34)
        val flow = FlowUtils2.stateIn(observed, scope)
        // Collecting the state stream never completes.
        flow.collect(PerfLoggerCollector)
    }
}
