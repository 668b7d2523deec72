/*
 * Footer status item; identity and contents both use data-class equality of status and exception.
 */
package app.ui

data class PostModeFullPageStatusFooterItem(
  val status: PostModeFooterHeightStatus,
  val e: Exception?
): DiffItem2 {
  /**
   * Exception does not override equals, so a new exception instance always makes the item differ.
   */
  override fun areContentsTheSame(seu: DiffItem2): Boolean {
    return seu == this
  }

  override fun areItemTheSame(seu: DiffItem2): Boolean {
    return seu == this
  }

  override fun getChangePayload(seu: DiffItem2): Any? {
    return null
  }
}
