/*
 * Builds the change payload for content cards, marking whether the message contentPB changed
 * between the old and new item.
 */
package app.ui

// General payload diff logic for content-related items
object ContentPayloadDiff {
    fun diffContentPb(oldItem: ExtendedCardMarker, newItem: DiffItem2): PayloadWrapper? {
        // A different item kind gets only the default payload, with no content flag.
        if (newItem !is ExtendedCardMarker) {
            return DiffUtils.changePayloadDefault(oldItem, newItem)
        }
        
        val contentPbDiff = oldItem.skeletonLayoutData.messageWrapper.message.contentPB != newItem.skeletonLayoutData.messageWrapper.message.contentPB
        val singleDiffPayload = SingleDiffPayload(contentPbDiff)
        
        // A null default result stays null; otherwise the content flag is attached to it.
        return DiffUtils.changePayloadDefault(oldItem, newItem)?.let {
            PayloadWrapper.`copyWith$default`(it, null, singleDiffPayload, 5)
        }
    }
}
