/*
 * Tracks how a referral page loads. onPageStart stamps the start time and clears the error flag.
 * onRender logs a success load time unless an error was seen, then starts the timer service and
 * subscribes the init task to the rewards-claimed JS event. onLoadErrorInfo logs a failure with
 * elapsed time and error details. onContextEvent tags the context with preload and opt-mode labels
 * and may evict a stale reused preload entry, and onDestroy unsubscribes the init task and writes
 * an exit event.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ReferralWebPageCallback (
    private val sparkContext: SparkContext,
    private val initTask: IncentiveSparkInitTask
) : KitLinkedNode() {

    /**
     * Set on a load error and cleared on page start, this flag suppresses the success log in
     * onRender for the same load.
     */
    private var hasError = false
    private var pageStartTime: Long = 0

    override fun onPageStart(kitView: KitView, url: String) {
        pageStartTime = System.currentTimeMillis()
        hasError = false
    }

    override fun onRender(kitView: KitView) {
        if (!hasError) {
            val url = sparkContext.LJJIJLIJ()
            val time = System.currentTimeMillis() - pageStartTime
            BubbleHelper.logPageLoad(time, url, 1, null, null)

            // Elapsed time is computed again here, so it can be slightly larger than the value
            // logged just above.
            SafeGuardRunner.logEvent(
                PageLoadReportTask(
                    sparkContext,
                    1,
                    System.currentTimeMillis() - pageStartTime,
                    0,
                    null
                )
            )
        }

        (pluggableSpi<ManagedTimerCallback>(ManagedTimerCallback::class.java))?.let { service ->
            kitView.realView()
            service.onStart()
        }

        // The subscription is made on each render; onDestroy removes it.
        JsEventBus.subscribe("referral_all_rewards_claimed", initTask)
    }

    override fun onLoadErrorInfo(kitView: KitView, url: String, error: LoadError) {
        hasError = true
        val time = System.currentTimeMillis() - pageStartTime
        BubbleHelper.logPageLoad(
            time,
            url,
            0,
            error.errorMessage,
            error.errorCode
        )

        // A missing error code is reported as -999.
        SafeGuardRunner.logEvent(
            PageLoadReportTask(
                sparkContext,
                0,
                System.currentTimeMillis() - pageStartTime,
                error.errorCode ?: -999,
                error.errorMessage
            )
        )
    }

    override fun onContextEvent(context: SparkContext?, request: EntryHolder) {
        request.apply {
            val optModeName = PreloadOptimizer.getOptModeName(preloadMode)
            val logMessage = "opt mode: $optModeName, sparkContext: $context, is preload call: ${context?.usePreload}"

            // Records "1" or "0" for whether this is a preload call; with a null context nothing
            // is written.
            context?.LJJL(if (context.usePreload) "1" else "0", "preloadOnly")
            if (context == null || context.usePreload) {
                // For preload calls the type follows the pre-render switch, e.g. pre-render
                // enabled gives "pre_render". A null context returns from onContextEvent before
                // writing it and skips the clean-up below.
                val preloadType = if (IncentiveSparkOptimization.model.enablePreRenderWebView) {
                    "pre_render"
                } else {
                    "pre_create"
                }
                if (context == null) return
                context.LJJL(preloadType, "_pa_inc_preload_type")
            } else {
                // For a normal call the opt mode name is always stored. For example, preloadMode 4
                // gives "reuse", and null or unknown modes give "no_opt".
                context.LJJL(optModeName, "_pa_inc_opt_mode")
                // 2: pre-rendered view, 1: pre-created view
                if (preloadMode == 2 || preloadMode == 1) {
                    context.LJJL(optModeName, "_pa_inc_preload_type")
                }
            }

            if (PreloadSettingsHolder.isOptimizationEnabled.value && PreloadSettingsHolder.isCleanExpiredEnable.value) {
                SafeGuardRunner.runSafely {
                    context?.let { ctx -> tryClean(ctx, request) }
                }
            }
        }
    }

    /**
     * Evicts a reused preload entry whose stored URL no longer matches the current page once both
     * are filtered to the must-check params. A failed lookup or a result that is not a
     * TypedValueResolver returns without change.
     */
    private fun tryClean(context: SparkContext, request: EntryHolder) {
        // Only reused (pooled) preload entries are checked
        if (request.preloadMode != 4) return
        val rsUrl = runCatching {
            (LynxPreloader.findPreloaded(request.preloadRequest) as? TypedValueResolver)?.innerRequest?.rawUrl
        }.getOrNull() ?: return
        if (PreloadOptimizer.isSameFilteredUrl(rsUrl, context.LJJIJLIJ())) {
            // The preloaded request matches the current one, no need to clean
            return
        }
        // Removes the mismatched entry, then trims the preload cache.
        LynxPreloader.removePreloaded(rsUrl, true)
        LynxPreloader.trimCache()
    }

    override fun onDestroy() {
        JsEventBus.unsubscribe("referral_all_rewards_claimed", initTask)

        // Report 'exited' event when page unmount
        EventTracker.writeEvent(
            "inc_activity_exit",
            sparkContext.LJJIJLIJ(),
            LinkedHashMap()
        )

    }
}
