/*
 * Wraps a mark string as a DiffItem, so two items match in both checks only when their marks are
 * equal.
 */
package app.ui

data class RoadMapItem(
  val mark: String
) : DiffItem {
  override fun areItemTheSame(seu: DiffItem): Boolean = seu == this
  override fun areContentsTheSame(seu: DiffItem): Boolean = seu == this
  override fun getChangePayload(seu: DiffItem): Nothing? = null
}
