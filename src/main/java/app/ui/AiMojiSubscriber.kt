/*
 * Suspends while it collects the assem's AI moji flow for the current moji id into an
 * ActionBarFlowCollector, bracketed by trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem
import Y.ActionBarFlowCollector

suspend fun subscribeAiMoji(assem: QuickEmojiPanelAssem) {
    TraceLogger.begin("QuickEmojiPanelAssem@177a.subscribeAiMojiData$1")
    assem.socialAvatarService
        .observeAiMoji(assem.quickChatState?.aiMojiState?.mojiId, false)
        .collect(ActionBarFlowCollector(assem, 30))
    TraceLogger.end("QuickEmojiPanelAssem@177a.subscribeAiMojiData$1")
}
