/*
 * Keyed list entry: it is the same item when the itemIds match, has the same contents only under
 * full data-class equality, and gives no change payload.
 */
package app.ui

data class BulletinEmojiActionItem(val itemId: String) : DiffItem {

  override fun areContentsTheSame(other: DiffItem): Boolean {
    return other == this
  }

  override fun areItemTheSame(other: DiffItem): Boolean {
    return other is BulletinEmojiActionItem && other.itemId == itemId
  }

  override fun getChangePayload(other: DiffItem): Any? {
    return null
  }
}
