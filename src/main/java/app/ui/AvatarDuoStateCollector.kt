/*
 * Feeds the conversation's task status flow, when the service provides one, through DropFlow into
 * an ActionBarFlowCollector, inside trace begin and end markers.
 */
package app.ui

import Y.ActionBarFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

private suspend fun SocialActionBarDataFetchAssem.subscribeToAvatarDuoState(
    actionBarDataService: ActionBarDataService
) {
    TraceLogger.begin("SocialActionBarDataFetchAssem@3806.subscribeToAvatarDuoState$2")

    val taskStatusFlow = actionBarDataService.getTaskStatusFlow(getSessionInfo().conversationId)
    if (taskStatusFlow != null) {
        // The end marker below is written only after this collect call returns.
        DropFlow(taskStatusFlow).collect(ActionBarFlowCollector(this, 160))
    }

    TraceLogger.end("SocialActionBarDataFetchAssem@3806.subscribeToAvatarDuoState$2")
}
