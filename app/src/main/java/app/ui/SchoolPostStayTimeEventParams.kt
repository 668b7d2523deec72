/*
 * Holds the values of a stay-time analytics event: previous page, tab name and duration, plus an
 * enterFrom that is fixed rather than passed in.
 */
package app.ui

class SchoolPostStayTimeEventParams(
  val previousPage: String,
  val tabName: String,
  val duration: Long
) {
  /**
   * Not a constructor argument, so every instance has this same value; equals and hashCode still
   * include it.
   */
  val enterFrom: String = "school_community_page"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolPostStayTimeEventParams) return false

    if (enterFrom != other.enterFrom) return false
    if (previousPage != other.previousPage) return false
    if (tabName != other.tabName) return false
    if (duration != other.duration) return false

    return true
  }

  override fun hashCode(): Int {
    var result = enterFrom.hashCode()
    result = 31 * result + previousPage.hashCode()
    result = 31 * result + tabName.hashCode()
    // The Long is hashed with hashCode() to fold it into the Int result.
    result = 31 * result + duration.hashCode()
    return result
  }

  override fun toString(): String {
    return "SchoolPostStayTimeEventParams(enterFrom=$enterFrom, previousPage=$previousPage, tabName=$tabName, duration=$duration)"
  }
}
