/*
 * Holds the state of an e-sports highlight list: items, loading, load-more and failure flags,
 * optional event info, and a toString for logs.
 */
package app.ui

import webcast.api.partnership.EsportsHighlightVideosResponse

data class ESportsHighlightUiState(
    val highlightItems: List<ESportsHighLightItemUiState> = emptyList(),
    val isHighlightEmpty: Boolean = highlightItems.isEmpty(),
    val isFailed: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadMore: Boolean = false,
    val esportsInfo: EsportsHighlightVideosResponse.EsportsInfo? = null
) {
    override fun toString(): String {
        return "ESportsHighLightUiState(highlightItems=$highlightItems, isHighlightEmpty=$isHighlightEmpty, " +
                "isFailed=$isFailed, isLoading=$isLoading, isLoadMore=$isLoadMore, esportsInfo=$esportsInfo)"
    }
}
