/*
 * Runs a feed anchor for game-partnership items. On prepare it preloads and prefetches the game
 * detail page, reports publisher-task and ad show events, and may start delayed attribution
 * timers. On click it reports an ad click and opens either the live game detail page or a Lynx
 * view built from the anchor schema. Each entry point first fills the event params through
 * GameAdReporter, then reads the shared aweme and commonStruct. The liveOpened flag and the two
 * timer jobs connect onPrepare to onAwemeChanged, which cancels pending timers and releases the
 * preload.
 */
package app.ui

import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getPromoteAdTypeForReport
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameLivePartnershipPoiAnchor : AnchorBaseDelegate() {

    /**
     * Set to true in onPrepare once a webcast_game_detail page has been preloaded, and read by
     * onAwemeChanged to decide whether to release it; no code here sets it back to false.
     */
    var liveOpened: Boolean = false
    /**
     * Holds the pending delayed view "stay" report; each new start cancels the previous job first,
     * so at most one view timer is pending per anchor instance.
     */
    var viewReportJob: Job? = null
    /**
     * Works like viewReportJob, but for the delayed click ("evta") report.
     */
    var clickReportJob: Job? = null

    override fun onPrepare(ep: EventParams) {
        GamePartnershipServiceHolder.service?.setKeyword(aweme?.aid ?: "")
        GameAdReporter.reportGameAd(ep, commonStruct, aweme)

        val schema = commonStruct?.schema ?: ""
        val uri = UriProtector.parse(schema)
        // Only schemas whose host contains webcast_game_detail are preloaded; the copied URI adds
        // scene=2 before it is passed to preloadGameDetail.
        if (uri.host?.contains("webcast_game_detail") == true) {
            val builder = uri.buildUpon()
            builder.appendQueryParameter("scene", "2")

            val bundle = mapOf(
                "anchor_extra" to (commonStruct?.extra.toString()),
                "group_id" to (aweme?.groupId.toString()),
                "anchor_type" to type().toString(),
                "author_id" to getAuthorUid(aweme),
                "request_id" to aweme.requestId,
                "enter_from" to pageContext.sessionId
            )
            pluggableSpi(ILiveOuterService::class.java)?.gameService()?.preloadGameDetail(builder.build().toString(), bundle)
            liveOpened = true
        }

        commonStruct?.schema?.let { pluggableSpi(ILiveOuterService::class.java)?.gameService()?.prefetchSchema(it) }
        pluggableSpi(ILiveOuterService::class.java)?.gameService()?.onAnchorShow()

        val currAweme = aweme
        currAweme?.let { item ->
            val curAuthorId = (AccountServiceProxy.userService() as UserService).curUserId ?: ""
            val uploaderId = getAuthorUid(item)
            val numHybridGameId = item.contentModel?.standardBusinessModel?.gamePartnership?.publisherTaskId ?: -1L
            // Reports only when the item has a positive publisher task id and the viewer is not
            // the uploader; a missing id falls back to -1, so the report is skipped.
            if (numHybridGameId > 0L && curAuthorId != uploaderId) {
                val gameId = item.aid
                val deviceId = DeviceIdHolder.getDeviceId()
                val playUrl = pageContext.musicUrl
                val trackUrlModel = item.getPromoteAdTypeForReport()
                val clickTimeStamp = System.currentTimeMillis()
                pluggableSpi(ILiveOuterService::class.java)?.reportPublisherTask(
                    gameId ?: "",
                    curAuthorId,
                    trackUrlModel,
                    clickTimeStamp,
                    deviceId,
                    playUrl ?: ""
                )
            }
        }

        // Starts the view / click attribution timers configured for touch point 2
        if (GameAttributionSettings.isEnabled()) {
            val gamePartnership = currAweme.contentModel?.standardBusinessModel?.gamePartnership
            val attrInfo = gamePartnership?.gameAttrInfo
            if (gamePartnership != null && attrInfo != null) {
                // Only thresholds for touch point 2 start timers here; entries for other touch
                // points are ignored.
                attrInfo.reportThreshold.forEach { threshold ->
                    if (threshold.attrTouchPoint == 2) {
                        // A null or negative view duration disables the view timer, while 0 is
                        // allowed and makes the stay event fire almost at once.
                        if (threshold.enableViewReport && threshold.viewThresholdDuration != null && threshold.viewThresholdDuration!! >= 0) {
                            pluggableSpi(ILiveOuterService::class.java)?.gameService()?.also { live ->
                                live.reportTraceJsBridgeEvent(JSONObject().apply {
                                    put("type", "vta")
                                    put("step", "begin")
                                    put("touch_point", 2)
                                    put("enter_from", enterFrom)
                                    put("item_id", currAweme.aid ?: "")
                                    put("game_id", gamePartnership.gameId.toString())
                                    put("creator_id", getAuthorUid(currAweme))
                                    put("task_id", gamePartnership.publisherTaskId.toString())
                                    put("threshold_duration", threshold.viewThresholdDuration!!)
                                })
                            }
                            // Converts seconds to milliseconds, so a threshold of 3 gives a 3000
                            // ms delay before the stay event.
                            val delayMs = threshold.viewThresholdDuration!! * 1000
                            // Cancelling first means a repeated onPrepare restarts the timer
                            // instead of queuing a second stay report.
                            viewReportJob?.cancel()
                            // The game id for the stay event comes from the game_id query value of
                            // the anchor schema, read before launch, not from
                            // gamePartnership.gameId as in the begin event.
                            val schemaGameId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                UriProtector.parse(commonStruct?.schema ?: ""),
                                "game_id"
                            )
                            // The job runs in its own IO scope, so only the cancel calls here and
                            // in onAwemeChanged stop it before the delay ends.
                            viewReportJob = CoroutineScope(Dispatchers.IO).launch {
                                delay(delayMs.toLong())
                                pluggableSpi(ILiveOuterService::class.java)?.gameService()?.also { live ->
                                    live.reportTraceJsBridgeEvent(JSONObject().apply {
                                        put("type", "vta")
                                        put("step", "stay")
                                        put("touch_point", 2)
                                        put("enter_from", enterFrom)
                                        // aweme is read when the timer fires, so the item id
                                        // reflects the current item at that moment rather than the
                                        // captured currAweme.
                                        put("item_id", aweme?.aid ?: "")
                                        put("game_id", schemaGameId ?: "")
                                        put("threshold_duration", threshold.viewThresholdDuration)
                                    })
                                }
                            }
                        }
                        // Mirrors the view timer with type "evta" and clickThresholdDuration; its
                        // stay event carries no game_id.
                        if (threshold.enableClickReport && threshold.clickThresholdDuration != null && threshold.clickThresholdDuration!! >= 0) {
                            pluggableSpi(ILiveOuterService::class.java)?.gameService()?.also { live ->
                                live.reportTraceJsBridgeEvent(JSONObject().apply {
                                    put("type", "evta")
                                    put("step", "begin")
                                    put("touch_point", 2)
                                    put("enter_from", enterFrom)
                                    put("item_id", currAweme.aid ?: "")
                                    put("game_id", gamePartnership.gameId.toString())
                                    put("creator_id", getAuthorUid(currAweme))
                                    put("task_id", gamePartnership.publisherTaskId.toString())
                                    put("threshold_duration", threshold.clickThresholdDuration!!)
                                })
                            }
                            val delayMs = threshold.clickThresholdDuration!! * 1000
                            clickReportJob?.cancel()
                            clickReportJob = CoroutineScope(Dispatchers.IO).launch {
                                delay(delayMs.toLong())
                                pluggableSpi(ILiveOuterService::class.java)?.gameService()?.also { live ->
                                    live.reportTraceJsBridgeEvent(JSONObject().apply {
                                        put("type", "evta")
                                        put("step", "stay")
                                        put("touch_point", 2)
                                        put("enter_from", enterFrom)
                                        put("item_id", aweme?.aid ?: "")
                                        put("threshold_duration", threshold.clickThresholdDuration)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }

        // Ad traffic uses its own raw ad, while pseudo ads are converted with AdUtils.toRawAd
        // before the othershow event is sent.
        if (currAweme.isAdTraffic() || currAweme.isPseudoAd()) {
            val rawAd = if (currAweme.isAdTraffic()) currAweme.awemeRawAd else AdUtils.toRawAd(currAweme)
            val builder = AdEventFactory.create("draw_ad", "othershow", rawAd)
            builder.appendParam("game_anchor", "refer")
            builder.send()
        }

        // The base class prepare runs after all reports and timers have been set up.
        super.onPrepare(ep)
    }

    /**
     * Re-fills the params from GameAdReporter before applyParams, so each update sees fresh anchor
     * values.
     */
    override fun fillAndUpdate(ep: EventParams) {
        GameAdReporter.reportGameAd(ep, commonStruct, aweme)
        applyParams(ep)
    }

    /**
     * The lambdas read the map when they are called, and the map comes from a fresh EventParams
     * filled only by GameAdReporter.
     */
    override fun buildAnchorParams(): AnchorMobConfig {
        val ep = EventParams()
        GameAdReporter.reportGameAd(ep, commonStruct, aweme)
        val map = ep.params
        return AnchorMobConfig(
            { map["enter_from"] },
            { map["previous_page"] },
            { map["at_from"] }
        )
    }

    override fun onAnchorClick(view: View, ep: EventParams) {
        GamePartnershipServiceHolder.service?.updateQuery(aweme?.aid ?: "")
        GameAdReporter.reportGameAd(ep, commonStruct, aweme)
        applyParamsWithFlags(ep, true, true)

        val schema = commonStruct?.schema ?: ""
        val uri = UriProtector.parse(schema)
        val host = uri.host
        // Decides further down between opening the live detail page and the Lynx fallback.
        val isLiveDetailPage = host?.contains("webcast_game_detail") == true

        val activity = pageContext.activity
        val builder = uri.buildUpon()
        // Only the live detail path uses these added use_spark=1 and scene=2 parameters; the Lynx
        // fallback uses the original schema.
        builder.appendQueryParameter("use_spark", "1")
        builder.appendQueryParameter("scene", "2")

        // Click reporting for ads follows the same raw-ad choice as the othershow event in
        // onPrepare.
        if (aweme.isAdTraffic() || aweme.isPseudoAd()) {
            val rawAd = if (aweme.isAdTraffic()) aweme.awemeRawAd else AdUtils.toRawAd(aweme)
            val builder = AdEventFactory.create("draw_ad", "click", rawAd)
            builder.appendParam("game_anchor", "refer")
            builder.send()
        }

        // The live detail page is opened through the live service, and the early return skips the
        // Lynx fallback.
        if (isLiveDetailPage) {
            val bundle = mapOf(
                "anchor_extra" to (commonStruct?.extra.toString()),
                "group_id" to (aweme.groupId ?: ""),
                "anchor_type" to type().toString(),
                "author_id" to getAuthorUid(aweme),
                "request_id" to aweme.requestId,
                "enter_from" to pageContext.sessionId
            )
            pluggableSpi(ILiveOuterService::class.java)?.gameService()?.openGameDetail(liveSessionId, builder.toString(), bundle, true)
            return
        }

        // Reached only when the schema host does not contain webcast_game_detail; the raw schema
        // string is handed to the SparkContext.
        LynxViewFactory.create(
            activity,
            SparkContext().also { context -> context.LJJLIIIJL(schema) }
        ).show()
    }

    override fun filterAnchors(anchors: MutableList<AnchorCommonStruct>): AnchorResult {
        try {
            // Filtering applies only when the item's first anchor is the game live partner type;
            // otherwise the list goes straight to the base filter.
            aweme?.anchors?.firstOrNull()?.also { head ->
                if (head.type == AnchorType2.GAME_LIVE_PARTNER_ANCHOR.TYPE) {
                    val gameAnchors = anchors.filter { anchor -> anchor.type == AnchorType2.GAME_LIVE_PARTNER_ANCHOR.TYPE }
                    // With no matching anchors in the incoming list there is nothing for this
                    // anchor to show, so NOT_FOUND is returned before the base filter runs.
                    if (gameAnchors.isEmpty()) return AnchorResult.NOT_FOUND

                    // Either check alone removes every game anchor; both may run, and the second
                    // removal then finds nothing left to remove.
                    if (GameLiveAnchorFilter.shouldRemove(head, aweme, pageContext)) {
                        anchors.removeAll(gameAnchors)
                    }

                    if (!GameCtrFeatureChecker.checkCtrFeature(head, aweme)) {
                        anchors.removeAll(gameAnchors)
                    }
                }
            }
            return super.filterAnchors(anchors)
        } catch (e: Exception) {
            // Any exception from the checks is logged and the list, possibly already trimmed,
            // still goes through the base filter.
            IncentiveLogger.logError("GameLivePartnershipPoiAnchorMaker", e.toString(), null)
            return super.filterAnchors(anchors)
        }
    }

    /**
     * Returns a new instance with its own liveOpened flag and no timer jobs, rather than copying
     * this one's state.
     */
    override fun clone(): AnchorItem = GameLivePartnershipPoiAnchor()

    override fun type(): Int = AnchorType2.GAME_LIVE_PARTNER_ANCHOR.TYPE

    override fun onAwemeChanged(mAweme: Aweme?) {
        // Stop pending attribution timers when the item changes
        if (GameAttributionSettings.isEnabled()) {
            // Pending stay reports are dropped only while the attribution setting is enabled;
            // otherwise running jobs keep going.
            viewReportJob?.cancel()
            viewReportJob = null
            clickReportJob?.cancel()
            clickReportJob = null
        }

        // A null item stops here, after the timers are cancelled but before any preload release.
        mAweme ?: return
        if (liveOpened) {
            // The preload is released using the id of the item passed in, and only if a preload
            // was started earlier.
            pluggableSpi(ILiveOuterService::class.java)?.gameService()?.releasePreload(mAweme.aid ?: "")
        }
    }
}
