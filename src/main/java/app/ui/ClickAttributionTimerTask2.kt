/*
 * Waits a given delay, then sends the click-attribution reports for one anchor through the game
 * attribution reporter from ILiveOuterService. It first logs a "trigger_report" event and then
 * calls reportAttribution. Both payloads share the item, game, creator, task and threshold fields,
 * and the attribution payload also adds log_extra. run suspends, so it must be called from a
 * coroutine.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.GameAttrReportThreshold
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import org.json.JSONObject

/**
 * delayMillis is in milliseconds and is widened to Long for the wait. threshold supplies the click
 * duration that both payloads report.
 */
class ClickAttributionTimerTask2(
    private val delayMillis: Int,
    private val anchor: GameLivePartnershipPoiAnchor,
    private val threshold: GameAttrReportThreshold
) {
    suspend fun run() {
        TraceLogger.begin("GameLivePartnershipPoiAnchorMaker@fbd6.startClickAttributionTimer\$1")
        // The aweme, schema and game id are read only after this wait, so the reports reflect the
        // anchor's state when the timer fires.
        DelayHelper2.delay(delayMillis.toLong())
        val aweme = anchor.findAweme()
        // A missing anchor struct or schema becomes an empty string before parsing, and game_id is
        // then read as a query parameter of that schema.
        val schema = anchor.anchorStruct?.schema ?: ""
        val id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(schema),
            "game_id"
        )
        // If the service or its reporter is unavailable, the ?. chain skips the event and raises
        // no error.
        pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.logEvent(
            JSONObject().apply {
                put("type", "evta")
                put("step", "trigger_report")
                put("touch_point", 2)
                put(
                    "enter_from",
                    anchor.enterFrom()
                )
                put("item_id", aweme.aid ?: "")
                put("game_id", id.toString())
                put("creator_id", aweme.getAuthorUid())
                val gamePartnership = aweme.contentModel?.standardBusinessModel?.gamePartnership
                // task_id is an empty string when the aweme has no game partnership.
                put(
                    "task_id",
                    if (gamePartnership != null) ReportValues.of(gamePartnership.publisherTaskId) else ""
                )
                put("threshold_duration", threshold.clickThresholdDuration)
            },
        )
        // The first argument matches touch_point 2 in the logged event. In PageSelectionHandler, a
        // second argument of 2 marks click attribution.
        pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.reportAttribution(
            2,
            2,
            JSONObject().apply {
                put("enter_from", anchor.enterFrom())
                put("item_id", aweme.aid ?: "")
                put("game_id", id ?: "")
                put("creator_id", aweme.getAuthorUid())
                val gamePartnership = aweme.contentModel?.standardBusinessModel?.gamePartnership
                put(
                    "task_id",
                    if (gamePartnership != null) ReportValues.of(gamePartnership.publisherTaskId) else "",
                )
                put("threshold_duration", threshold.clickThresholdDuration)
                put("log_extra", anchor.logExtra)
            },
        )
        // Closes the trace opened at the start. It is reached only if nothing above throws.
        TraceLogger.end("GameLivePartnershipPoiAnchorMaker@fbd6.startClickAttributionTimer\$1")
    }
}
