/*
 * Builds a quoted item from the light-interaction name stored in a message's reference hint. The
 * platform holder's light-interaction service resolves the raw name into display text. A missing
 * service, a missing hint or name, or a null or empty resolved text each give an empty result.
 */
package app.ui

/**
 * 处理：轻互动引用 (refmsg_light_interaction_name)
 */
class LightInteractionQuoteProvider : MessageRule {
    private val service: PlatformServiceHolder? by lazy {
        createService<PlatformServiceHolder>()
    }

    override fun buildQuote(message: ImMessage): ContentOutcome<QuotedItemUIState> {
        if (service == null) return EmptyContentResult
        val reference = ReferenceMessageHelper.getReferenceHint(message) ?: return EmptyContentResult
        val rawText = reference.refmsg_light_interaction_name ?: return EmptyContentResult
        val text = service?.lightInteractionService?.resolveText(rawText)
        if (text.isNullOrEmpty()) return EmptyContentResult
        // The meta is marked as a reference only when the hint's refmsg_type equals 7.
        return ContentResult(
            QuotedItemUIState(
                mediaType = null,
                content = LightInteractionText(LiteralText(text)),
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
