/*
 * Carries a list of integer margins for a divider.
 */
package app.ui

data class DividerConfig(
  val margin: List<Int>
)
