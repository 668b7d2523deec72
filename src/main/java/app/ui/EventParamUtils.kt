/*
 * Writes shared tracking fields into a TrackEventParams, split between its params map and its
 * error map. putConsistencyParams stores diagnostic flags as 1 or 0 in error, and dupState reads
 * two of those flags back. So the should_drop value written by putPlayParams depends on what
 * putConsistencyParams wrote earlier on the same collector; if nothing was written, both flags are
 * absent and should_drop is 0.
 */
package app.ui

object EventParamUtils {
    // 重复事件的三态表示：无重复 / 当前位重复 / 一致性破坏
    fun dupState(paramsCollector: TrackEventParams): Int {
        return when {
            // is_current_dup is tested first, so when both flags are 1 the state is 1, not 2; a
            // missing key compares unequal to 1 and falls through.
            paramsCollector.error["is_current_dup"] == 1 -> 1
            paramsCollector.error["is_consistency_broken"] == 1 -> 2
            else -> 0
        }
    }

    // 统一：进度相关字段
    fun putProgressParams(paramsCollector: TrackEventParams, produceSize: Int, positionRange: String) {
        // A size of zero or less and a blank range are left out, whereas putGapParams always
        // writes position_range and overwrites any earlier value.
        if (produceSize > 0) paramsCollector.params["view_progress_produce_size"] = produceSize
        if (positionRange.isNotBlank()) paramsCollector.params["position_range"] = positionRange
    }

    // 统一：时间/位置间隔
    fun putGapParams(paramsCollector: TrackEventParams, elapsedGap: Long, positionGap: Long, positionRange: String) {
        paramsCollector.params["elapsed_gap"] = elapsedGap
        paramsCollector.params["elapsed_position_gap"] = positionGap
        paramsCollector.params["position_range"] = positionRange
    }

    // 统一：播放相关字段
    fun putPlayParams(paramsCollector: TrackEventParams, videoLength: Long, playerDuration: Long, playOrder: Int, pageFrom: String, from: String) {
        // The state is read before any field is written, and writing params does not touch the
        // error map that dupState reads.
        val isDup = EventParamUtils.dupState(paramsCollector)
        paramsCollector.params["video_length"] = videoLength
        // Both duration keys get the same playerDuration value.
        paramsCollector.params["duration"] = playerDuration
        paramsCollector.params["player_duration"] = playerDuration
        paramsCollector.params["play_order"] = playOrder
        paramsCollector.params["page_from"] = pageFrom
        if (from.isNotBlank()) paramsCollector.params["from"] = from
        paramsCollector.params["should_drop"] = isDup
    }

    // 统一：一致性诊断字段
    fun putConsistencyParams(
        paramsCollector: TrackEventParams,
        referBits: String,
        orderBits: String,
        currentDup: Boolean = false,
        missingPre: Boolean = false,
        orderError: Boolean = false,
        consistencyBroken: Boolean = false,
        dupEvents: List<String> = emptyList(),
        brokenEvents: List<String> = emptyList(),
        lostEvents: List<String> = emptyList(),
    ) {
        paramsCollector.params["refer_bits"] = referBits
        paramsCollector.params["order_bits"] = orderBits
        paramsCollector.error["is_current_dup"] = if (currentDup) 1 else 0
        paramsCollector.error["is_missing_pre"] = if (missingPre) 1 else 0
        paramsCollector.error["is_order_error"] = if (orderError) 1 else 0
        paramsCollector.error["is_consistency_broken"] = if (consistencyBroken) 1 else 0
        // The dup and broken lists are cut to their first 30 names, while lost events are joined
        // in full; an empty list leaves any earlier value for its key in place.
        if (dupEvents.isNotEmpty()) paramsCollector.error["consistency_dup_events"] = dupEvents.take(30).joinToString(",")
        if (brokenEvents.isNotEmpty()) paramsCollector.error["consistency_broken_events"] = brokenEvents.take(30).joinToString(",")
        if (lostEvents.isNotEmpty()) paramsCollector.error["lost_events"] = lostEvents.joinToString(",")
    }
}
