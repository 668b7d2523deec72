/*
 * Pairs an index with a cache info record and its history list, and gives them value equality over
 * all three fields.
 */
package app.ui

import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct

class RankInput(
    val idx: Int,
    val info: CommonCacheInfoStruct,
    val historyList: List<HistoryVideoInfoStruct>
) {
    /**
     * Prints the history count rather than its entries, keeping output short.
     */
    override fun toString() = "Input(idx:$idx, br:${info.curBitrate}, dur:${info.duration}, hists:${historyList.size})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankInput) return false
        if (info != other.info) return false
        if (historyList != other.historyList) return false
        return idx == other.idx
    }

    /**
     * Mixes the same three fields that equals compares, so equal inputs hash alike.
     */
    override fun hashCode(): Int = (info.hashCode() * 31 + historyList.hashCode()) * 31 + idx
}
