/*
 * Fetches the contact for the source data's ownerId, then passes its nickname, which is null when
 * no contact comes back, to aiMojiDisplayCoroutine on the main dispatcher, with trace begin and
 * end markers around all of it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment
import kotlinx.coroutines.withContext

suspend fun aiMojiDisplayNickSuspendLambda(fragment: AiMojiDetailSheetFragment) {
    TraceLogger.begin("AiMojiDetailSheetFragment@dc9b.display\$2")
    val contact = ContactServiceHolder.instance().getUserService()
    val baseContact = contact.fetchContact(fragment.getSourceData().ownerId.toString(), "im_social_avatar_sticker", true)
    val nickName = baseContact?.nickName
    val dm = CoroutineDispatchers.mainDispatcher
    val cd = IoDispatcher.instance
    withContext(dm) {
        aiMojiDisplayCoroutine(fragment, nickName)
    }

    TraceLogger.end("AiMojiDetailSheetFragment@dc9b.display\$2")
}
