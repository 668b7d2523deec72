/*
 * Sends the onboarding trigger text into a conversation, attaching details of the first
 * recommended video when the list has one.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

suspend fun handleOnboarding(listener: List<TakoVideoItem>?, mock: MessageViewModel, conversationId: String, trigger: String) {
    TraceLogger.begin("MessageViewModel@9229.handleOnBoarding$1")
    val recommendVideoItem = listener?.firstOrNull()
    // With a null or empty list every video field is passed as null, and with no
    // conversationRepository nothing is sent.
    mock.conversationRepository?.sendTextMessage(
        conversationId,
        trigger,
        recommendVideoItem?.awemeId,
        recommendVideoItem?.cover?.urlList?.firstOrNull(),
        recommendVideoItem?.user?.avatar?.urlList?.firstOrNull(),
        recommendVideoItem?.user?.nickname,
    )
    TraceLogger.end("MessageViewModel@9229.handleOnBoarding$1")
}
