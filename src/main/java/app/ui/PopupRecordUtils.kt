/*
 * Creates OptInPopupRecord values and prints batches of them to the popup tracking log.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthOptimizeETPrinting

object PopupRecordUtils {
    /**
     * Reorders the arguments into constructor order; actionTS is always 0, and extra2 and extra3
     * keep their defaults.
     */
    fun newRecord(
        triggerTS: Long,
        showType: Int,
        triggerScene: String,
        actionType: Int,
        filterReason: String,
        popupType: String,
        freqControlInMin: Long,
        extra1: String,
    ): OptInPopupRecord {
        val actionTS = 0L
        return OptInPopupRecord(
            triggerTS, triggerScene, freqControlInMin, showType, filterReason, popupType, actionType, actionTS, extra1)
    }

    fun report(
        reports: List<OptInPopupRecord>,
    ) {
        // Printing is skipped when optimized printing is on, unless the environment is
        // "local_test"; otherwise each record logs between two tag-only calls.
        if (ChannelsAuthOptimizeETPrinting.optPrinting() && AppContextHolder20.environment != "local_test") return
        LogUtils.log("PopupTracking")
        reports.forEach {
            it.log()
        }
        LogUtils.log("PopupTracking")
    }
}
