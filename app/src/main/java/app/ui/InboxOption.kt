/*
 * Pairs an inbox mode with its display resources and its click value.
 */
package app.ui

data class InboxOption(
  val mode: InboxType,
  val titleRes: Int,
  val descRes: List<Int>,
  val iconRes: Int,
  val clickMobValue: String
)
