package app.ui

import kotlin.jvm.internal.AFwS190S0000000_14

val stageStartTimes = mutableMapOf<ObserverEnv, Long>()

@Suppress("UNCHECKED_CAST")
val displayThresholds = lazy(AFwS190S0000000_14.`get$arr$`(514) as () -> List<Number>)

fun reportOnDeviceScore(scoreSource: String, _score: List<List<*>>) {
    if (_score.isEmpty() || _score.any { it.size != 3  }) return
    val data = mutableMapOf<String, Any?>()
    val lowestArr = (0..2).map { Double.POSITIVE_INFINITY }.toMutableList()
    val counter = (0..2).map { 0 }.toMutableList()
    _score.forEach { score ->
        score.forEachIndexed { index, d ->
            if ((d as Number).toDouble() < lowestArr[index]) lowestArr[index] = d.toDouble()
            if (d.toDouble() > displayThresholds.value[index].toDouble()) counter[index]++
        }
    }

    data["total_cnt"] = _score.size.toString()
    data["priority_cnt"] = counter[0].toString()
    data["potential_paid_cnt"] = counter[1].toString()
    data["collaboration_invites_cnt"] = counter[2].toString()

    data["priority_lowest_score"] = lowestArr[0].toString()
    data["potential_paid_lowest_score"] = lowestArr[1].toString()
    data["collaboration_invites_lowest_score"] = lowestArr[2].toString()
    data["score_source"] = scoreSource
    data["model_scene"] = getPriorityConfig().priorityModelScene
    EventReportEnv.instance.ensureInit()
    EventReporter.onEvent("message_request_on_device_score", data)
}

fun recordStageStart(env: ObserverEnv) {
    if (env in stageStartTimes) return
    stageStartTimes[env] = System.currentTimeMillis()
}

fun reportStageEnd(env: ObserverEnv, success: Boolean, errorDesc: String?) {
    if (env !in stageStartTimes) return
    val endTime = System.currentTimeMillis()
    val startTime = stageStartTimes[env] ?: 0L
    val duration = endTime - startTime
    val state = if (success) env.successResult else env.errorResult

    val data = mutableMapOf<String, Any?>()
    data["scene"] = getPriorityConfig().priorityModelScene
    data["result"] = state.mobValue
    data["duration"] = duration.toString()
    if (!errorDesc.isNullOrEmpty()) {
        data["error_desc"] = errorDesc
    }
    EventReportEnv.instance.ensureInit()
    EventReporter.onEvent("message_request_on_device_inference", data)
}

fun reportKvUpdatePerformance(data: KVUpdatePerformanceData) {
    val data1 = mutableMapOf<String, Any?>()
    data1["update_type"] = data.updateType
    data1["update_size"] = data.updateSize.toString()
    data1["count_cost"] = data.countCost.toString()
    data1["construct_info_cost"] = data.constructInfoCost.toString()
    data1["update_kv_cost"] = data.updateKvCost.toString()
    EventReportEnv.instance.ensureInit()
    EventReporter.onEvent("message_request_update_kv_info_perf", data1)
}
