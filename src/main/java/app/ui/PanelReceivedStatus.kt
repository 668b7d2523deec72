/*
 * Stream result carrying the received panel info and its chunk metrics, compared by value on both
 * fields.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

class PanelReceivedStatus(val panelInfo: PanelInfoModel, val metrics: ChunkMetrics) :
    FetchResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelReceivedStatus) return false

        if (panelInfo != other.panelInfo) return false
        if (metrics != other.metrics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = panelInfo.hashCode()
        // Combines as 31 * hash(panelInfo) + hash(metrics), consistent with equals over the same
        // pair.
        result = 31 * result + metrics.hashCode()
        return result
    }

    override fun toString(): String = "PanelReceived(data=$panelInfo, metrics=$metrics)"
}
