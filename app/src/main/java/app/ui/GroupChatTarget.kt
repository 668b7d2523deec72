/*
 * Sticker panel target that names a group conversation by its conversation ID.
 */
package app.ui

data class GroupChatTarget(
    val conversationId: String,
) : StickerPanelState5() {
    override fun toString(): String = "GroupChatTargetId(conversationId=$conversationId)"
}
