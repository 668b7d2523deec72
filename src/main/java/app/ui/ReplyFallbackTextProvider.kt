/*
 * Builds the plain-text quote for replies, and serves as the fallback when a message has no
 * special content. Without a reference hint or reference content, it shows a fixed string resource
 * with simple meta. Otherwise it shows text built on demand from the referenced content, the hint
 * and the stored context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

/**
 * 处理：普通文本回复、以及无特殊内容时的回退
 */
class ReplyFallbackTextProvider(
    private val context: Context
) : MessageRule {
    override fun buildQuote(message: ImMessage): ContentOutcome<QuotedItemUIState> {
        val reference = ReferenceMessageHelper.getReferenceHint(message)
        if (reference == null) {
            return ContentResult(
                QuotedItemUIState(
                    mediaType = null,
                    content = TextFromBaseContent(
                        StrRes(R.string.gjp)
                    ),
                    meta = ReferenceMeta(
                        messageId = message.refMsgId,
                        refMsgType = message.referenceInfo?.ref_message_type
                    )
                )
            )
        }

        // Checked separately from the hint, so a message that has a hint but no content still gets
        // the fallback text.
        val referenceContent = ReferenceMessageHelper.getReferenceContent(message)
        if (referenceContent == null) {
            return ContentResult(
                QuotedItemUIState(
                    mediaType = null,
                    content = TextFromBaseContent(StrRes(R.string.gjp)),
                    meta = ReferenceMeta(
                        messageId = message.refMsgId,
                        refMsgType = message.referenceInfo?.ref_message_type
                    )
                )
            )
        }
        // TextOnDemand is seeded with the content's toString value and a lambda that ignores its
        // argument and builds the full reference text from the message, content, hint and context.
        // The meta marks a reference only when refmsg_type is 7.
        return ContentResult(
            QuotedItemUIState(
                mediaType = null,
                content = TextFromBaseContent(
                    content = TextOnDemand(referenceContent.toString()) { _ ->
                        ReferenceMessageHelper.buildReferenceContent(
                            message = message,
                            reference = referenceContent,
                            hint = reference,
                            context = context
                        )
                    }
                ),
                meta = QuoteHelper.createReferenceMeta(
                    isReference = reference.refmsg_type == 7,
                    referenceMsgId = message.refMsgId,
                    messageMsgId = message.msgId,
                    refMsgType = message.referenceInfo?.ref_message_type
                )
            )
        )
    }
}
