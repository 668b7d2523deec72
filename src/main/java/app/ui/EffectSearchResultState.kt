/*
 * Holds the search panel's state: config and layout, loading status, the result list with paging
 * cursor and flags, search identifiers, and one-shot events wrapped in ConsumeOnce.
 */
package app.ui

data class EffectSearchResultState(
    val config: EditEffectPanelConfig,
    val panelVisible: Boolean?,
    val panelHeight: Int,
    val loadingState: LoadingState,
    val effectList: List<EffectItem>?,
    val cursor: Int,
    val hasMore: Boolean,
    val isLoadingMore: Boolean,
    val searchId: String?,
    val searchKeywords: String?,
    val searchSource: String?,
    val selectEffect: ConsumeOnce<String>?,
    val recordFirstScreen: ConsumeOnce<Unit>?,
    val resetMobState: ConsumeOnce<Unit>?,
) {

}
