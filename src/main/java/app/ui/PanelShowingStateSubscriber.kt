/*
 * Sets the panel-showing flag from the current panel state before collecting, so it is correct
 * before any emission arrives. It then collects the panel state flow wrapped in DropFlow with a
 * collector built with 125.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

public suspend fun CommonChatNoticeAssem.subscribePanelShowingState() {
    this.getCommonChatNoticeViewModel2().updatePanelShowing(this.getPanelStateViewModel().panelStateFlow.value != BackPressEvent.HIDDEN)
    val flow = DropFlow(this.getPanelStateViewModel().panelStateFlow)
    val flowCollector = ActionBarFlowCollector(this, 125)
    flow.collect(flowCollector)
}
