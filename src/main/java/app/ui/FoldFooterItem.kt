/*
 * Footer item that folds comments, holding its height and the request params for the next fetch.
 */
package app.ui

data class FoldFooterItem(
  val height: FooterHeight,
  val fetchParam: CommentRequestParams
) : DiffItem2 {
  /**
   * Identity uses full data-class equality, so a changed height or param counts as a new item.
   */
  override fun areItemTheSame(seu: DiffItem2): Boolean {
    return seu == this
  }

  override fun areContentsTheSame(seu: DiffItem2): Boolean {
    return seu == this
  }

  override fun getChangePayload(seu: DiffItem2): Any? {
    return null
  }
}
