/*
 * Holds the host's adaptive-performance session state as process-wide mutable fields and turns it
 * into analytics data. recordSessionChange sends one event per transition, then moves the start
 * time, status and level forward. buildStrategyParams reads the same fields to describe the
 * current strategy. For a down session, it also samples recent component animation activity and
 * then resets it.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

object PerformanceState {
    var sessionStartTime: Long = 0L
    var sessionGroupId = 0
    var sessionFromStatus: String? = null
    var currentLevel = 0
    var dataChannelRef: WeakReference<DataChannel>? = null
    val influencedComponents = LinkedHashMap<String, Int>()

    /**
     * An "up" transition to this level is recorded as level 0, as shown in recordSessionChange.
     */
    var topLevel = 1
    /**
     * Grade 1 adds nothing to the status, name list or grade keys. Grade 0 maps to default, and
     * any other value maps to down.
     */
    var effectGrade: Int = 1
    var effectLevelKey = ""
    var effectGradeKey = ""

    @Throws(JSONException::class)
    fun buildStrategyParams(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()

        // Example: status "up" with currentLevel 0 counts as default, but effectGrade 2 still
        // yields "down", because down wins over up.
        if (sessionFromStatus != null || effectGrade != 1) {
            val effectiveStatus = if (sessionFromStatus == "start" || (sessionFromStatus == "up" && currentLevel == 0)) {
                "default"
            } else if (sessionFromStatus == "up") {
                "up"
            } else if (sessionFromStatus == "down") {
                "down"
            } else {
                "default"
            }
            val initStatus = when (effectGrade) {
                0 -> "default"
                1 -> ""
                else -> "down"
            }
            map["livesdk_adaptive_strategy_status"] = if (initStatus == "down" || effectiveStatus == "down") {
                "down"
            } else if (effectiveStatus == "up") {
                "up"
            } else {
                "default"
            }
        }

        // Example: status "down" with effectGrade 0 gives
        // "component_down#effect_resource_default". Status "start" with effectGrade 1 stays blank,
        // so no name list entry is written.
        var curLevel = if (sessionFromStatus == "up" || sessionFromStatus == "down") {
            if (sessionFromStatus == "up" && currentLevel == 0) ""
            else if (sessionFromStatus == "up") "component_up" else "component_down"
        } else ""
        val effectRes = when (effectGrade) {
            0 -> "effect_resource_default"
            1 -> ""
            else -> "effect_resource_down"
        }
        if (curLevel.isBlank() && effectRes.isNotBlank()) {
            curLevel = effectRes
        } else if (curLevel.isNotBlank() && effectRes.isNotBlank()) {
            curLevel = "$curLevel#$effectRes"
        }
        if (curLevel.isNotBlank()) map["livesdk_adaptive_strategy_name_list"] = curLevel

        if (currentLevel > 0) {
            map["livesdk_adaptive_strategy_level_list"] = "{\"component\":$currentLevel"
        }
        if (effectGrade != 1) {
            map["livesdk_adaptive_effect_grade_key_list"] = "$effectGradeKey:${effectLevelKey}}"
        }

        // A component is marked 1 when its last animation time is within 15000 ms of current
        // uptime. Keys from earlier down reports stay in the map with 0 unless they are marked
        // again.
        if (sessionFromStatus == "down") {
            if (SystemClock.uptimeMillis() - LiveHostAutoAdaptiveParams.multiGuestAnimationLastTime < 15000L) {
                influencedComponents["multi_guest"] = 1
            }
            if (SystemClock.uptimeMillis() - LiveHostAutoAdaptiveParams.insertStickerAnimationLastTime < 15000L) {
                influencedComponents["effect_insert"] = 1
            }
            if (SystemClock.uptimeMillis() - LiveHostAutoAdaptiveParams.guideAnimationLastTime < 15000L) {
                influencedComponents["guide_animation"] = 1
            }
            if (SystemClock.uptimeMillis() - LiveHostAutoAdaptiveParams.disableLikeBoomLastTime < 15000L) {
                influencedComponents["like_boom"] = 1
            }
            if (SystemClock.uptimeMillis() - LiveHostAutoAdaptiveParams.disableLikeBottomLastTime < 15000L) {
                influencedComponents["self_like_bottom"] = 1
            }
            if (SystemClock.uptimeMillis() - LiveHostAutoAdaptiveParams.disableLikeAvatarLastTime < 15000L) {
                influencedComponents["self_like_avatar"] = 1
            }
            val jsonObj = JSONObject()
            influencedComponents.forEach { jsonObj.put(it.key, minOf(it.value, 1)) }
            val json = jsonObj.toJson()
            // Values are reset after serialising, so the next down report flags only components
            // seen since this one.
            influencedComponents.forEach { influencedComponents[it.key] = 0 }
            map["influenced_component_list"] = json
        }

        return map
    }

    fun recordSessionChange(
        perfScore: Int, toLevel: Int, sessionStatus: String, componentList: String
    ) {
        // The group id advances when the previous status is null or a status other than start or
        // end that differs from the new one, such as down followed by up. A repeated status stays
        // in the same group.
        if ((sessionFromStatus != "end" && sessionFromStatus != "start")
            && sessionFromStatus != sessionStatus
        ) {
            sessionGroupId++
        }
        // Example: with topLevel 1, an up transition to level 1 is reported and stored as level 0.
        val finalToLevel = if (sessionStatus == "up" && toLevel == topLevel) 0 else toLevel
        val endSessionTime = System.currentTimeMillis()
        LiveEventBuilder.new("livesdk_adaptive_strategy").apply {
            addParam(sessionStartTime, "start_session")
            addParam(endSessionTime, "end_session")
            addParam(sessionGroupId, "session_group_id")
            addParam(sessionFromStatus, "session_from_status")
            addParam(sessionStatus, "session_to_status")
            addParam("live_host_video", "name")
            addParam("live", "scene")
            addParam(perfScore, "perf_score")
            addParam(currentLevel, "from_level")
            addParam(finalToLevel, "to_level")
            addParam(componentList, "component_list")
            send()
        }

        // These are updated only after sending, so the event carries the previous start time,
        // status and level as its "from" values.
        sessionStartTime = endSessionTime
        sessionFromStatus = sessionStatus
        currentLevel = finalToLevel

    }
}
