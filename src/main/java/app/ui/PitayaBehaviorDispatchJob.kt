/*
 * Routes one Pitaya message to the observer registered under its behavior's action id and unique
 * id. It logs the lookup and, on a match, the dispatch.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager
import org.json.JSONObject

/**
 * Pitaya行为消息分发。
 *
 * TraceId: EcUgPitayaManager@a4f0.onMessage$1$2
 *
 * @param message Pitaya消息内容
 * @param timestamp 消息时间戳
 */
internal class PitayaBehaviorDispatchJob(
    private val message: JSONObject,
    private val timestamp: Long,
) {
    fun execute() {
        TraceSection.begin("EcUgPitayaManager@a4f0.onMessage\$1\$2")
        // A message without a behavior object only opens and closes the trace.
        val behavior = message.optJSONObject("behavior")
        if (behavior != null) {
            val actionId = behavior.optString("action_id")
            val params = behavior.optJSONObject("params")
            // optString gives an empty string for a missing key, and the elvis does the same when
            // params is absent, so the lookup pair never holds null.
            val uniqueId =
                params?.optString("unique_id") ?: ""
            // Observers are keyed by the pair, so both the action id and the unique id must match
            // the values used at registration.
            val observer =
                EcUgPitayaManager.pitayaMsgObservers[Pair(actionId, uniqueId)]
            PaymentLogger.log(
                buildString { append("EcUgPitaya observer is ").append(observer) }
            )
            if (observer != null) {
                PaymentLogger.log("observer.onPitayaBehaviorTriggered")
                // params may be null here and is passed on unchanged.
                observer.onEvent(
                    actionId,
                    timestamp,
                    params
                )
                PaymentLogger.logAction({
                    "EcUgPitaya action dispatch actionId:${actionId} uniqueId:${uniqueId} param:${params}"
                })
            }
        }
        TraceSection.end("EcUgPitayaManager@a4f0.onMessage\$1\$2")
    }
}
