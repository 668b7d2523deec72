/*
 * A spacer DiffItem of a given height that diffs by data class equality and returns no progress
 * value at any position.
 */
package app.ui

data class MoreSpaceItem(
  val height: Int
) : DiffItem, ProgressValueStore {

  /**
   * These are declared in the class body, so data class equals, hashCode and copy ignore them and
   * compare height only.
   */
  override var startValue: Float? = 0f
  override var endValue: Float? = 0f

  override fun areItemTheSame(seu: DiffItem) = seu == this
  override fun areContentsTheSame(seu: DiffItem) = seu == this
  override fun getChangePayload(seu: DiffItem) = null
  override fun getValueAt(playProgress: Int): Float? = null
}
