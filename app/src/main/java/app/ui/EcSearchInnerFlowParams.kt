/*
 * Groups the inputs for a search inner-flow entry into one immutable value, with required strings
 * and maps plus nullable fields for optional routing, bag, tracking and page data.
 */
package app.ui

internal data class EcSearchInnerFlowParams(
    val scene: String,
    val videoFrom: String,
    val innerFlowContext: Map<String, Any>,
    val keyword: String,
    val searchId: String,
    val enterMethod: String,
    val enterFrom: String,
    val autoRouteSchema: String?,
    val autoOpenBag: Boolean?,
    val bagPageParams: String?,
    val playerSessionId: String?,
    val logExtra: Map<String, Any>,
    val extraQueryParams: Map<String, Any>?,
    val searchChannel: String?,
    val tracker: String?,
    val trafficSourceList: String?,
    val pageData: Map<String, Any>?,
    val extra: Map<String, Any>?
)
