/*
 * Sticker panel target that names a single chat by its target user ID.
 */
package app.ui

data class SingleChatTarget(
    val targetUserId: String,
) : StickerPanelState5() {
    override fun toString(): String = "SingleChatTargetId(targetUserId=$targetUserId)"
}
