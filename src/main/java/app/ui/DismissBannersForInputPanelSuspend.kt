/*
 * Enqueues a DismissBannersForInputPanelFlag on flowEngine with append false and the reason "Input
 * panel", between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseCommonChatNoticeViewModel.dismissBannersForInputPanel.
 */
suspend fun BaseCommonChatNoticeViewModel.dismissBannersForInputPanelSuspend(){
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissBannersForInputPanel$1")
    // The flag is built with no arguments, so no panel state travels with it.
    flowEngine.enqueueTask(append = false,
                           reason = "Input panel",
                           DismissBannersForInputPanelFlag())
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannersForInputPanel$1")
}
