/*
 * Reports a brand safety label diff only while the host marks one as pending. The old, new, added
 * and removed label lists are each joined with commas and sent as one BrandSafetyEvent through the
 * pluggable search ad logger, if one is available.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.getAwemeRawAdIdStr
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object BrandSafetyLogger {

    @JvmStatic
    fun logDiff(host: BrandSafetyHost, data: BrandSafetyDiff) {
        if (host.isDiffPending()) {
            val oldText =
                ListUtils.joinToString(data.oldLabels, ",", null, null, null, 62)
            val newText =
                ListUtils.joinToString(data.newLabels, ",", null, null, null, 62)
            val addedText =
                ListUtils.joinToString(data.addedLabels, ",", null, null, null, 62)
            val removedText =
                ListUtils.joinToString(data.removedLabels, ",", null, null, null, 62)
            if (AdDebugFlags.isDebug()) {
                "calculateBrandSafetyDiff cid= ${data.aweme?.let { getAwemeRawAdIdStr(it) }}"
            }
            val logger = pluggableSpi(ISearchAdEventLogger::class.java)
            logger?.logAd(BrandSafetyEvent,
                AdLogParamsAction(data, oldText, newText, addedText, removedText)
            )
        }
        // Cleared even when nothing was pending or no logger exists, so a repeat call logs nothing
        // until the host marks a diff pending again.
        host.setDiffPending(false)
    }
}
