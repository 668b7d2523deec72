/*
 * Handles one prediction result for a conversation id. It may report timing metrics once per id,
 * and when the score under key "1" reaches the configured threshold it triggers a preload for that
 * conversation and records it in the monitor's shared sets. Monitoring and preloading are gated by
 * separate toggles, so either can run without the other.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.resourcemanage.monitor.DMResourceManagementAiServiceMonitor
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService

class PredictResultCallback(
    private val sceneName: String,
) : ResultCallback {

    override fun onResult(result: CloudResult?) {
        val result2 = result?.scores?.get("1")
        val errorCode = result?.code?.toString() ?: "no_result"
        val time = System.currentTimeMillis()
        if (AiMonitorToggle.isAiMonitorEnabled()) {
            val aiMonitor = DMResourceManagementAiServiceMonitor
            // Only the first result per key is reported
            if (aiMonitor.discardedKeys.value.get(sceneName) == null) {

                // Storing the result time both marks the id as handled and supplies the end point:
                // with a report time of 1000, first-seen 1200 and result 1500, the event carries
                // durations 200, 300 and 500.
                aiMonitor.discardedKeys.value.put(sceneName, time)
                val value =
                    aiMonitor.reportTimes.value.get(sceneName)
                val value2 =
                    aiMonitor.firstSeenTimes.value.get(sceneName)
                val value3 =
                    aiMonitor.discardedKeys.value.get(sceneName)
                // The event is sent only if both earlier timestamps exist for this id; otherwise
                // the id is still marked and is never reported.
                if (value != null && value2 != null && value3 != null) {
                    MonitorReportHelper.prepare()
                    EventTracker.trackEventAll(
                        "dm_predict_performance_monitor",
                        mapOf(
                            "error_code" to errorCode,
                            "dynamic_feature_ready_duration" to (value2 - value).toString(),
                            "prediction_duration" to (value3 - value2).toString(),
                            "total_duration" to (value3 - value).toString()
                        )
                    )
                }
            }
        }
        // A null result or a missing score skips preloading.
        if (result2 != null && result2 >= ClientAiConfigProvider.config().scoreThreshold) {
            if (AiMonitorToggle.isPredictEnabled()) {
                (pluggableSpi(IDMResourceManagementService::class.java) as DMResourceService?)?.onPreload(
                    PredictScene.PREDICT_ENTER_CHAT,
                    ClientAiConfigProvider.config().scene ?: "",
                    sceneName
                )
                DMResourceManagementAiServiceMonitor.eventBuilder?.putExtra(
                    "enter_chat_predict_with_ai_v1",
                    sceneName
                )

                DMResourceManagementAiServiceMonitor.cachedKeys.value.add(sceneName)
                // When this gate is on, the id is also added to the sink set of every scenario
                // monitor whose key set contains it.
                if (ScenarioMonitorGate.isEnabled()) {
                    DMResourceManagementAiServiceMonitor.allScenarioMonitors().values.forEach { monitor ->
                        if (monitor.keySet.value.contains(sceneName)) {
                            monitor.sinkSet.value.add(sceneName)
                        }
                    }
                }
            }
        }
    }
}
