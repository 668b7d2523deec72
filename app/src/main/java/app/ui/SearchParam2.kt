/*
 * Holds every parameter of one search suggestion request as an immutable value. It implements
 * Serializable, so an instance can be written with Java serialization as long as its fields can
 * be; all of them are strings or boxed numbers.
 */
package app.ui

import java.io.Serializable

/**
 * Only keywords, source, gid, sugCostDegradation and isPreRequest are required. Every other field
 * is nullable and carries no default, so callers must pass null explicitly. The generated equals
 * and hashCode compare all fields, while toString is replaced below.
 */
data class SearchParam2(
    val keywords: String,
    val source: String,
    val gid: String,
    val historyJson: String?,
    val historyTimestampJson: String?,
    val totalCount: Int?,
    val sessionParams: String?,
    val requestParams: String?,
    val prefParams: String?,
    val richSugCount: Int?,
    val requestOrder: Long?,
    val enterFrom: String?,
    val sugCostDegradation: Int,
    val newSugSessionId: String?,
    val srcMaterialId: String?,
    val srcAnchorProductId: String?,
    val searchPosition: String?,
    val isNonPersonalizedSearch: Int?,
    val preInfoId: String?,
    val miniChunkVer: Int?,
    val isBeginningOfSession: String?,
    val isPreRequest: Int,
) : Serializable {

    // Printed under the short name "Param".
    override fun toString(): String =
        "Param(keywords=$keywords, source=$source, gid=$gid, historyJson=$historyJson" +
            ", historyTimestampJson=$historyTimestampJson, totalCount=$totalCount, sessionParams=$sessionParams" +
            ", requestParams=$requestParams, prefParams=$prefParams, richSugCount=$richSugCount" +
            ", requestOrder=$requestOrder, enterFrom=$enterFrom, sugCostDegradation=$sugCostDegradation" +
            ", newSugSessionId=$newSugSessionId, srcMaterialId=$srcMaterialId, srcAnchorProductId=$srcAnchorProductId" +
            ", searchPosition=$searchPosition, isNonPersonalizedSearch=$isNonPersonalizedSearch, preInfoId=$preInfoId" +
            ", miniChunkVer=$miniChunkVer, isBeginningOfSession=$isBeginningOfSession, isPreRequest=$isPreRequest" +
            ")"
}
