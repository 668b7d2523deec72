package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import kotlinx.coroutines.withContext

suspend fun mixStudioCaptionSuspendLambda(source: AimojiDetailSheetSource, fragment: AiMojiDetailSheetFragment) {
    TraceLogger.begin("AiMojiDetailSheetFragment@dc9b.setUpMixStudioCaption\$1")
    val contact = ContactServiceHolder.instance().getUserService()
    // ownerId is turned into a string for the lookup. A missing contact leaves nickName null,
    // which mixStudioCaptionCoroutine still receives on dm.
    val baseContact = contact.fetchContact(source.ownerId.toString(), "im_social_avatar_sticker", true)
    val nickName = baseContact?.nickName
    val dm = CoroutineDispatchers.mainDispatcher
    val cd = IoDispatcher.instance
    withContext(dm) {
        mixStudioCaptionCoroutine(fragment, nickName)
    }
    TraceLogger.end("AiMojiDetailSheetFragment@dc9b.setUpMixStudioCaption\$1")
}
