/*
 * Holds one chosen option with its parent and child positions, plus a previous-selection flag.
 */
package app.ui

data class AnnotationSelectionData(
  val optionName: String,
  val parentIndex: Int,
  val parentCategoryName: String,
  val childIndex: Int,
  val childItem: BadgeItem?,
  val hasPreviousSelection: Boolean = false
)
