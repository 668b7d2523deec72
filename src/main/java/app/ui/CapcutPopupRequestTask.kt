/*
 * A campaign popup task. request fetches popup data from the provider, stores it in popupInfo and
 * tells ShowResultNotifier whether to show. show later hands the stored data to the shower. Each
 * request reports a status event: "1" before fetching, and "0" when any Exception is thrown,
 * including one from the provider.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.capcutpromotion.CapcutPopupResponse
import com.ss.android.ugc.aweme.capcutpromotion.PopupInfo
import kotlin.jvm.internal.AwS556S0100000_29
import org.json.JSONObject

@PopupTaskType("capcut_publish_campaign_progress")
class CapcutPopupRequestTask(
    val activity: PopupHost,
    shower: CapcutPopupShower,
    val provider: Function0<CapcutPopupResponse>
) : PopupTaskBase() {

    var popupInfo: PopupInfo? = null

    /**
     * Generic erasure lets this cast succeed; CapcutPopupShower declares Any? parameters and casts
     * each argument back itself.
     */
    @Suppress("UNCHECKED_CAST")
    val shower: Function3<DismissCallback2, PopupInfo, Function0<Unit>, Dialog?> =
        shower as Function3<DismissCallback2, PopupInfo, Function0<Unit>, Dialog?>

    override fun getPriority(): Int = 0

    override fun getTimeout(): Long = 2000L

    override fun buildRouteInfo(): PopupContext = PopupContext(activity, activity, null)

    override fun request() {
        try {
            // Log start of request
            CapcutPopupMonitor.logger.value.info(
                "CapcutPromotionPopupMonitor" + ", start request"
            )

            // Report request status = "1"
            JSONObject().apply { put("status", "1") }.let {
                EventReporter36.report("request_capcut_campaing_popup", it, null, null)
            }

            popupInfo = provider.invoke().popupInfo

            // A null popupInfo and isShow false or null are all treated alike; for example, isShow
            // null logs "don't need to show".
            if (popupInfo?.isShow == true) {
                ShowResultNotifier.notifyResult(this, true)
            } else {
                ShowResultNotifier.notifyResult(this, false)
                CapcutPopupMonitor.logNotShown("don't need to show")
            }

        } catch (e: Exception) {

            JSONObject().apply { put("status", "0") }.let {
                EventReporter36.report("request_capcut_campaing_popup", it, null, null)
            }

            // Notify result = false
            ShowResultNotifier.notifyResult(this, false)
            CapcutPopupMonitor.logNotShown("server error")
        }
    }

    override fun show(
        context: PopupContext,
        callback: DismissCallback2
    ) {
        // Copied to a local so the null check holds. With no stored info, show does nothing and
        // the callback is not touched.
        val info = popupInfo

        if (info != null) {

            CapcutPopupMonitor.logger.value.info(
                "CapcutPromotionPopupMonitor" + ", popup showed"
            )

            shower.invoke(callback, info, AwS556S0100000_29(callback, 517))
        }
    }
}
