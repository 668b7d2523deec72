/*
 * Pairs a list position with the DiffItem2 bound there; equal only when both match, and hashCode
 * starts from pos, so pos 2 gives 62 plus the item's hash.
 */
package app.ui

class ItemBindAction(
  val pos: Int,
  val item: DiffItem2
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemBindAction) return false

    if (pos != other.pos) return false
    if (item != other.item) return false

    return true
  }

  override fun hashCode(): Int {
    var result = pos
    result = 31 * result + item.hashCode()
    return result
  }

  override fun toString(): String {
    return "ItemBindAction(pos=$pos, item=$item)"
  }

}
