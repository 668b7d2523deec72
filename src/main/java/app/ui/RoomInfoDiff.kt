/*
 * Computes change flags for shared live-room cards, covering room state, share configuration and
 * the owner avatar.
 */
package app.ui

object RoomInfoDiff {

    fun diffRoomInfo(
        oldItem: ShareLiveContentSource,
        newItem: DiffItem2
    ): PayloadWrapper? {
        // Other item kinds receive only the default payload.
        if (newItem !is ShareLiveContentSource) {
            return DiffUtils.changePayloadDefault(oldItem, newItem)
        }
        val source = newItem as? ShareLiveContentSource ?: return null
        val roomDiff = oldItem.enabledSource != source.enabledSource || oldItem.roomInfo != source.roomInfo
        // Flipping the enabled state marks both the share config and the avatar as changed,
        // regardless of the other fields.
        val shareConfigDiff = oldItem.enabledSource.state().enabled != source.enabledSource.state().enabled || oldItem.shareConfig != source.shareConfig
        val roomOwnerAvatarUrlDiff = if (oldItem.enabledSource.state().enabled != source.enabledSource.state().enabled ||
            oldItem.roomInfo?.title != source.roomInfo?.title
        ) {
            true
        } else {
            // Compares URL lists by their string forms; e.g. [a] vs [b] with equal title and state
            // gives true, and two null lists both print null and match.
            oldItem.roomInfo?.roomOwnerAvatarUrlModel?.urlList.toString() != 
                source.roomInfo?.roomOwnerAvatarUrlModel?.urlList.toString()
        }
        val payload = ContentDiffPayload6(roomDiff, shareConfigDiff, roomOwnerAvatarUrlDiff)
        val defaultResult = DiffUtils.changePayloadDefault(oldItem, newItem)
        return defaultResult?.let { PayloadWrapper.`copyWith$default`(it, null, payload, 5) }
    }
}
