/*
 * Decides how a feed panel reaches the promote page for the item in params: a preload job, Spark
 * container pre-creation, a Lynx view, or a router call. Both dismiss and open build a promote
 * session from params and then test the same gates in order. The first gate is a promote entry
 * whose traffic level is in SearchIdGroups.secondaryIds. Next comes a pre-create flag value with
 * the container strategy off, then the OOM-fix config, and finally PromoteRouter. dismiss prepares
 * work ahead of time, while open shows the page and logs an ad label on every path.
 * PromoteJobCache is shared state: dismiss fills it by item id, and the secondary-level path of
 * open resets it.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import java.util.UUID
import kotlinx.coroutines.launch

class PromoteEntryHandler(val params: FeedEventParams) : FeedPanelController {

    override val dependency: Any? get() = params

    override fun initialize() = Unit

    override fun dismiss() {
        // PromoteUtils is reset at the start of every dismiss, before any gate is checked.
        PromoteUtils.reset()
        val level = params.aweme?.promoteModel?.traffic?.level
        val containerStrategy = params.aweme?.promoteModel?.enableContainerStrategy

        val needCheckTrack = params.aweme?.promoteModel?.traffic?.needTrack == true
        // The libra tracking event is sent only when the traffic asks for tracking and the
        // pre-create flag reads -1.
        if (needCheckTrack && PromotePerformanceOptFlag.getPromotePerformanceOptPreCreateValue() == -1) {
            val event = EventParams()
            // The timestamp is whole seconds because Long division drops the remainder, e.g.
            // 12345678 ms becomes 12345.
            event.putDouble(System.currentTimeMillis() / 1000, "timestamp")
            event.putSanitized("uid", PromoteUtils.getUid())
            event.putSanitized("key", "Promote_entrance_performance_optimization")
            EventLogger.trackEventAll("Promote_libra_track", event.params)
        }

        // This session has no start time or request id, unlike the one open builds.
        val session = PromoteUtils.buildSession(
            params.itemId, params.enterFrom, null, params.getSource(), params.aweme,
            null, params.pageType, params.getTraceId(), params.extra,
        )
        val aweme = params.aweme
        if (aweme != null) {
            val traceId = params.getTraceId()
            if (PromoteUtils.isPromoteEntry(traceId, enterFrom = params.enterFrom)) {
                // A traffic level in secondaryIds preloads instead of routing, and dismiss returns
                // here whether or not a job was launched.
                if (SearchIdGroups.secondaryIds.contains(level)) {
                    val itemId = params.itemId
                    val aweme = params.aweme
                    if (itemId != null && aweme != null) {
                        val jobs = PromoteJobCache.jobs
                        // At most one preload job is kept per item id, so a repeated dismiss for
                        // the same item leaves the cached job in place.
                        if (!jobs.containsKey(itemId)) {
                            val level = aweme.promoteModel?.traffic?.level
                            val job = PromoteJobCache.scope.launch {
                                PromoteJobCache.preload(aweme, itemId, level, session)
                            }
                            jobs[itemId] = job
                        }
                    }
                    return
                }
            }
        }

        if (params.aweme != null) {
            val traceId = params.getTraceId()
            if (PromoteUtils.isPromoteEntry(traceId, enterFrom = params.enterFrom)) {
                val perfOptValue = PromotePerformanceOptFlag.getPromotePerformanceOptPreCreateValue()
                // trackedValues gates the tracking event, and a second check against
                // preCreateValues below decides whether Spark is pre-created.
                if (PageIdGroups.trackedValues.contains(perfOptValue)) {
                    // Spark pre-creation only applies when the container strategy is off
                    if (containerStrategy == false) {
                        val event = EventParams()
                        event.putDouble(System.currentTimeMillis() / 1000, "timestamp")
                        event.putSanitized("uid", PromoteUtils.getUid())
                        event.putSanitized("key", "performance_opt_pre_create")
                        EventLogger.trackEventAll("Promote_libra_track", event.params)
                        if (PageIdGroups.preCreateValues.contains(PromotePerformanceOptFlag.getPromotePerformanceOptPreCreateValue())) {
                            val preloadKey = PromoteSparkManager.preloadKey
                            val context = SparkContext.findContext(preloadKey)
                            // The route config is preloaded only when no context is registered
                            // under preloadKey yet, and the pending flag is cleared first.
                            if (context == null) {
                                PromoteSparkManager.preloadPending = false
                                val preloadConfig = SparkRouteConfig().apply {
                                    enabled = true
                                    bizName = "tiktok_promote_spark_biz"
                                    whitelist = PromoteSparkManager.whitelistLazy.value
                                    autoCreate = true
                                    routeFilter = AppLambdas.get(17)
                                    routeFactory = SharedLambdas.get(8)
                                    minVersion = 600
                                    maxCount = 1
                                }
                                SparkManager.preload(preloadConfig, false)
                            }
                            // preloadContainer runs whether or not a context already existed, and
                            // the return skips the router.
                            PromoteSparkManager.preloadContainer(session)
                            return
                        }
                    }
                }
            }
        }
        // With the OOM-fix config on, dismiss ends without routing, and open handles that case by
        // showing a Lynx view.
        if (PromoteFixOomConfig.isPromoteFixOomEnabled()) return
        PromoteRouter.route(params.context, session, false)
    }

    override fun open() {
        // A fresh random request id goes into the session and into the ad label logged on each
        // exit path below.
        val requestId = UUID.randomUUID().toString()
        val aweme = params.aweme
        val trafficLevel = aweme?.promoteModel?.traffic?.level
        val enableContainerStrategy = aweme?.promoteModel?.enableContainerStrategy
        val session = PromoteUtils.buildSession(
            params.itemId, params.enterFrom,
            System.currentTimeMillis(), params.getSource(), params.aweme,
            requestId, params.pageType,
            params.getTraceId(), params.extra,
        )
        if (aweme != null) {
            val traceId = params.getTraceId()
            val enterFrom = params.enterFrom
            val isPromote = PromoteUtils.isPromoteEntry(traceId, enterFrom)
            if (isPromote) {
                if (SearchIdGroups.secondaryIds.contains(trafficLevel)) {
                    PromoteJobCache.reset()
                    // Secondary-level entries drop the cached preload jobs and show the page in a
                    // Lynx view bound to the new session.
                    LynxViewFactory(params.context, SparkContext().also { it.sessionId = session }).show()
                    AdLabelHelper.instance.logLabel(requestId, params.enterFrom, params.getSource())
                    return
                }
            }
        }

        if (params.aweme != null) {
            val traceId = params.getTraceId()
            if (PromoteUtils.isPromoteEntry(traceId, enterFrom = params.enterFrom)) {
                val perfOptValue = PromotePerformanceOptFlag.getPromotePerformanceOptPreCreateValue()
                // Unlike dismiss, open checks only preCreateValues and not trackedValues.
                if (PageIdGroups.preCreateValues.contains(perfOptValue)) {
                    if (enableContainerStrategy == false) {
                        val dest = params.context
                        val ctx = SparkContext().also { it.sessionId = session }
                        LynxViewFactory(dest, ctx).show()
                        AdLabelHelper.instance.logLabel(requestId, params.enterFrom, params.getSource())
                        return
                    }
                }
            }
        }
        if (PromoteFixOomConfig.isPromoteFixOomEnabled()) {
            val dest = params.context
            val ctx = SparkContext().also { it.sessionId = session }
            LynxViewFactory(dest, ctx).show()
            AdLabelHelper.instance.logLabel(requestId, params.enterFrom, params.getSource())
            return
        }
        // This is the fallback when no gate returned, and the ad label is logged after routing.
        PromoteRouter.routeWithSession(params.context, session)
        AdLabelHelper.instance.logLabel(requestId, params.enterFrom, params.getSource())
    }

}
