package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Immutable state holder with an optional event code, an optional Aweme list and a hasMore flag,
 * defaulting to null, null and false; equality compares all three fields.
 */
class PanelState(
  val event: Int? = null,
  val list: List<Aweme>? = null,
  val hasMore: Boolean = false
) {
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PanelState) return false

    if (event != other.event) return false
    if (list != other.list) return false
    if (hasMore != other.hasMore) return false

    return true
  }

  override fun hashCode(): Int {
    // A null event counts as 0 in the hash, so event null and event 0 hash alike while equals
    // still tells them apart; event 1, null list and hasMore false give (31*1+0)*31+1237 = 2198.
    var result = event ?: 0
    result = 31 * result + (list?.hashCode() ?: 0)
    result = 31 * result + hasMore.hashCode()
    return result
  }

  override fun toString(): String {
    return "PanelState(event=$event, list=$list, hasMore=$hasMore)"
  }

}
