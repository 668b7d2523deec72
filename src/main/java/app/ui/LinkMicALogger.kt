/*
 * Singleton that writes link-mic log lines to Logger26 and may also forward them as LogEvent2
 * records, on a background thread, through LogRunnable. Each level method formats a decorated tag
 * and message for Logger26 first, then hands the raw arguments to log. log forwards only when the
 * remote setting is on and the tag passes the allow and block lists in LinkMicALogToAppLogRegular.
 * The mutable context fields are shared state that LinkMicLoggerContextUpdater writes, and log
 * reads isAnchorRole and linkMicId to choose a role when no request context is given.
 */
package app.ui

import app.lambda.LogRunnable

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicALogToAppLogRegular
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicALogToAppLogSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext

import org.json.JSONObject

object LinkMicALogger {
    /**
     * These context fields start empty or false and keep those values until
     * LinkMicLoggerContextUpdater runs. They are plain vars, so later writes replace earlier ones.
     */
    var channelId: String = ""
    var linkMicId = ""
    var roomId = ""
    var role = ""
    var scene = ""
    var rustSdkVersion = ""
    var isAnchorRole = false
    /**
     * Both ids are read once, when the object is first initialised, and are not refreshed
     * afterwards.
     */
    val appId = ServiceLocator26.LIZJ(IHostAppContext::class.java).appId()
    val liveId = ServiceLocator26.LIZJ(IHostAppContext::class.java).liveId()
    var extraInfo: String = ""

    @StrategyMarker
    fun d(tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        // When map is null the params part prints "null". The ", extra: …" suffix appears only
        // when extra is non-null.
        Logger26.d(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        // log receives the original tag and message, not the decorated ones, so its filter lists
        // match the caller's own tag.
        log(null, "d", tag, message, extra, map)
    }

    fun dWithSource(requestContext: LinkMicRequestContext?, tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.d(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(requestContext, "d", tag, message, extra, map)
    }

    /**
     * Appends "_<event_type>" unless the value is absent, blank or "-". For example, tag "Mic"
     * with event_type "join" becomes "Mic_join", while event_type "-" leaves it as "Mic".
     */
    private fun buildTag(tag: String, map: Map<String, String>?): String {
        var buildTag = tag
        val eventType = map?.get("event_type")
        if (eventType != null &&
            eventType.isNotBlank() &&
            eventType != "-"
            ) {
            buildTag += "_$eventType"
        }
        return buildTag
    }

    /**
     * If the map holds event_id, the message argument is ignored and replaced by "event_id:X,
     * event_detail:Y", where Y prints as null when missing. Without event_id, or with no map,
     * message is returned unchanged.
     */
    private fun buildEventMessage(message: String, map: Map<String, String>?): String {
        return map?.let {
            val event_id = it["event_id"]
            if (event_id != null) {
                val event_detail = it["event_detail"]
                "event_id:$event_id, event_detail:$event_detail"
            } else null
        } ?: message
    }

    @StrategyMarker
    fun e(tag: String, message: String) {
        e(tag, message, null, null)
    }

    @StrategyMarker
    fun e(tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.e(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(null, "e", tag, message, extra, map)
    }

    fun eWithSource(requestContext: LinkMicRequestContext?, tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.e(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(requestContext, "e", tag, message, extra, map)
    }

    @StrategyMarker
    fun i(tag: String, message: String) {
        i(tag, message, extra = null)
    }

    @StrategyMarker
    fun i(tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.i(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(null, "i", tag, message, extra, map)
    }

    fun iWithSource(requestContext: LinkMicRequestContext?, tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.i(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(requestContext, "i", tag, message, extra, map)
    }

    @StrategyMarker
    fun w(tag: String, message: String) {
        w(tag, message, null, null)
    }

    @StrategyMarker
    fun w(tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.w(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(null, "w", tag, message, extra, map)
    }

    fun wWithSource(requestContext: LinkMicRequestContext?, tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.w(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(requestContext, "w", tag, message, extra, map)
    }

    fun vWithDefaults(tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        Logger26.v(buildTag(tag, map), "${buildEventMessage(message, map)}, params:${map?.map { JSONObject(
            map) }}${ extra?.let { ", extra: $it"} ?: ""}")
        log(null, "v", tag, message, extra, map)
    }

    /**
     * Checks run in this order: setting enabled, whitelist shortcut, level, role, block list,
     * module. Any failed check drops the event silently, so nothing is posted.
     */
    fun log(requestContext: LinkMicRequestContext?, level: String, tag: String, message: String, extra: String? = null, map: Map<String, String>? = null) {
        if (!LinkMicALogToAppLogSetting.enable()) return

        // 在 LinkMicALogToAppLogRegular.whiteList 中的特殊处理
        if (LinkMicALogToAppLogRegular.whiteList.contains(tag)) {
            val index = tag.indexOf("_")
            if (index <= 0) return

            val module = tag.subSequence(0, index).toString()
            val tagInfo = LogEvent2(
                level = level,
                tag = tag,
                module = module,
                message = message,
                extra = extra,
                map = map
            )
            BackgroundThreads.postToBackground(LogRunnable(requestContext, tagInfo, 70))
            return
        }

        // level属于限制范围
        if (!LinkMicALogToAppLogRegular.levelAllowList.contains(level)) {
            return
        }

        // role属于限制范围
        val localRole = requestContext?.getRetryCount()?.let {
            when (it) {
                0 -> LogRole.VIEWER
                1 -> LogRole.GUEST
                2 -> LogRole.ANCHOR
                else -> LogRole.VIEWER
            }
        } ?: if (isAnchorRole || isPreviewPage()) LogRole.ANCHOR else if (linkMicId.isEmpty()) LogRole.VIEWER else LogRole.GUEST
        if (!LinkMicALogToAppLogRegular.roleAllowList.contains(localRole.value)) {
            return
        }

        // tag在黑名单中
        if (LinkMicALogToAppLogRegular.blockList.contains(tag)) {
            return
        }

        // module 不属于限制范围
        var module = tag
        val index = tag.indexOf("_")
        if (index > 0) {
            module = tag.subSequence(0, index).toString()
        }
        if (!LinkMicALogToAppLogRegular.tagModuleAllowList.contains(module)) {
            return
        }

        val tagInfo = LogEvent2(
            level = level,
            tag = tag,
            module = module,
            message = message,
            extra = extra,
            map = map
        )
        // The record is posted with the same LogRunnable arguments as the whitelist path.
        BackgroundThreads.postToBackground(LogRunnable(requestContext, tagInfo, 70))
    }
}
