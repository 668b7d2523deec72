/*
 * Immutable screen state: current and optional pending creator lists, furthest seen index,
 * scrolling flag and bottom button status.
 */
package app.ui

data class CreatorsUIState(
    val currentCreatorList: List<CreatorData>,
    val maxSeenIndex: Int,
    val isScrolling: Boolean,
    val pendingCreatorList: List<CreatorData>?,
    val bottomButtonStatus: BottomButtonStatus
)
