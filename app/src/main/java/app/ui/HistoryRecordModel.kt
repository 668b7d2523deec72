/*
 * Describes one history entry by image URL, timestamp and optional key and extras, with an
 * identity check and copying.
 */
package app.ui

import java.io.Serializable

data class HistoryRecordModel(
    val recordKey: String?,
    val imageUrl: String,
    val timeStamp: Long,
    val extraParams: Map<String, Any?>?
) : Serializable {

    /**
     * Matches on either the image URL or the record key; two records that both have a null
     * recordKey count as the same.
     */
    fun isSameAs(other: HistoryRecordModel?): Boolean {
        if (other == null) return false
        return other.imageUrl == imageUrl || recordKey == other.recordKey
    }

    fun deepCopy(): HistoryRecordModel {
        // The extras go into a new LinkedHashMap, but the values inside are shared.
        return HistoryRecordModel(recordKey, imageUrl, timeStamp, extraParams?.let { LinkedHashMap(it) })
    }
}
