/*
 * Immutable state for the reply preview. By default it is visible, with no message, sender or
 * text, and its padding is 12 on the left, top and right and 10 at the bottom, converted to
 * pixels.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class ReplyLayoutUiState(
    val originalMessage: ChatMessage4? = null,
    val sender: IMUser? = null,
    val isVisible: Boolean = true,
    val replyText: String? = null,
    val padding: IntegerQuad = PaddingValue(
        left = DimenUtils3.toPx(DpConverter2.toDp(12)),
        top = DimenUtils3.toPx(DpConverter2.toDp(12)),
        right = DimenUtils3.toPx(DpConverter2.toDp(12)),
        bottom = DimenUtils3.toPx(DpConverter2.toDp(10))
    )
)
