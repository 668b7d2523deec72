/*
 * Opens the target app through a one-link URL built from event parameters. A missing pid or
 * amp_extra is reported, then replaced by a default. The final link is logged, given a data-flow
 * id, reported to the router monitor, passed through IntentInterceptor and started through
 * PrivacyApiProxy. Any failure along that path is reported and logged rather than thrown.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.router.util.Logger

object OneLinkOpenStrategy {

    private const val TAG = "Lemon8AppIntro"

    fun openLemon8App(activity: Activity, excitingViewEventParamsMap: Map<String, String>) {
        // The defaults keep the link well formed; the missing flags below are computed from the
        // map, not from these values.
        val pid = excitingViewEventParamsMap["pid"] ?: "lemon8_intro_default"
        val ampExtra =
            excitingViewEventParamsMap["amp_extra"] ?: ""
        val isMissingPid = excitingViewEventParamsMap["pid"] == null
        val isMissingAmpExtra = excitingViewEventParamsMap["amp_extra"] == null
        if (isMissingPid || isMissingAmpExtra) {
            Lemon8Tracker.reportRouterError(
                scene = pid,
                subType = "error_miss_param",
                isSchemaMiss = false,
                isPidMiss = isMissingPid,
                isAmpExtraMiss = isMissingAmpExtra
            )
        }
        val oneLinkParams = StringBuilder()
        oneLinkParams.append("pid=").append(pid)
        // Only amp_extra is URI-encoded, and pid goes in as is: pid x with amp_extra "a b" gives
        // pid=x&amp_extra=a%20b.
        oneLinkParams.append("&amp_extra=").append(Uri.encode(ampExtra))
        // advertising_id is appended only for the local_test build type.
        if (AppContextHolder20.buildType == "local_test") {
            val advertisingId = excitingViewEventParamsMap["advertising_id"]
            if (advertisingId != null) {
                oneLinkParams.append("&advertising_id=").append(advertisingId)
            }
        }
        val baseUrl = Lemon8Config.getConfig().lemon8OneLink
        // Joins the parameters with & when the base already holds a query, and with ? otherwise.
        val finalSchema = if (baseUrl.contains("?")) {
            "$baseUrl&$oneLinkParams"
        } else {
            "$baseUrl?$oneLinkParams"
        }
        Logger.d(TAG, "[OneLinkOpenStrategy] finalSchema: $finalSchema")
        // Throwable is caught so that a failure anywhere below, including failing to start the
        // activity, ends in an error report rather than a crash.
        try {
            val intent = Intent(Intent.ACTION_VIEW, UriProtector.parse(finalSchema))
            SandboxServiceProvider.getSandboxService()
                ?.appendDataFlowId(intent, 1207962113)
            RouterPageMonitor.getDispatcher().dispatchActivityOpReached(
                activity,
                intent,
                "Context_startActivity_1"
            )
            // The monitor and then the interceptor see the intent before it is started.
            IntentInterceptor.intercept(intent, activity)
            PrivacyApiProxy.startActivity(
                activity,
                intent,
                ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAkjurH+WqEV2PXjx93UPQBTpi7TwqnYXpuCjoJMgxPMXuTeo=", null)
            )
        } catch (exception: Throwable) {
            Lemon8Tracker.reportRouterError(
                scene = pid,
                subType = "error_open_onelink",
                msg = exception.message
            )
            Logger.d(TAG, "[OneLinkOpenStrategy] openLemon8App start activity failed " + exception.message)
            ErrorReporter5.logException(exception)
        }
    }
}
