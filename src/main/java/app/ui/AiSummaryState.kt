/*
 * Pairs one summary cell with its list loading state.
 */
package app.ui

data class AiSummaryState(

    val cellItem: AiSummaryCellItem,

    override val loadingState: LoadingState

): ListCellState {
    companion object {
        /**
         * Copies this state, keeping the cell item and replacing only the loading state.
         */
        fun AiSummaryState.withLoadingState(state: LoadingState): AiSummaryState =
            this.copy(loadingState = state)
    }
}
