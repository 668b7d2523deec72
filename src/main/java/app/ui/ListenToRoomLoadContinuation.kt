/*
 * Collects the message list view model's messageFlow with an ActionBarFlowCollector bound to this
 * assem, inside a trace section that opens before collection.
 */
package app.ui

import Y.ActionBarFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.freqcontrol.PromptUnifiedFrequencyControlAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel

internal suspend fun PromptUnifiedFrequencyControlAssem.listenToRoomLoad() {
    TraceLogger.begin("PromptUnifiedFrequencyControlAssem@7d09.listenToRoomLoad$1")
    (messageListViewModelDelegate.value as MessageListViewModel).messageFlow.collect(ActionBarFlowCollector(this, 140))
}
