/*
 * Runs as a suspending block on a coroutine scope, calling the assem's tick for each state that
 * its view model's flow emits, all inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton.BulletinInputEmojiButtonUIAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Collects the panel state flow of the bulletin emoji button's view model.
class BulletinEmojiInitCollector(
    private val assem: BulletinInputEmojiButtonUIAssem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("BulletinInputEmojiButtonUIAssem@1df.initCollect\$1")
        // collect suspends until the flow ends or the coroutine is cancelled, and finally still
        // closes the trace section in both cases.
        try {
            (assem.vmLazy.value as PanelStateViewModel).stateFlow.collect(FlowCollector { assem.tick() })
        } finally {
            TraceLogger.endSection("BulletinInputEmojiButtonUIAssem@1df.initCollect\$1")
        }
    }
}
