/*
 * Computes diff payloads between text message view models and builds the text shown for a message.
 * Display text passes through an optional anonymous-text service.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService

object ChatMessageUtils {
    fun diffMessages(message: TextMessageViewModel, item: DiffItem2): PayloadWrapper? {
        return if (item is TextMessageViewModel) {
            (item as? TextMessageViewModel)?.let { diffMessages ->
                val payload6 = DiffPayload6(
                    contentChanged = diffMessages.messageItem().data.message.content != message.messageItem().data.message.content,
                    styleChanged = diffMessages.displayStyle() != message.displayStyle()
                )
                // When both items are text messages, the generic payload gets a DiffPayload6 that
                // flags content and style changes. A null generic payload stays null.
                DiffUtils.computePayload(message, item)?.copy(payload6 = payload6)
            }
        } else {
            DiffUtils.computePayload(message, item)
        }
    }

    fun getDisplayText(message: TextMessageViewModel): String {
        // A message with no content shows its raw text and never reaches the anonymous service.
        val content = message.content ?: return message.rawText().toString()
        val anonymousService = pluggableSpiForReal(IIMAnonymousService::class.java)
        // If the service is absent or returns null, the raw text is used instead.
        return (anonymousService?.getAnonymousText(
            message.messageItem().data.message.conversationId,
            content,
            message.rawText()
        ) ?: message.rawText()).toString()
    }
}
