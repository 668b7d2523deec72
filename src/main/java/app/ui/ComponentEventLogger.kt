/*
 * Builds and sends three analytics events for notify components: avoid, consume and show. Each
 * event comes from LiveEventFactory, is filled by the shared addCommonParams step, then gets its
 * own fields before send(). addCommonParams reads the NotifyInfo getters, the optional
 * LiveNotifyContext hooks and the DataChannel, and each public method then appends the caller's
 * extras and its own counters. Several counters are written under keys that differ from the getter
 * names, so what a key holds depends on what the NotifyInfo implementation returns.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveAutoTerminateSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

object ComponentEventLogger {

    private const val DEFAULT_VALUE = 0

    /**
     * 添加公共参数到EventBuilder
     */
    private fun addCommonParams(
        log: EventLogBuilder,
        dataChannel: DataChannel?,
        config: LiveNotifyContext?,
        notifyInfo: NotifyInfo
    ) {
        // Anchor is checked first, so an anchor who is also admin logs as "anchor", and a null
        // dataChannel falls through to "viewer".
        val userType = when {
            dataChannel?.isAnchor() == true -> "anchor"
            dataChannel?.cd0(RoomUserChannel::class.java)?.userAttr?.isAdmin == true -> "admin"
            else -> "viewer"
        }

        // putValue takes the value first and the key second, and booleans are written as "1" or
        // "0". For ComponentState4, duration_from_issue_ms is wall-clock time since enterTime and
        // duration_from_enter_ms is uptime since its LiveNotifyContext was built.
        log.putValue(userType,"user_type")
            .putValue(notifyInfo.enterTime,"issue_timestamp")
            .putValue(notifyInfo.activeTime,"duration_from_issue_ms")
            .putValue(notifyInfo.lastActiveDuration,"duration_from_enter_ms")
            .putValue(notifyInfo.featureLabel,"notify_type")
            .putValue(notifyInfo.bizName,"component_type")
            .putValue(notifyInfo.businessName,"business_type")
            .putValue(notifyInfo.subBusinessName,"sub_business_type")
            .putValue(notifyInfo.sceneKey,"component_id")
            .putValue(notifyInfo.consumeType.key,"consume_type")
            .putValue(if (notifyInfo.isConsumeRepeatable) "1" else "0","is_consume_repeatable")
            .putAllParams(notifyInfo.extras)
            .setDataChannelLogs(dataChannel)

        // Runs after the common fields, so the provider and the callback get a builder that
        // already holds them; with a null config neither hook runs.
        config?.run {
            extraParamsProvider?.invoke(dataChannel, log)
            callback?.let {
                log.putValue(it.getConflictReason(dataChannel), "event_page")
            }
        }

        // Only QuotaFeature implementations add these three fields.
        if(notifyInfo is QuotaFeature) {
            log.putValue(notifyInfo.verticalRange, "effect_type")
                .putValue(notifyInfo.featureName,"info_type")
                .putValue(if (notifyInfo.isFeatureEnabled) "1" else "0","is_timeliness")
        }
    }

    /**
     * 记录组件避让事件 通知
     */
    fun logAvoid(
        dataChannel: DataChannel?,
        config: LiveNotifyContext,
        notifyInfo: NotifyInfo,
        extras: Map<String, String>,
    ) {
        val log = LiveEventFactory.createEvent("livesdk_notify_component_avoid")
        addCommonParams(log, dataChannel, config, notifyInfo)

        // The caller's extras are added after the common fields, before the avoid-specific ones.
        log.putAllParams(extras)
            .putValue(notifyInfo.componentName,"avoid_info")
            .putValue(notifyInfo.sceneName,"avoid_target")
        // A null componentCode leaves avoid_type out, 0 gives "scene" and any other code gives
        // "component". For ComponentState4 this code is ruleLevelOverride and animName is always
        // null, so avoid_reason is never written for it.
        notifyInfo.componentCode?.let {
            log.putValue(if (it == 0) "scene" else "component", "avoid_type")
        }
        notifyInfo.animName?.let {
            log.putValue(it, "avoid_reason")
        }

        // For ComponentState4, avoid_count carries inactiveCount, active_count carries its
        // activeCount field and active_duration_ms carries the length of its last active stretch.
        log.putValue(notifyInfo.activeCount, "avoid_count")
            .putValue(notifyInfo.priority, "active_count")
            .putValue(notifyInfo.startNotifyTime, "active_duration_ms")
            .send()
    }

    /**
     * 记录组件消耗事件 通知
     */
    fun logConsume(
        dataChannel: DataChannel?,
        config: LiveNotifyContext,
        notifyInfo: NotifyInfo,
        consumeMethod: String?,
        conflictList: Set<String>?,
        extras: Map<String, String>
    ) {

        // When the setting is on, an auto-terminate consume returns before any event is built, so
        // nothing is sent for it.
        if(LiveNotifyLogRemoveAutoTerminateSetting.enable() && consumeMethod == RouteMode.AUTO_TERMINATE.key) return

        val log = LiveEventFactory.createEvent("livesdk_notify_component_consumed")
        addCommonParams(log, dataChannel, config, notifyInfo)

        log.putAllParams(extras)
            .putValue(consumeMethod,"consume_method")
            .putValue(notifyInfo.activeCount,"avoid_count")
            .putValue(notifyInfo.priority,"active_count")
            .putValue(notifyInfo.inactiveCount, "recover_count")
            .putValue(notifyInfo.recoverCount, "route_count")
            .putValue(notifyInfo.readyTime, "total_avoid_duration_ms")
            .putValue(notifyInfo.activeDuration, "total_active_duration_ms")
            .putValue(notifyInfo.lastInactiveDuration,"avoid_duration_ms")
            .putValue(notifyInfo.consumeTime,"issue_receive_duration_ms")
            .putValue(notifyInfo.inactiveTime,"receive_ready_duration_ms")
        // A null or empty set leaves control_reason out; {"a","b"} is written as "a,b" in the
        // set's iteration order.
        if(!conflictList.isNullOrEmpty()) {
            log.putValue(conflictList?.joinToString(","),"control_reason")
        }
        log.send()
    }

    /**
     * 记录组件展示事件 通知
     */
    fun logShow(
        dataChannel: DataChannel?,
        config: LiveNotifyContext,
        notifyInfo: NotifyInfo,
        extras: Map<String, String>,
    ) {
        val log = LiveEventFactory.createEvent("livesdk_notify_component_show")
        addCommonParams(log, dataChannel, config, notifyInfo)

        // is_avoid_recovery is "1" when isTimely is true, which for ComponentState4 is its
        // isSuspended flag.
        log.putAllParams(extras)
            .putValue(notifyInfo.activeCount,"avoid_count")
            .putValue(notifyInfo.priority,"active_count")
            .putValue(notifyInfo.lastInactiveDuration,"avoid_duration_ms")
            .putValue(if(notifyInfo.isTimely) "1" else "0","is_avoid_recovery")
            .send()
    }
}
