/*
 * Supplies the tip for replies to reposts from the referenceScene of the parsed message content.
 * It returns EmptyContentResult when the content or scene is null or the scene matches neither
 * repost type.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class RepostReplyTipProvider : ContactQuoteProvider {
    override fun buildTipText(message: ChatMessage4): ContentOutcome<QuotedContentType<TextSource>> {
        val referenceScene = getOrParseJsonContent(message)?.referenceScene ?: return EmptyContentResult

        val tipText = when {
            // Scenes are compared to enum ordinals. An eligible quoted user gets the plain text;
            // anyone else gets the text formatted with their truncated nickname, or an empty
            // string when the user or nickname is null.
            referenceScene == BaseContent.ReferenceSceneType.REPLY_TO_REPOST.ordinal -> {
                val quotedUser = QuoteHelper.getQuotedUser(message)
                val isEligible = IIMContactUtilService.instance?.let { util ->
                    util.isUserEligible(quotedUser)
                } ?: false
                if (isEligible) {
                    StrRes(R.string.h66, null)
                } else {
                    val displayName = quotedUser?.nickName?.let { name ->
                        TextTruncator2.truncate(name)
                    }.orEmpty()
                    StrRes(R.string.h65, Collections.singletonList(displayName))
                }
            }

            // The newer repost scene uses one fixed string.
            referenceScene == BaseContent.ReferenceSceneType.REPLY_TO_REPOST_NEW.ordinal -> {
                StrRes(R.string.h6g, null)
            }

            else -> return EmptyContentResult
        }

        return ContentResult(ContactQuote(tipText))
    }
}
