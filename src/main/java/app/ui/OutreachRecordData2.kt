/*
 * Carries one outreach record's key provider, info, scene, click type and click action, plus a
 * mutable cached report item; every field defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import com.ss.android.ugc.aweme.report.OutreachInfo

data class OutreachRecordData2(
    @JvmField val cacheKey: ReportKeyProvider? = null,
    @JvmField val outreachInfo: OutreachInfo? = null,
    @JvmField val triggerScene: String? = null,
    val clickType: String? = null,
    val clickAction: String? = null,
    @JvmField
    var cache: OutreachFlowReportItem? = null
) {
    /**
     * Prints the class name as OutreachRecordData, without the trailing 2.
     */
    override fun toString(): String =
        "OutreachRecordData(cacheKey=$cacheKey, outreachInfo=$outreachInfo, triggerScene=$triggerScene, " +
                "clickType=$clickType, clickAction=$clickAction, cache=$cache)"
}
