package app.ui

// Holds no data: all instances are equal and hashCode is unsupported.
class LinkMicContentInfo {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LinkMicContentInfo) return false

    return true
  }

  /**
   * Any HashMap or HashSet insert or lookup with an instance throws here.
   */
  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String {
    return "LinkMicContentInfo(contentId=null, contentType=null)"
  }

}
