package app.ui

/** UI state of [FilterPanelComponent]. */
data class FilterPanelStates(
  val showSeekBar: Boolean = false,
  val seekParProgress: Int = 0,
  val progressDot: Int? = null,
  val resetColorRes: Int? = null,
  val currentCategory: String? = "",
)
