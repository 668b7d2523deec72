/*
 * Routes incoming data events to one of five owner types, chosen by the integer given at
 * construction: a claim fragment, a quiz answer card, a profile banner repository, a report web
 * container, or a weak reference used for privacy settings. onEvent casts the stored owner to the
 * type its branch expects and passes the event to the matching private handler. Each handler reads
 * the event name or params and calls back into that owner. If the branch and owner type do not
 * match, the cast throws ClassCastException; any branch outside 0 to 4 does nothing.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.claim.api.IPoiClaimApi
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimFragment
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizConfigModel
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import com.ss.android.ugc.tiktok.report.ReportWebContainer
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS549S0100000_22

class LynxEventDispatcher(
    private val owner: Any,
    private val branch: Int
) : EventObserver {
    // [branch] selects the kind of owner the event is forwarded to
    override fun onEvent(event: DataEvent): Unit = when (branch) {
        0 -> handleClaimEvent(owner as PoiClaimFragment, event)
        1 -> handleQuizEvent(owner as PoiQuizAnswerCardAssem, event)
        2 -> handleFeedbackEvent(owner as SearchCSIProfileBannerRepo, event)
        3 -> handleReportEvent(owner as ReportWebContainer, event)
        // Only a weak reference is kept for this owner, so its referent is read when the event
        // arrives and may already be null.
        4 -> handlePrivacyEvent(owner as WeakReference<*>, event)
        else -> Unit
    }

    private fun handleClaimEvent(poiClaimFragment: PoiClaimFragment, event: DataEvent) {
        // The params are converted to a map once. If there are no params, the update branch still
        // calls updateCache with null, while the clear/close branch does nothing at all.
        val params = event.params?.toMap()
        val eventName = event.name
        if (eventName == "LsClaimPoiUpdateCacheAndJumpNext") {
            try {
                val jumpNext = params?.get("jump_next")
                // The cache is updated before jump_next is checked, so it is updated even when
                // jump_next is missing or not 1.
                poiClaimFragment.updateCache(params)
                // Here == compares an Any? with the Int 1 through equals, so only a boxed Int 1
                // matches. A Long 1 or a Double 1.0 leaves the page where it is.
                if (jumpNext == 1) {
                    val claimFlow = poiClaimFragment.claimViewModel().claimFlow
                    val abilityHost = FragmentAbilityHost.obtain(poiClaimFragment, null)
                    // If the claim flow has no navigator, the jump is skipped silently.
                    claimFlow.navigator?.jumpNext(claimFlow, abilityHost)
                }
            } catch (e: Exception) {
                // An exception from updateCache or from navigation ends up here. The report for
                // this branch carries null as its detail and not the exception message.
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("something was wrong when handleEventCenter, e=")
                        .append(e.message)
                )
                PoiClaimMonitor.instance.report("parse_event_data_from_lynx", null)
            }
        } else if (eventName == "LsClaimPoiClearCacheAndClosePage") {
            if (params != null) {
                // Missing keys compare unequal to 1, so each flag defaults to false. The two flags
                // are independent: {clear_cache: 1} clears the cache and keeps the page open.
                val clearCache = params["clear_cache"] == 1
                val closePage = params["close_page"] == 1
                if (clearCache) {
                    PoiClaimCache.cache.clear()
                }
                if (closePage) {
                    poiClaimFragment.closePage()
                }
            }
        } else if (eventName == "LsClaimPoiShowPopup") {
            try {
                // The safe cast accepts only a HashMap, so any other Map type gives null and no
                // popup appears. error_type is read before the dialog entry is checked.
                val data = params?.get("data") as? HashMap<*, *>
                val errorType = data?.get("error_type") as? String
                // The popup needs data with a non-null dialog entry. Missing or non-String fields
                // become empty strings, so dialog {title: "A"} builds ("A", "", "").
                if (data != null && data["dialog"] != null) {
                    val dialogMap = data["dialog"] as? HashMap<*, *>
                    val model = IPoiClaimApi.PoiClaimCheckDataDialog(
                        (dialogMap?.get("title") as? String).orEmpty(),
                        (dialogMap?.get("message") as? String).orEmpty(),
                        (dialogMap?.get("highlight_message") as? String).orEmpty(),
                        null
                    )
                    // The cast of poiIdLazy.value is not a safe cast. A null or non-String id
                    // throws, and the catch below handles it.
                    poiClaimFragment.showCheckDataDialog(
                        poiClaimFragment.poiIdLazy.value as String,
                        errorType,
                        model,
                        AwS549S0100000_22(poiClaimFragment, 2630)
                    )
                }
            } catch (e: Exception) {
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("something was wrong when handleEventCenter, e=")
                        .append(e.message)
                )
                // Unlike the update branch, this report includes the exception message.
                PoiClaimMonitor.instance.report("parse_event_data_from_lynx", e.message)
            }
        }
    }

    private fun handleQuizEvent(assem: PoiQuizAnswerCardAssem, dataEvent: DataEvent) {
        val eventName = dataEvent.name
        if (eventName == "poiQuizCloseCard") {
            PoiQuizAnswerCardAssem.dismissCard(
                assem.cardContainer,
                assem.cardArgs,
                AwS549S0100000_22(assem, 2907)
            )
        } else if (eventName == "poiQuizFinishBtnClick") {
            // When a location controller exists but location is off, the card stays open and
            // location is requested first. With no controller, or with location already on, the
            // card is dismissed right away.
            if (assem.quizViewModel().locationController != null && !PoiQuizLocationController.isLocationEnabled()) {
                val locationController = assem.quizViewModel().locationController
                if (locationController != null) {
                    val host = ContextExtensionsKt.getHost(assem)
                    val poiQuizConfigModel: PoiQuizConfigModel? = assem.quizViewModel().quizConfig
                    poiQuizConfigModel?.poiQuizToastList
                    val cb = AwS549S0100000_22(assem, 2911)
                    // This branch does not dismiss the card.
                    locationController.toastDelegate.requestLocationBeforeFinish(host, locationController, cb)
                }
            } else {
                PoiQuizAnswerCardAssem.dismissCard(
                    assem.cardContainer,
                    assem.cardArgs,
                    AwS549S0100000_22(assem, 2912)
                )
            }
        } else if (eventName == "poiQuizShowGPSReqToast") {
            // The toast is skipped only when a controller exists and location is already enabled.
            // Without a controller, the lookup below also finds nothing, so no toast is shown in
            // either case.
            if (assem.quizViewModel().locationController != null && PoiQuizLocationController.isLocationEnabled()) {
                return
            }
            val locationController2 = assem.quizViewModel().locationController
            if (locationController2 != null) {
                val host2 = ContextExtensionsKt.getHost(assem)
                val poiQuizConfigModel2: PoiQuizConfigModel? = assem.quizViewModel().quizConfig
                val poiQuizToastList2 = poiQuizConfigModel2?.poiQuizToastList
                val cb2 = AwS549S0100000_22(assem, 2908)
                // The toast list is null when the quiz has no config.
                locationController2.toastDelegate.showGpsRequestToast(true, locationController2, host2, poiQuizToastList2, cb2)
            }
        }
    }

    private fun handleFeedbackEvent(repo: SearchCSIProfileBannerRepo, lynxEvent: DataEvent) {
        val params = lynxEvent.params
        if (params != null) {
            // The action string is compared with each FeedbackAction2 key in declaration order.
            // The first match returns at once, so an unknown or missing action logs nothing.
            val opString = params.getString("action")
            if (opString != null) {
                for (feedbackAction2 in FeedbackAction2.values()) {
                    if (feedbackAction2.key == opString) {
                        val logAction: LogAction? = when (feedbackAction2) {
                            FeedbackAction2.DISLIKE -> LogAction.DISLIKE
                            FeedbackAction2.FLAG -> LogAction.FLAG
                        }
                        if (logAction != null) {
                            // Feedback is logged only when the current banner state holds a
                            // BannerItem that has data.
                            val banner = repo.bannerState.value as BannerItem?
                            if (banner != null) {
                                val bannerData = banner.data
                                if (bannerData != null) {
                                    repo.logFeedback(bannerData, logAction, null)
                                }
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    private fun handleReportEvent(container: ReportWebContainer, reportEvent: DataEvent) {
        val eventName = reportEvent.name
        val params = reportEvent.params?.toMap()
        // The result callback is notified only when both the flag and the callback are non-null.
        // It receives just the event name, and it is called before the report is shown.
        val callbackFlag = container.resultCallbackFlag
        if (callbackFlag != null) {
            val reporterCallback = container.reportResultCallback
            if (reporterCallback != null) {
                reporterCallback.onResult(eventName)
            }
        }
        val dataCenter = container.reportContainer
        if (dataCenter != null) {
            // The report container receives the name, the params map (null when there are no
            // params), the container's extra and the container itself, whatever the state of the
            // callback above.
            dataCenter.showReport(eventName, params, container.reportExtra, container)
        }
    }

    private fun handlePrivacyEvent(
        weakWebView: WeakReference<*>,
        e: DataEvent
    ) {
        // Only this event name triggers a refresh, and the refresh is skipped when no service is
        // found. The referent is cast to LifecycleOwner?, so a cleared reference passes null and a
        // referent of another type throws.
        if (e.name == "privacy-settings-refresh") {
            (pluggableSpi(IPrivacySettingAPIService::class.java) as IPrivacySettingAPIService?)?.refreshPrivacySettings(
                weakWebView.get() as LifecycleOwner?,
                "refresh_after_fe_change"
            )
        }
    }
}
