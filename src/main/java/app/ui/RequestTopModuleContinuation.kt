/*
 * Turns a successful top_module list response into a top-live module and reports how the request
 * ended. Control moves from the tab list to the first tab of type 2, then through a Gson parse of
 * its content. Each reporting exit sends MultiGuestLogger the typeLabel, elapsed cost, outcome and
 * logPb. Each return path closes the trace section itself.
 */
package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.feed.LiveTabMG
import webcast.api.feed.TabMGTopLive

// Coroutine started from the `onSuccess` branch of the top_module request.
// It looks through `response.extra?.tabs` for the tab whose `type == 2`,
// deserialises its `content` into a [LiveTabMG] via Gson and, when its
// `contentType` is `2`, reports success and hands the top-live module over on
// the main thread. Any other contentType returns silently. A missing tab list
// or a missing tab is reported as "empty"; on a parse failure [onError] is
// invoked and the exception message is reported.
internal suspend fun requestTopModuleContinuation(
    payload: BaseListResponse<FeedItem, FeedExtra>,
    typeLabel: String,
    startTimestamp: Long,
    onError: (Throwable) -> Unit,
    skylight: SkylightState,
    onTopModule: (TabMGTopLive) -> Unit,
) {
    // Every exit below must call TraceSection.end with this same label, so each early-return path
    // closes the section before returning.
    TraceSection.begin("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal\$1\$onSuccess\$1")

    val tabs = payload.extra?.tabs
    if (tabs == null) {
        LiveLogger.warn(
            "MultiTopLiveTopModuleVM",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("MultiTopLiveTopModuleVM request top_module data is null. scene: ")
                    .append(skylight)
            )
        )
        // Cost is wall-clock milliseconds since startTimestamp; for example, a start of 1000 and a
        // current time of 1250 give 250.
        val cost = System.currentTimeMillis() - startTimestamp
        // A null logPb is passed as an empty string, here and in every later report, so the params
        // never receive null.
        MultiGuestLogger.reportTopModuleRequestResult(
            TopModuleRequestResultLoggerParams(
                typeLabel,
                "MultiTopLiveInteractModuleVM # requestTopModuleInternal, onSuccess but response.extra?.tabs == null",
                cost,
                "empty",
                payload.logPb ?: "",
                detail = "response.extra?.tabs == null"
            )
        )
        TraceSection.end("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal\$1\$onSuccess\$1")
        return
    }

    // Only the first matching tab is used, and any later tab of type 2 is ignored.
    val tab = tabs.firstOrNull { it.type == 2 }
    if (tab == null) {
        val cost = System.currentTimeMillis() - startTimestamp
        MultiGuestLogger.reportTopModuleRequestResult(
            TopModuleRequestResultLoggerParams(
                typeLabel,
                "MultiTopLiveInteractModuleVM # requestTopModuleInternal, onSuccess but mgTab == true",
                cost,
                "empty",
                payload.logPb ?: "",
                detail = "mgTab == true"
            )
        )
        TraceSection.end("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal\$1\$onSuccess\$1")
        return
    }

    try {
        val mg: LiveTabMG? = OutreachGsonHolder.gson.fromJson(tab.content, LiveTabMG::class.java)
        // A null parse result also returns without any report, the same as a wrong contentType.
        if (mg == null || mg.contentType != 2) {
            TraceSection.end("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal\$1\$onSuccess\$1")
            return
        }

        // Success is reported before delivery, so it is logged even when topLive is null and
        // onTopModule is never called.
        val cost = System.currentTimeMillis() - startTimestamp
        MultiGuestLogger.reportTopModuleRequestResult(
            TopModuleRequestResultLoggerParams(
                typeLabel,
                "MultiTopLiveInteractModuleVM # requestTopModuleInternal, onSuccess",
                cost,
                "success",
                payload.logPb ?: ""
            )
        )

        // Deliver the parsed top-live module on the main thread.
        withContext(Dispatchers.Main) {
            mg.topLive?.let(onTopModule)
        }
    } catch (e: Throwable) {
        // This also catches anything thrown by the main-thread switch or by onTopModule itself;
        // onError runs first, then the failure is reported with the exception message as its
        // detail.
        onError(e)
        val cost = System.currentTimeMillis() - startTimestamp
        MultiGuestLogger.reportTopModuleRequestResult(
            TopModuleRequestResultLoggerParams(
                typeLabel,
                "MultiTopLiveInteractModuleVM # requestTopModuleInternal, onSuccess but catch error",
                cost,
                "error",
                payload.logPb ?: "",
                detail = e.message
            )
        )
        LiveLogger.error(
            "MultiTopLiveTopModuleVM",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("MultiTopLiveTopModuleVM scene: ")
                    .append(skylight)
                    .append(", Parse skylight data failed:")
            ),
            e
        )
    }
    // Only the success path and the catch path reach this line; the early returns have already
    // closed the section.
    TraceSection.end("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal\$1\$onSuccess\$1")
}
