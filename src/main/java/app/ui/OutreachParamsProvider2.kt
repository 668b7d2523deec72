/*
 * Builds OutreachCategoryParams whose first argument is a JSON object with one key. That key holds
 * the unreported outreach info list read from IOutreachFlowReport.
 */
package app.ui

import com.google.gson.Gson
import com.ss.android.ugc.aweme.fetch.OutreachCategoryParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.report.IOutreachFlowReport

class OutreachParamsProvider2 : CategoryParams() {
    override fun createParams(): OutreachCategoryParams {
        var string: String? = null
        try {
            string = pluggableSpi(IOutreachFlowReport::class.java)?.let { service ->
                mutableMapOf(
                    "unrepored_outreach_info_list" to GsonHelper2.getGson().toJson(service.getUnreportedOutreachInfoList())
                ).run {
                    Gson().toJson(this)
                }
            }
        } catch (e: Exception) {
            // On any exception the string stays null and is passed as null.
            ExceptionLogger.logException("FeedPopupLog", "DynamicPopupLog", e)
        }
        return OutreachCategoryParams(string, null)
    }
}
