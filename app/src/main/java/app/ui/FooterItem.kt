/*
 * Footer entry for a DiffItem2 list: every FooterItem has the same fixed tagId, so any two footers
 * are equal, count as the same item with the same contents, and produce no change payload.
 */
package app.ui

class FooterItem : DiffItem2 {
  override fun areItemTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun areContentsTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun getChangePayload(other: DiffItem2): Any? {
    return null
  }
  
  val tagId = "footer"
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FooterItem) return false
    
    if (tagId != other.tagId) return false
    
    return true
  }

  override fun hashCode(): Int {
    return tagId.hashCode()
  }

  override fun toString(): String {
    return "PoiTagSpaceItem(id=$tagId)"
  }
}
