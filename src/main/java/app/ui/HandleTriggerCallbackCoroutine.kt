/*
 * Handles a trigger result for the profile outreach banner. A nonzero error code or JSON that does
 * not parse ends in releaseBannerAwait; otherwise the parsed banner is stored on the helper,
 * pushed into state inside withContext on IoDispatcher.dispatcher, and handed to the upload
 * executor. Each return path closes the trace section it opened.
 */
package app.ui

import Y.ARunnableS115S0100000_30
import com.google.gson.n

class HandleTriggerCallbackCoroutine(
    private val result: ErrorResult12,
    private val timing: String,
    private val outreachHelper: OutreachBannerHelper,
    private val json: n
) {
    suspend fun invoke() {
        TraceLogger.begin(
            "ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1"
        )
        "receive from trigger. result: ${result}, timing: ${timing}"


        if (result.errorCode != 0) {
            Logger3.log(
                "ProfileOutreachBanner",
                "receive from trigger result is fail. error code:${result.errorCode}"
            )
            val bannerHelper = outreachHelper
            bannerHelper.releaseBannerAwait()
            TraceLogger.end(
                "ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1"
            )
            return
        }
        val bannerHelper = outreachHelper
        val bannerJson = json
        val triggerTiming = timing
        val banner = bannerHelper.parseBannerData(bannerJson, triggerTiming)
        if (banner == null) {
            bannerHelper.releaseBannerAwait()
            TraceLogger.end("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1")
            return
        }
        // Must be assigned before the state update below, since BannerDataUpdateCoroutine copies
        // bannerData from the helper.
        bannerHelper.bannerData = banner.outreachBannerData
        // 更新state
        kotlinx.coroutines.withContext(IoDispatcher.dispatcher) {
            BannerDataUpdateCoroutine(bannerHelper).invoke()
        }
        // A parsed banner can still carry null outreachBannerData; this is only logged, and the
        // null value is still passed on below.
        if (bannerHelper.bannerData == null) {
            Logger3.log(
                "ProfileOutreachBanner",
                "receive from trigger banner data is null."
            )
        }
        val data = bannerHelper.bannerData
        EventTracker43.getUploadExecutor().execute(ARunnableS115S0100000_30(data, 101))
        TraceLogger.end("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1")
    }
}
