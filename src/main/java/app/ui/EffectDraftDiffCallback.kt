/*
 * Compares old and new card lists for a diffing pass. Items are first matched by identity and then
 * checked for content changes. Effect draft cards are treated as the same item when their draftIds
 * match; any other item is compared by equality. Matching card pairs get a fixed string payload.
 */
package app.ui

class EffectDraftDiffCallback(
    val oldList: List<Any>,
    val newList: List<Any>
) : DiffCallbackBase2() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    /**
     * A card whose other fields changed but whose draftId is unchanged still counts as the same
     * item, so it is updated rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = getItemAt(oldItemPosition, oldList)
        val newItem = getItemAt(newItemPosition, newList)
        return if (oldItem is EffectDraftDetailCardData && newItem is EffectDraftDetailCardData) {
            oldItem.draftId == newItem.draftId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = getItemAt(oldItemPosition, oldList)
        val newItem = getItemAt(newItemPosition, newList)
        val isEffectItem = oldItem is EffectDraftDetailCardData && newItem is EffectDraftDetailCardData
        // Both branches use equals. For two cards this is data-class equality, which compares
        // every constructor property, including originalDraft.
        return if (isEffectItem) oldItem == newItem else oldItem == newItem
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = getItemAt(oldItemPosition, oldList)
        val newItem = getItemAt(newItemPosition, newList)
        // Only card pairs get a payload. Other items return null, which means no partial payload
        // is given for that change.
        return if (oldItem is EffectDraftDetailCardData && newItem is EffectDraftDetailCardData) {
            "payload_EffectDraftDetailCardData"
        } else {
            null
        }
    }
}
