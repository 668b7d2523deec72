/*
 * Suspends while collecting the social-avatar flow, requested with null and false, into an
 * ActionBarFlowCollector for the assem with 123; the flow is collected without a null check.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun subscribeAiMojiState(assem: CommonChatNoticeAssem) {
    IMStickerApi.instance.api.imSocialAvatarService.getSocialAvatarFlow(null, false).collect(
        ActionBarFlowCollector(assem, 123)
    )
}
