/*
 * Suspends while collecting the avatar-duo flow for the assem's conversation into an
 * ActionBarFlowCollector built with 124.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun subscribeAiMojiConversation(assem: CommonChatNoticeAssem) {
    // When getAvatarDuoFlow returns null, the safe call skips collection and the function returns
    // at once.
    IMStickerApi.instance.api.imAvatarDuoService
        .getAvatarDuoFlow(assem.sessionInfo.conversationId)
        ?.collect(ActionBarFlowCollector(assem, 124))
}
