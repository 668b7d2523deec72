/*
 * Passes the conversation's boolean flow from the action bar data service to an
 * ActionBarFlowCollector, returning early when the service has no flow.
 */
package app.ui

import Y.ActionBarFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

private suspend fun SocialActionBarDataFetchAssem.subscribeToAvatarDuoState(
    actionBarDataService: ActionBarDataService
) {
    TraceLogger.begin("SocialActionBarDataFetchAssem@3806.subscribeToAvatarDuoState$1")

    val avatarDuoState = actionBarDataService.getBooleanFlow(getSessionInfo().conversationId)
    // Only this null branch closes the trace section, and it skips collection.
    if (avatarDuoState == null) {
        TraceLogger.end("SocialActionBarDataFetchAssem@3806.subscribeToAvatarDuoState$1")
        return
    }
    // collecting this flow never completes
    avatarDuoState.collect(ActionBarFlowCollector(this, 159))
}
