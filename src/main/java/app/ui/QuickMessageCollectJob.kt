/*
 * Collects the quick-message input VM's sticker items, wrapped in a CollectDispatcher, into an
 * ActionBarFlowCollector bound to the assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem

class QuickMessageCollectJob(
    private val assem: IMQuickMessageInputAssem,
) {
    suspend fun run() {
        CollectDispatcher(assem.getImQuickMessageInputVM2().innerVm.getStickerItems(), 7).collect(ActionBarFlowCollector(assem, 26))
    }
}
