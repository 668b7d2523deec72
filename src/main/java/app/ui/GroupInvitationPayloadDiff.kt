/*
 * Builds the change payload for group invitation cards, recording separately whether the message
 * content and the background configuration changed.
 */
package app.ui

object GroupInvitationPayloadDiff {
    fun diffGroupInvitation(oldItem: GroupInviteCardSource, newItem: DiffItem2): PayloadWrapper? {
        // Other item kinds fall back to the default payload without any flags.
        if (newItem !is GroupInviteCardSource) {
            return DiffUtils.changePayloadDefault(oldItem, newItem)
        }
        
        val contentChanged = oldItem.skeletonLayoutData.messageWrapper.message.content != newItem.skeletonLayoutData.messageWrapper.message.content
        val backgroundChanged = oldItem.backgroundConfig != newItem.backgroundConfig
        val payload = DualDiffPayload(contentChanged, backgroundChanged)
        
        // Null from the default diff means no payload at all.
        return DiffUtils.changePayloadDefault(oldItem, newItem)?.let {
            PayloadWrapper.`copyWith$default`(it, null, payload, 5)
        }
    }
}
