/*
 * Carries the inputs of one sug request as an immutable data class: the typed keywords, source,
 * gid and history JSON, plus optional counts, request order, session, position, tracking and
 * pass-through fields, with a few required integer flags.
 */
package app.ui

/**
 * 输入参数，纯数据类
 */
internal data class SugParam(
    val keywords: String,
    val source: String,
    val gid: String,
    val historyJson: String,
    val totalCount: Int?,
    val signal: String?,
    val richSugCount: Int?,
    val requestOrder: Long?,
    val enterFrom: String?,
    val sugCostDegradation: Int,
    val newSugSessionId: String?,
    val srcMaterialId: String?,
    val srcAnchorProductId: String?,
    val searchPosition: String?,
    val singlePathUserActions: String?,
    val isSearchAfterSearch: Int,
    val passThroughParams: String?,
    val trafficDiversionInfo: String?,
    val isBeginningOfSession: Int?
) {
    /**
     * Lists every field in declaration order under the label Param rather than the class name,
     * with nullable fields printed as null when unset.
     */
    override fun toString(): String =
        "Param(keywords=$keywords, source=$source, gid=$gid, historyJson=$historyJson" +
            ", totalCount=$totalCount, signal=$signal, richSugCount=$richSugCount, requestOrder=$requestOrder" +
            ", enterFrom=$enterFrom, sugCostDegradation=$sugCostDegradation, newSugSessionId=$newSugSessionId" +
            ", srcMaterialId=$srcMaterialId, srcAnchorProductId=$srcAnchorProductId, searchPosition=$searchPosition" +
            ", singlePathUserActions=$singlePathUserActions, isSearchAfterSearch=$isSearchAfterSearch" +
            ", passThroughParams=$passThroughParams, trafficDiversionInfo=$trafficDiversionInfo" +
            ", isBeginningOfSession=$isBeginningOfSession)"
}
