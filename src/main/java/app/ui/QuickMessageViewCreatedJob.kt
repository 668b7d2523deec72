/*
 * Collects the quick-message input VM's eventFlow into an ActionBarFlowCollector bound to the same
 * assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem

class QuickMessageViewCreatedJob(
    private val assem: IMQuickMessageInputAssem,
) {
    suspend fun run() {
        assem.getImQuickMessageInputVM2().eventFlow.collect(ActionBarFlowCollector(assem, 25))
    }
}
