/*
 * After a delay, logs a gamepad attribution trace event and may send a click attribution report
 * built from the host's common data and threshold. execute is a suspend function, so it must run
 * inside a coroutine. TraceLogger.begin and end bracket the whole body.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.game.model.ReportThreshold
import org.json.JSONObject

// Waits for the given delay, then reports the click-through attribution.
internal class ClickAttributionTimerTask(
    private val delay: Int,
    private val threshold: ReportThreshold,
    private val hostInfo: GameDetailMixPageHost,
) {
    suspend fun execute() {
        TraceLogger.begin("GameDetailMixPageHost@9f5f.startClickAttributionTimer$1")
        DelayHelper2.delay(delay.toLong())

        val payload =
            JSONObject().apply {
                put("scene", hostInfo.sceneType)
                put("enter_from", MixDataHelper.getDataString(hostInfo.commonData, "enter_from"))
                put("item_id", MixDataHelper.getDataString(hostInfo.commonData, "item_id"))
                put("game_id", MixDataHelper.getDataString(hostInfo.commonData, "game_id"))
                // The report's creator_id value is read from the host's "author_id" field.
                put("creator_id", MixDataHelper.getDataString(hostInfo.commonData, "author_id"))
                put("task_id", MixDataHelper.getDataString(hostInfo.commonData, "task_id"))
                // The same clickThresholdDuration also goes into the event below.
                put("threshold_duration", threshold.clickThresholdDuration)
            }
        val event = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace")
        event.putValue("trigger_report", "step")
        event.putValue("evta", "type")
        event.putValue(4, "touch_point")
        event.putValue(threshold.clickThresholdDuration, "threshold_duration")
        event.putOrgJsonObject(hostInfo.buildLogParams())
        event.logger()
        val service: IGamePartnershipService? = ServiceLocator26.getService(IGamePartnershipService::class.java)
        // A null service or a null task panel skips only the report; the trace event above has
        // already been logged.
        if (service?.getGameTaskPanel() != null) {
            GamePartnershipNavigator.sendAttributionReport(4, 2, payload)
        }
        TraceLogger.end("GameDetailMixPageHost@9f5f.startClickAttributionTimer$1")
    }
}
