/*
 * Runs on a coroutine scope. It casts the assem's lazily created view model to PanelStateViewModel
 * and calls the assem's tick for every state that model emits.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.InputEmojiButtonUIAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Collects the panel state flow of the emoji button's view model.
class InputEmojiInitCollector(
    private val assem: InputEmojiButtonUIAssem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("InputEmojiButtonUIAssem@a977.initCollect\$1")
        // finally ends the trace section whether collection completes, fails or is cancelled.
        try {
            (assem.vmLazy.value as PanelStateViewModel).stateFlow.collect(FlowCollector { assem.tick() })
        } finally {
            TraceLogger.endSection("InputEmojiButtonUIAssem@a977.initCollect\$1")
        }
    }
}
