package app.ui

/**
 * View state for the ranking panel, with the page state defaulting to InitialState.
 */
data class RankingPanelState(val pageState: PagedRankingState = InitialState) : ViewState
