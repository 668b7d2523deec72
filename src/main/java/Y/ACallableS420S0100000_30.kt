/*
 * Runs one of seventeen small jobs, picked by `id` from 0 to 16, on a `receiver` whose type
 * depends on that id, and returns the job's result to whoever submits the `Callable`. The jobs
 * restart the fade-out of two audio control views, log feed-card events, send age-gate, popup and
 * notification calls through the touch point's network API, read or update topic-guide data,
 * preload ad landing pages, build inbox and notice performance reports as JSON, and assemble a
 * prompt recommendation request. Most branches wrap their work in a `TraceLogger.begin` and `end`
 * pair with the same label. One branch reads and then clears the shared `InAppPushPopup.clickedOk`
 * flag.
 */
package Y

import android.animation.ValueAnimator
import app.ui.ActionLogger4
import app.ui.AudioControlView
import app.ui.AudioControlView2
import app.ui.EventRecord
import app.ui.EventTracker43
import app.ui.FeedConfigHolder2
import app.ui.GsonProviderHolder
import app.ui.InAppPushPopup
import app.ui.InboxV1PerfTracker
import app.ui.IncentiveManagerHolder
import app.ui.IncentiveShareCardHolder
import app.ui.LandPagePreloadHelper
import app.ui.MetaData
import app.ui.PlayEventTracker
import app.ui.PopupItemInfo
import app.ui.SparkPopupDialog2
import app.ui.TopicsGuideStore
import app.ui.TraceLogger
import com.bytedance.android.livesdk.i18n.I18nDbManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.touchpoint.api.model.ActivityTask
import com.bytedance.touchpoint.api.model.AgeGatePopup
import com.bytedance.touchpoint.api.model.PopupReportModel
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.commercialize.model.NativeSiteConfig
import com.ss.android.ugc.aweme.feed.prompt.data.InteractionImpression
import com.ss.android.ugc.aweme.feed.prompt.data.RecommendPromptRequest
import com.ss.android.ugc.aweme.feed.prompt.panel.PromptMainPageFragmentV2
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import java.util.concurrent.Callable
import kotlin.jvm.internal.AwS557S0100000_30
import org.json.JSONObject

/** Runs one of several small background tasks on [receiver]; [id] selects which one. */
open class ACallableS420S0100000_30(@JvmField var receiver: Any?, @JvmField val id: Int) : Callable<Any?> {

    /**
     * Casts `receiver` to the type the chosen branch expects, so a receiver of the wrong type for
     * its id throws `ClassCastException`; any id outside 0..16 returns null without touching the
     * receiver.
     */
    override fun call(): Any? {
        val i = this.id
        val obj = this.receiver
        return when (i) {
            0 -> {
                val handler = obj as AudioControlView.AudioControlHandler
                TraceLogger.begin("AudioControlView\$AudioControlHandler@858e.updateView\$1L")
                // When the reference yields null, the branch skips all view work but still closes
                // the trace and returns null.
                val audioControlView = handler.viewRef.get()
                if (audioControlView != null) {
                    // The `toFloat()` makes the division fractional, so progress 30 with
                    // maxProgress 120 gives 0.25 rather than an integer result of 0.
                    audioControlView.setProgress(handler.progress.toFloat() / handler.maxProgress)
                    // Only a view that is not pinned visible gets a fresh fade-out; a pinned view
                    // just gets its progress updated.
                    if (!audioControlView.keepVisible) {
                        audioControlView.invalidate()
                        val valueAnimator = audioControlView.fadeAnimator
                        if (valueAnimator != null) {
                            // Listeners are removed before `cancel()` because cancelling notifies
                            // them with cancel and end events, and the old listener would
                            // otherwise react to an animation that is being replaced.
                            valueAnimator.removeAllListeners()
                            valueAnimator.cancel()
                            audioControlView.fadeAnimator = null
                        }
                        // The fade callback hears about the cancellation before the replacement
                        // animator exists, so it always sees the old fade end before the new one
                        // starts.
                        audioControlView.fadeCallback?.onCancel()
                        // The new animator runs from 1 to 0 over 1400 ms and is stored on the
                        // view, which lets the next update find it and cancel it in the steps
                        // above.
                        audioControlView.fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                        audioControlView.fadeAnimator?.setDuration(1400L)
                        audioControlView.fadeAnimator?.addListener(ALAdapterS25S0100000_30(audioControlView, 33))
                        audioControlView.fadeAnimator?.start()
                    }
                }
                TraceLogger.end("AudioControlView\$AudioControlHandler@858e.updateView\$1L")
                null
            }
            1 -> {
                val incentiveShareCardHolder = obj as IncentiveShareCardHolder
                TraceLogger.begin("IncentiveShareCardManager@7a4a.onReferralFeedSelected\$1\$1")
                val map = LinkedHashMap<String, Any?>()
                ActionLogger4.fillParams(37, map, null, null, null, "")
                // The params carry the holder's placeholder text plus fixed source labels, and
                // `module_form` is added on top; with no touch point, the `?.` skips the
                // `invite_card_show` event silently.
                val params = ActionLogger4.buildParams(incentiveShareCardHolder.placeholderText, "feed_card", "feed_card", "homepage")
                params.put("module_form", "share_button")
                IncentiveManagerHolder.getTouchPoint()?.logEvent("invite_card_show", params)
                TraceLogger.end("IncentiveShareCardManager@7a4a.onReferralFeedSelected\$1\$1")
                Unit
            }
            2 -> {
                TraceLogger.begin("ReferralFeedManager@9c3a.createAgeGateSheet\$1\$1")
                // The confirmation result becomes the callable's result; it is null when either
                // the touch point or its network API is absent. Branch 9 does the same work under
                // a different trace label.
                val result = IncentiveManagerHolder.getTouchPoint()?.getNetworkApi()
                    ?.confirmAgeGate((obj as AgeGatePopup).buttonLink)
                TraceLogger.end("ReferralFeedManager@9c3a.createAgeGateSheet\$1\$1")
                result
            }
            3 -> {
                TraceLogger.begin("ManageTopicsContentVM@4b1f.handleGuideShow\$1")
                val store = (obj as ManageTopicsContentVM).guideRepository.store
                // The update is handed to `TopicsGuideStore` as a named task wrapping the guide
                // store, so this branch returns before knowing whether the store changed.
                TopicsGuideStore.execute("updateTopicsGuideShowTime", AwS557S0100000_30(store, 1283))
                TraceLogger.end("ManageTopicsContentVM@4b1f.handleGuideShow\$1")
                Unit
            }
            4 -> {
                TraceLogger.begin("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow\$1")
                // The stored show count is what the callable returns, so the caller reads it from
                // the future.
                val showTimes = (obj as ManageTopicsContentVM).guideRepository.getGuideShowTimes()
                TraceLogger.end("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow\$1")
                showTimes
            }
            // Loads the manager's data from its database with no trace wrapper, returning whatever
            // `loadFromDb` returns.
            5 -> I18nDbManager.loadFromDb(obj as I18nDbManager)
            6 -> {
                TraceLogger.begin("InAppPushView@147e.dismiss\$1")
                val touchPoint = IncentiveManagerHolder.getTouchPoint()
                if (touchPoint != null) {
                    val networkApi = touchPoint.getNetworkApi()
                    if (networkApi != null) {
                        val inAppPushId = (obj as InAppPushPopup).pushData.inAppPushId
                        // A null push id is sent as 0. The second argument is 1 when the popup was
                        // not confirmed and 0 when `clickedOk` is true, so a dismissal without a
                        // confirm reports 1.
                        networkApi.requestOnPopupClick(inAppPushId ?: 0, if (!InAppPushPopup.clickedOk) 1 else 0)
                    }
                }
                // The flag is cleared even when no request was sent, so the next popup always
                // starts unconfirmed.
                InAppPushPopup.clickedOk = false
                TraceLogger.end("InAppPushView@147e.dismiss\$1")
                Unit
            }
            7 -> {
                val handler = obj as AudioControlView2.AudioControlHandler
                TraceLogger.begin("AudioControlView\$AudioControlHandler@e77c.updateView\$1")
                val audioControlView2 = handler.viewRef.get()
                if (audioControlView2 != null) {
                    // Same progress ratio and fade restart as branch 0, applied to the second
                    // audio view type with its own listener id.
                    audioControlView2.setProgress(handler.progress.toFloat() / handler.maxProgress)
                    if (!audioControlView2.keepVisible) {
                        audioControlView2.invalidate()
                        val valueAnimator = audioControlView2.fadeAnimator
                        if (valueAnimator != null) {
                            valueAnimator.removeAllListeners()
                            valueAnimator.cancel()
                            audioControlView2.fadeAnimator = null
                        }
                        audioControlView2.fadeCallback?.onCancel()
                        audioControlView2.fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                        audioControlView2.fadeAnimator?.setDuration(1400L)
                        audioControlView2.fadeAnimator?.addListener(ALAdapterS25S0100000_30(audioControlView2, 38))
                        audioControlView2.fadeAnimator?.start()
                    }
                }
                TraceLogger.end("AudioControlView\$AudioControlHandler@e77c.updateView\$1")
                null
            }
            8 -> {
                TraceLogger.begin("SparkDialog@5f0e.postShowEvent\$1")
                val dynamicDialog = (obj as SparkPopupDialog2).dynamicDialog
                // Reports a `show` event keyed by the dialog's pop id and name; the returned
                // value, or null when the API is missing, is the result.
                val popupReportModel = PopupReportModel("show", dynamicDialog.popId, dynamicDialog.name)
                val postPopupEvent = IncentiveManagerHolder.getTouchPoint()?.getNetworkApi()?.postPopupEvent(popupReportModel)
                TraceLogger.end("SparkDialog@5f0e.postShowEvent\$1")
                postPopupEvent
            }
            9 -> {
                TraceLogger.begin("AgeGateManager@b6cb.createAgeGateSheet\$1\$1")
                val result = IncentiveManagerHolder.getTouchPoint()?.getNetworkApi()
                    ?.confirmAgeGate((obj as AgeGatePopup).buttonLink)
                TraceLogger.end("AgeGateManager@b6cb.createAgeGateSheet\$1\$1")
                result
            }
            10 -> {
                TraceLogger.begin("BaseTaskManager@19df.reportActive\$1")
                val activityTask = obj as ActivityTask
                // A missing notification id is sent as an empty string, the middle arguments are
                // fixed, and `isAuto` maps to 1 for automatic and 0 otherwise.
                val future = IncentiveManagerHolder.getTouchPoint()?.getNetworkApi()?.requestOnNotificationAction(
                    activityTask.notificationId ?: "", -1, "", "", -1, if (activityTask.isAuto) 1 else 0, null
                )
                TraceLogger.end("BaseTaskManager@19df.reportActive\$1")
                future
            }
            11 -> {
                TraceLogger.begin("InboxJankOptimizationV3@a2a7.sam\$java_util_concurrent_Callable\$0")
                // Adapts a plain Kotlin function to `Callable`, adding only the trace around it
                // and returning the function's value unchanged.
                val result = (obj as () -> Any?).invoke()
                TraceLogger.end("InboxJankOptimizationV3@a2a7.sam\$java_util_concurrent_Callable\$0")
                result
            }
            12 -> {
                val list2 = obj as List<PopupItemInfo>
                // Without the preload service nothing is preloaded; an empty list also does
                // nothing, and this branch returns null either way.
                val service = ServiceManager.get().getService(IAdLandPagePreloadService::class.java)
                if (service != null) {
                    for (popupItemInfo in list2) {
                        service.getPreloadConfig()
                        // Each item's `siteConfigJson` is parsed into a `NativeSiteConfig` with
                        // the shared Gson instance before being passed in with the item's web, id,
                        // title and log fields.
                        LandPagePreloadHelper.preloadLandPage(
                            popupItemInfo.preloadWeb, popupItemInfo.id, popupItemInfo.title, popupItemInfo.logExtra,
                            GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().gson, popupItemInfo.siteConfigJson, NativeSiteConfig::class.java)
                        )
                    }
                }
                null
            }
            13 -> {
                TraceLogger.begin("InboxV1PerfTracker@c49a.reportAsync\$1")
                // One flag covers all six durations, so a single bad span marks the whole report
                // invalid while every raw value is still sent.
                var invalidMetrics = false
                val tracker = obj as InboxV1PerfTracker
                // Durations outside 0..10 minutes mark the whole report as invalid
                val cost = tracker.endTime - tracker.startTime
                // 600000 ms is ten minutes. For example, start 1000 and end 2500 gives cost 1500,
                // which passes; a constructed time earlier than the start gives a negative span
                // and sets the flag.
                if (cost < 0L || cost > 600000L) {
                    invalidMetrics = true
                }
                val constructCost = tracker.constructedTime - tracker.startTime
                if (constructCost < 0L || constructCost > 600000L) {
                    invalidMetrics = true
                }
                val imCost = tracker.imEndTime - tracker.imStartTime
                if (imCost < 0L || imCost > 600000L) {
                    invalidMetrics = true
                }
                val multiCost = tracker.multiEndTime - tracker.multiStartTime
                if (multiCost < 0L || multiCost > 600000L) {
                    invalidMetrics = true
                }
                val recommendCost = tracker.recommendEndTime - tracker.recommendStartTime
                if (recommendCost < 0L || recommendCost > 600000L) {
                    invalidMetrics = true
                }
                val contactCost = tracker.contactEndTime - tracker.contactStartTime
                if (contactCost < 0L || contactCost > 600000L) {
                    invalidMetrics = true
                }
                val jSONObject = JSONObject()
                // Any exception inside is swallowed, and the partly filled object is still sent.
                // `invalid_metrics` is written after the extra params, so it appears only when
                // `fillInto` completes.
                runCatching {
                    jSONObject.put("cost", cost)
                    jSONObject.put("construct_cost", constructCost)
                    jSONObject.put("im_cost", imCost)
                    jSONObject.put("multi_cost", multiCost)
                    jSONObject.put("recommend_cost", recommendCost)
                    jSONObject.put("contact_cost", contactCost)
                    tracker.extraParams.fillInto(jSONObject)
                    jSONObject.put("invalid_metrics", if (invalidMetrics) 1 else 0)
                }
                // Sent as `inbox_enter_perf_v1` whether or not the metrics were valid; the
                // receiver reads `invalid_metrics` to tell the two apart.
                EventTracker43.trackText2ImageJson("inbox_enter_perf_v1", jSONObject)
                TraceLogger.end("InboxV1PerfTracker@c49a.reportAsync\$1")
                Unit
            }
            14 -> {
                TraceLogger.begin("InboxVideoPerfTracker@96ba.reportAsync\$1")
                var invalidMetrics = false
                val jSONObject3 = JSONObject()
                val eventRecord = obj as EventRecord
                runCatching {
                    jSONObject3.put("aid", eventRecord.aid)
                    jSONObject3.put("type", eventRecord.type)
                    jSONObject3.put("nid", eventRecord.nid)
                    // The API span is range-checked like the inbox metrics, and a span outside
                    // 0..600000 ms sets the shared invalid flag.
                    val apiCost = eventRecord.requestEndTime - eventRecord.requestStartTime
                    if (apiCost < 0L || apiCost > 600000L) {
                        invalidMetrics = true
                    }
                    jSONObject3.put("api_aweme_cost", apiCost)
                    jSONObject3.put("api_aweme_status", eventRecord.apiStatus)
                    jSONObject3.put("api_aweme_error", eventRecord.apiError ?: "")
                    jSONObject3.put("api_aweme_log_id", eventRecord.apiLogId ?: "")
                    // A non-zero status means no video was waited for, so cost ends at the request
                    // end and video_cost is 0. Otherwise, with start 100, request end 400 and
                    // ready 900, cost is 800 and video_cost is 500.
                    if (eventRecord.apiStatus != 0) {
                        val totalCost = eventRecord.requestEndTime - eventRecord.requestStartTime
                        if (totalCost < 0L || totalCost > 600000L) {
                            invalidMetrics = true
                        }
                        jSONObject3.put("cost", totalCost)
                        jSONObject3.put("video_cost", 0)
                    } else {
                        val totalCost = eventRecord.videoReadyTime - eventRecord.requestStartTime
                        if (totalCost < 0L || totalCost > 600000L) {
                            invalidMetrics = true
                        }
                        jSONObject3.put("cost", totalCost)
                        val videoCost = eventRecord.videoReadyTime - eventRecord.requestEndTime
                        if (videoCost < 0L || videoCost > 600000L) {
                            invalidMetrics = true
                        }
                        jSONObject3.put("video_cost", videoCost)
                    }
                    jSONObject3.put("invalid_metrics", if (invalidMetrics) 1 else 0)
                    // Duplicate records are still reported, marked with `dup_metrics` 1, so they
                    // can be filtered downstream rather than dropped here.
                    jSONObject3.put("dup_metrics", if (eventRecord.isDuplicate) 1 else 0)
                    val sessionId = FeedConfigHolder2.cachedValue
                    // A missing cached session id is sent as an empty string, so the key is always
                    // present.
                    jSONObject3.put("inbox_session_id", sessionId ?: "")
                }
                EventTracker43.trackText2ImageJson("notice_enter_video_perf", jSONObject3)
                TraceLogger.end("InboxVideoPerfTracker@96ba.reportAsync\$1")
                Unit
            }
            15 -> {
                TraceLogger.begin("NoticeDetailPerfTracker@6cda.reportAsync\$1")
                val jSONObject4 = JSONObject()
                val metaData = obj as MetaData
                runCatching {
                    jSONObject4.put("type", metaData.type)
                    jSONObject4.put("digg_type", metaData.diggType)
                    jSONObject4.put("group_type", metaData.groupType)
                    jSONObject4.put("nid", metaData.nid)
                    // These spans are sent raw, with no range check or invalid flag. Click 0,
                    // request 50, set-data 350 and rendered 500 give cost 500, api_cost 300 and
                    // render_cost 150.
                    jSONObject4.put("cost", metaData.renderedTs - metaData.clickTs)
                    jSONObject4.put("api_cost", metaData.adapterSetDataTs - metaData.requestTs)
                    jSONObject4.put("api_status", metaData.apiState)
                    jSONObject4.put("log_id", metaData.logId)
                    jSONObject4.put("render_cost", metaData.renderedTs - metaData.adapterSetDataTs)
                }
                EventTracker43.trackText2ImageJson("notice_enter_detail_perf", jSONObject4)
                TraceLogger.end("NoticeDetailPerfTracker@6cda.reportAsync\$1")
                Unit
            }
            16 -> {
                TraceLogger.begin("PromptMainPageFragmentV2@3586.buildRequest\$1")
                val promptMainPageFragmentV2 = obj as PromptMainPageFragmentV2
                // Without an `event_type` argument the impression list stays null, and the request
                // is still built with no history.
                val eventType = promptMainPageFragmentV2.arguments?.getString("event_type")
                var list: ArrayList<InteractionImpression>? = null
                if (eventType != null) {
                    val interactionTickets = PlayEventTracker.store
                        .query(PlayEventTracker.currentUserId, eventType)?.interactionTickets
                    if (interactionTickets != null) {
                        // Only when recent tickets exist does the list get created, so an empty or
                        // missing history yields null rather than an empty list.
                        val recent = interactionTickets.takeRecent(10)
                        if (recent != null && !recent.isEmpty()) {
                            list = ArrayList()
                            for (consumeData in recent) {
                                val impression = InteractionImpression(null, null, null, null)
                                impression.gid = consumeData.awemeId
                                // Each ticket becomes one impression: its aweme id, its actions'
                                // `TYPE` values, its timestamp, and its `itemSubtitle` stored as
                                // `logId`.
                                impression.actions = consumeData.actions.map { it.TYPE }
                                impression.timestamp = consumeData.timestamp
                                impression.logId = consumeData.itemSubtitle
                                list.add(impression)
                            }
                        }
                    }
                }
                // The request combines the impressions with the fragment's `current_aweme_id`
                // argument, `atName` and `cameraParam`, and is returned as the callable's result.
                val request = RecommendPromptRequest(
                    list,
                    promptMainPageFragmentV2.arguments?.getString("current_aweme_id"),
                    promptMainPageFragmentV2.atName,
                    promptMainPageFragmentV2.cameraParam
                )
                TraceLogger.end("PromptMainPageFragmentV2@3586.buildRequest\$1")
                request
            }
            else -> null
        }
    }
}
