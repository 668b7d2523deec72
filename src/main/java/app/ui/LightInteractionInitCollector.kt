/*
 * Collects the message list flow of the action bar's view model into an ActionBarFlowCollector.
 * The view model is cast to MessageListViewModel to reach that flow.
 */
package app.ui

import Y.ActionBarFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel

private suspend fun SocialActionBarDataFetchAssem.initDataForLightInteraction() {
    TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initDataForLightInteraction$1")
    // collecting this flow never completes
    (messageListViewModel as MessageListViewModel).messageListFlow.collect(ActionBarFlowCollector(this, 155))
}
