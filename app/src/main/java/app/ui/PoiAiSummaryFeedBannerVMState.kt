/*
 * View state that wraps an optional AiSummaryInfo, which is null by default.
 */
package app.ui

data class PoiAiSummaryFeedBannerVMState(
    val aiSummaryInfo: AiSummaryInfo? = null,
) : ViewState
