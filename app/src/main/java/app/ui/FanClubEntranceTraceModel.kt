package app.ui

/**
 * Tracing model for entrance task page.
 */
data class FanClubEntranceTraceModel(
    val fansCluPageType: FansClubText,
    var targetPage: String = "task_page",
    val eventParams: Map<String, String>?
)
