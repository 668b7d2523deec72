package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget

/**
 * Runs once per stream pull result. It gathers room, device and feature data and reports a
 * "stream_pull" decision.
 */
class PreviewPullStreamCallback(
    private val startUptimeRef: app.ui.ElapsedTime,
    private val widget: LivePreviewPlayerWidget,
    private val isP95: kotlin.Int,
    private val strategyStartRef: app.ui.ElapsedTime,
    private val enterTime: kotlin.Long
) : kotlin.jvm.functions.Function1<ExtrasHolder, kotlin.Unit> {
    override fun invoke(result: ExtrasHolder) {
        // Time at which the stream pull result arrived
        val callbackUptime = SystemClock.uptimeMillis()

        // Extract cost type
        val costTypeRef = app.ui.IntHolder()
        // Null or non-Int data becomes -1. toFlagInt treats -1 as an unknown cost type.
        costTypeRef.element = (result.data as? Int) ?: -1

        // Extract traffic tag (e.g., "highTraffic")
        val trafficTag = result.extraMap?.get("traffic_tag")

        // Log callback result and duration
        val durationMs = callbackUptime - startUptimeRef.element
        // Duration runs from startUptimeRef to the arrival of this callback, so feature collection
        // below does not count toward it.
        log(
            "previewPullStreamSyncUseNewModel",
            "result: ${trafficTag}   ${costTypeRef.element}  ,duration:$durationMs"
        )

        // Build strategy definition
        val strategyDef = TriggerDefinitionBuilder().apply {
            sceneType = DecisionScope.APP
        }.build()

        // Was strategy p95 enabled
        val isP95Flag = isP95
        // Cost type from the pull result
        val costType = costTypeRef.element
        // Strategy start uptime
        val strategyStartTime = strategyStartRef.element

        // Helper to map cost type and traffic tag to integer representation
        fun toFlagInt(costType: kotlin.Int, flag: kotlin.Any?, positiveValue: kotlin.String): kotlin.Int =
            if (costType == -1) -1 else if (flag == positiveValue) 1 else 0

        // Build extra map for reporting
        val extraMap = hashMapOf<kotlin.String, kotlin.Any?>().apply {
            // Whether the user is rich (pass consume)
            this["is_rich"] = if (widget.feedItemState?.let { LiveRoomUtils.hasConsumePass(it) } == true) 1 else 0
            // Whether the room is hot (fan ticket pass)
            this["is_hot"] = if (widget.feedItemState?.let { LiveRoomUtils.hasFanTicketPass(it) } == true) 1 else 0
            // Current room id
            this["room_id"] = widget.feedItemState?.liveRoom?.id
            // Request id of current aweme
            this["request_id"] = widget.feedItemState?.currentAweme?.requestId
            // Extra feature map for sorting
            val featureMap: kotlin.Any? = ServiceLocator26.get(com.bytedance.android.livestrategy.ILiveFeatureCenterService::class.java)?.getFeature(
                FeatureCenterScope.DEFAULT, "feed_service_sort",
                kotlin.text.buildString { append(widget.feedItemState?.currentAweme?.requestId); append('-'); append(widget.feedItemState?.liveRoom?.id) }
            )?.featureMap
            // Feature-center entries are copied after is_rich through request_id, so a feature key
            // with one of those names overwrites it. The keys set below (traffic_tag onward)
            // overwrite any feature of the same name.
            if (featureMap is kotlin.collections.Map<*, *>) {
                (featureMap as kotlin.collections.Map<kotlin.String, kotlin.Any?>).forEach { (k, v) ->
                    this[k] = v
                }
            }
            this["traffic_tag"] = trafficTag
            this["is_p95"] = isP95Flag
            // For example, costType 2 with tag "highTraffic" gives 1, and any other tag gives 0. A
            // costType of -1 gives -1 whatever the tag.
            this["is_high"] = toFlagInt(costType, trafficTag, "highTraffic")
            this["cost_type"] = costType
            val preVideoFeature = com.ttkmedia.datacenter.api.featurecenter.VCFeatureCenterManager.getInstance().getVideoFeatureFromNative(widget.feedItemState?.previousAweme?.aid, "", 3501)
            this["pre_duration"] = preVideoFeature
            val weibullModel = com.ttkmedia.datacenter.api.featurecenter.VCFeatureCenterManager.getInstance().getVideoFeatureFromNative(widget.feedItemState?.previousAweme?.aid, "", 3503)
            // The weibull key is only added when the feature is non-null, while pre_duration is
            // stored even when null.
            weibullModel?.let {
                this["weibull"] = it
            }
            // -1 when there is no previous item or it has no video.
            this["video_duration"] = widget.feedItemState?.previousAweme?.video?.duration ?: -1
            this["video_index"] = widget.feedItemState?.positionInFeed
            //cpu
            this["cpu_speed"] = TaskScheduler2.cpuStats().speed
            this["cpu_rate"] = TaskScheduler2.cpuStats().rate
            //tempreture
            this["thermal_value"] = (if (DebugSwitch2.isEnabled()) ThermalInfo() else
                MonitorRegistry.get(ResourceType2.Temperature, null) as ThermalInfo?
                ?: ThermalInfo()).value
            // Time elapsed since the strategy started
            this["strategy_time"] = SystemClock.uptimeMillis() - strategyStartTime
        }

        // The listener receives the same strategyStartRef and costTypeRef objects used here, not
        // their current values.
        val extraHolder = PreviewExtraHolder()
        extraHolder.extras = extraMap
        // Forward the decision to the live decision service
        ServiceLocator26.get(com.bytedance.android.live.livedecision.ILiveDecisionService::class.java).reportDecision(app.ui.StreamPullListener(
            widget,
            strategyStartRef,
            enterTime,
            durationMs,
            isP95Flag,
            costTypeRef,
            trafficTag
        ), strategyDef, extraHolder, "stream_pull")
    }
}
