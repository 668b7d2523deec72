/*
 * Pairs a conversation id with the analytics parameters for history search.
 */
package app.ui

data class HistorySearchHierarchyData(
    val conversationId: String,
    val analyticsParam: AnalyticsParam
) : MarkerInterfaceA
