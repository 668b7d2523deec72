/*
 * Groups five optional starting values, each defaulting to null when omitted.
 */
package app.ui

data class PoiAiSummaryInitialInfo(
    val dimensionKey: String? = null,
    val cursor: String? = null,
    val poiId: String? = null,
    val awemeIds: List<String>? = null,
    val dataVersion: String? = null
)
