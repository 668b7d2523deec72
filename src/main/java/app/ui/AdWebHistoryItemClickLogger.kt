/*
 * Logs a landing-page ad event for a normal history item click. The item's raw ad JSON is parsed
 * into an AwemeRawAd and passed to AdWebHistoryItemLogger, with fragment and item base params
 * added. Any exception is reported rather than thrown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment

private class AdWebHistoryItemClickLogger(
    private val fragment: AdWebHistoryFragment,
    private val item: HistoryItem,
) {
    fun logOnItemClickNormal() {
        try {
            val raw = item.adInfo?.rawAdData
            val rawAd = raw.fromJson<AwemeRawAd>()
            AdWebHistoryItemLogger(item)
                .logAd(AdWebHistoryEvents, rawAd) { params ->
                    fragment.logger.addAdBaseParams(params)
                    item.addItemBaseParams(params, type = LandPage)
                }
        } catch (e: Exception) {
            e.report()
        }
    }
}
