/*
 * Pairs a PageType4 value with a panel string as a record compared by value.
 */
package app.ui

data class PlayModeTracePanelInfo(
  val panelType: PageType4,
  val panel: String
)
