/*
 * An action item holding optional image data and an optional generation node. Equality and hash
 * use both fields, and nulls hash to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode

class PostAction(
    val imageData: ImageContent2?,
    val aiChatGenNode: AIChatGenNode?,
) : ChatItem2 {
    override fun equals(other: Any?) =
        this === other
                || (other is PostAction && imageData == other.imageData && aiChatGenNode == other.aiChatGenNode)

    override fun hashCode() =
        31 * imageData.hashCode() + aiChatGenNode.hashCode()

    override fun toString() =
        "PostAction(imageData=$imageData, aiChatGenNode=$aiChatGenNode)"
}
