/*
 * Every five seconds, asks the live decision service for the user count level and records it as
 * text under acu_num_level in AcuStatistics.levelMap, writing 0 when no result or value comes
 * back.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService

suspend fun runImDowngradeSubscribe() {
    TraceSection.begin("IMDowngradeTask@1c19.subscribe\$2")
    // There is no exit condition; the loop ends only if a call inside it throws.
    while (true) {
        DelayHelper.delay(5000L)
        val resultV2 = ServiceLocator.getService(ILiveDecisionService::class.java)
            .createDecisionResult(
                DecisionType.DEFAULT,
                DecisionGroup.EPI.getGroupName(),
                "user_count_level"
            )
        LiveLogger.info(
            "IMDowngradeTask",
            "userCountLevel: $resultV2"
        )
        val map = AcuStatistics.levelMap
        val `object` = resultV2?.value ?: 0
        map.put("acu_num_level", `object`.toString())
    }
}
