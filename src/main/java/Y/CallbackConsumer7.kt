/*
 * A single Consumer2 runs one of 38 callback bodies, chosen by the fixed `type` (0 through 37),
 * against a `target` supplied at construction and the value `t` passed to accept. Types 0–5 and 36
 * treat `target` as a one-argument function. The other types cast it to a dialog, view model,
 * anchor context, report, sink holder, subscription holder, probe manager or view. Each branch
 * opens with TraceLogger.begin and closes with TraceLogger.end under its own label, and an
 * exception thrown in between skips the end call. Some branches build new CallbackConsumer7
 * instances on the same holder and hand them to storage calls: 22 hands on 20 and 21, and 30 hands
 * on 28 and 29.
 */
package Y

import app.ui.AnimationEvent5
import app.ui.AnchorServiceHolder2
import app.ui.ApiServerException2
import app.ui.ChunkStatus2
import app.ui.Consumer2
import app.ui.ContentType
import app.ui.EffectCache3
import app.ui.ErrorReporter22
import app.ui.ErrorReporter5
import app.ui.EventBus6
import app.ui.EventTracker43
import app.ui.FetchReport2
import app.ui.MainThreadPoster5
import app.ui.MidAdLogger
import app.ui.NavTitle
import app.ui.ParamsBuilder
import app.ui.PerfDataSink
import app.ui.RawUrlResolver
import app.ui.RerankAction
import app.ui.RerankPostRollSource
import app.ui.Result8
import app.ui.RoomControlState
import app.ui.SchemaValidator
import app.ui.SpeedProbeManager
import app.ui.SpeedProbeManagerAlt
import app.ui.StringBuilderUtils
import app.ui.SubscriptionHolder
import app.ui.TemplateDetail
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.CommentLogger
import app.ui.WebViewLookup
import app.ui.NetworkProbeCallback
import app.ui.NetworkProbeTask
import app.ui.SpeedProbeCallback
import app.ui.SpeedProbeTask
import app.ui.LogInterceptApiDelegate
import app.ui.SubscriptionEventLogger

import android.text.TextUtils
import android.view.View

import com.bytedance.android.live.rank.impl.list.RankListDialog
import com.bytedance.android.live.rank.impl.list.viewmodel.OfflineRankRootViewModel
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.IAdReRankServiceManagerService
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdResponse
import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdVM
import com.ss.android.ugc.aweme.feed.model.AdNoticeModel
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.resource.CategoryResp
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.spark.business.AnchorPublishContext
import com.ss.android.ugc.aweme.spark.business.AnchorShowContext
import com.ss.android.ugc.tiktok.lite.R

import java.util.LinkedHashMap

import kotlin.jvm.internal.AwS427S0200000_33
import kotlin.jvm.internal.AwS44S0010000_33
import kotlin.text.Regex

/**
 * Consumer whose [accept] runs the callback selected by [type] against [target].
 */
class CallbackConsumer7(var target: Any?, val type: Int) : Consumer2 {
    /**
     * The runtime type of `t` must match what the chosen branch casts it to, or accept throws a
     * cast exception; a null `t` also fails every non-null cast. A `type` outside 0..37 matches no
     * branch, so the call does nothing and `t` is ignored.
     */
    override fun accept(t: Any?) {
        // The `when` has no else branch, so any `type` that is not listed falls through silently.
        when (type) {
            0 -> {
                // Types 0 through 5 share one body and differ only in their trace label. Because
                // of erasure, the cast only checks that `target` is a one-argument function, not
                // its parameter types.
                @Suppress("UNCHECKED_CAST") val callback = target as (Any?) -> Any?
                TraceLogger.begin("RxStore@fe2b.<init>\$1L")
                // The callback's return value is discarded; only its side effects matter to the
                // caller of accept.
                callback.invoke(t)
                // If the callback throws, this end call is skipped and the trace section stays
                // open.
                TraceLogger.end("RxStore@fe2b.<init>\$1L")
            }
            // Same pass-through as type 0, under a different trace label.
            1 -> {
                @Suppress("UNCHECKED_CAST") val callback = target as (Any?) -> Any?
                TraceLogger.begin("IAnrUploadApi\$Companion@d94e.reportAnr\$2L")
                callback.invoke(t)
                TraceLogger.end("IAnrUploadApi\$Companion@d94e.reportAnr\$2L")
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") val callback = target as (Any?) -> Any?
                TraceLogger.begin("IAnrUploadApi\$Companion@d94e.reportAnr\$3L")
                callback.invoke(t)
                TraceLogger.end("IAnrUploadApi\$Companion@d94e.reportAnr\$3L")
            }
            3 -> {
                @Suppress("UNCHECKED_CAST") val callback = target as (Any?) -> Any?
                TraceLogger.begin("IAnrUploadApi\$Companion@d94e.reportAnr\$4L")
                callback.invoke(t)
                TraceLogger.end("IAnrUploadApi\$Companion@d94e.reportAnr\$4L")
            }
            // Types 4 and 5 repeat the pass-through pattern with their own labels.
            4 -> {
                @Suppress("UNCHECKED_CAST") val callback = target as (Any?) -> Any?
                TraceLogger.begin("IAttributionApi\$Companion\$reportAttribution\$1@9d9f.invoke\$1L")
                callback.invoke(t)
                TraceLogger.end("IAttributionApi\$Companion\$reportAttribution\$1@9d9f.invoke\$1L")
            }
            5 -> {
                @Suppress("UNCHECKED_CAST") val callback = target as (Any?) -> Any?
                TraceLogger.begin("IAttributionApi\$Companion\$reportAttribution\$1@9d9f.invoke\$2L")
                callback.invoke(t)
                TraceLogger.end("IAttributionApi\$Companion\$reportAttribution\$1@9d9f.invoke\$2L")
            }
            6 -> {
                // Type 6 expects an AnimationEvent5 and targets a RankListDialog.
                TraceLogger.begin("RankListDialog@c58b.onCreate\$5")
                // The dialog is dismissed only when the event reports isDismissed; otherwise
                // nothing happens.
                if ((t as AnimationEvent5).isDismissed) (target as RankListDialog).dismiss()
                TraceLogger.end("RankListDialog@c58b.onCreate\$5")
            }
            7 -> {
                // Type 7 ignores `t` and dismisses the RankListDialog unconditionally.
                TraceLogger.begin("RankListDialog@c58b.onCreate\$6")
                (target as RankListDialog).dismiss()
                TraceLogger.end("RankListDialog@c58b.onCreate\$6")
            }
            8 -> {
                TraceLogger.begin("RankListDialog@c58b.onCreate\$7")
                // Type 8 dismisses only when the RoomControlState's layoutType equals 7; every
                // other layout value leaves the dialog open.
                if ((t as RoomControlState).layoutType == 7) (target as RankListDialog).dismiss()
                TraceLogger.end("RankListDialog@c58b.onCreate\$7")
            }
            9 -> {
                // Type 9 forwards the received Throwable to the view model's onRequestError;
                // anything other than a Throwable fails the cast.
                TraceLogger.begin("OfflineRankRootViewModel@a83c.requestData\$2")
                (target as OfflineRankRootViewModel).onRequestError(t as Throwable)
                TraceLogger.end("OfflineRankRootViewModel@a83c.requestData\$2")
            }
            10 -> {
                // Type 10 ignores `t`, reads the target's l1 value, casts it to PerfDataSink and
                // stops it.
                TraceLogger.begin("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$1")
                ((target as AwS427S0200000_33).l1 as PerfDataSink).stop()
                TraceLogger.end("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$1")
            }
            11 -> {
                TraceLogger.begin("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$2")
                // The cast still requires `t` to be a Throwable even though only the sink is acted
                // on.
                val error = t as Throwable
                // Type 11 uses the same l1 sink as type 10 but flushes it instead of stopping it.
                val sink = (target as AwS427S0200000_33).l1 as PerfDataSink
                error.toString()
                sink.flush()
                TraceLogger.end("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$2")
            }
            12 -> {
                // Type 12 handles a MidAdResponse for a MidAdVM; `t` is the response and `it` is
                // the view model inside the nested also blocks.
                TraceLogger.begin("MidAdVM@aced.requestMidAd\$1")
                (t as MidAdResponse).also { (target as MidAdVM).also {
                    // isRequesting is cleared before the branches below, so both the aweme path
                    // and the null path leave it false.
                    it.isRequesting = false
                    // Every step of this chain is null-safe: if the rerank service or its FEED
                    // session is missing, the sati parameter is skipped without error.
                    ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                        ?.getSession(ContentType.FEED)
                        ?.applySatiParam(t.sati_param_for_pitaya)
                    // A non-null aweme means an ad came back; a null aweme is treated as an empty
                    // result and logged as a failure.
                    val aweme = t.aweme
                    if (aweme != null) {
                        CommentLogger.logDebug(
                            MidAdVM.TAG,
                            "[requestMidAd] [onSuccess] aid=${aweme.aid}"
                        )
                        // The receive event is logged only when the view model has a current aweme
                        // with a non-null aid.
                        val currentAid = it.currentAweme?.aid
                        if (currentAid != null) {
                            MidAdLogger.logEvent(
                                ParamsBuilder(),
                                currentAid,
                                "midroll_ads_receive"
                            )
                        }

                        // The view model decides whether to take the ad. That result, wrapped with
                        // the constant 1 in AwS44S0010000_33, becomes the new state.
                        val accepted = it.onMidAdReceived(aweme)
                        it.setState(AwS44S0010000_33(accepted, 1))
                    } else {
                        // In the empty-result path, the response's error_code is converted to a
                        // string for the failure log.
                        CommentLogger.logDebug(MidAdVM.TAG, "[requestMidAd] [onSuccess] result = null")
                        val aid = it.currentAweme?.aid
                        // The current aid may be null and is passed to logFailure as is.
                        MidAdLogger.logFailure(aid, t.error_code.toString())
                        // Only when isSourceTwo is true, the FEED rerank session is reset and then
                        // triggered with ON_GET_POSTROLL, in that order. The service is looked up
                        // again for each call, so a missing service or session skips that call
                        // alone.
                        if (RerankPostRollSource.isSourceTwo()) {
                            ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                                ?.getSession(ContentType.FEED)?.resetRerank()
                            ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                                ?.getSession(ContentType.FEED)?.triggerRerank(RerankAction.ON_GET_POSTROLL)
                        }
                    }
                } }
                // The end call sits after the nested also blocks, so it covers both the aweme and
                // the null branch.
                TraceLogger.end("MidAdVM@aced.requestMidAd\$1")
            }
            13 -> {
                // Type 13 is the failure counterpart of type 12 and receives a Throwable.
                TraceLogger.begin("MidAdVM@aced.requestMidAd\$2")
                val error = t as Throwable
                // The builder comes from StringBuilderUtils.obtain and goes back through release,
                // which also yields the finished text.
                val builder = StringBuilderUtils.obtain().append("[requestMidAd] [onFailed] error=")
                // errorCode is non-null only for an ApiServerException2 that has a code; any other
                // throwable gives null.
                val errorCode = (error as? ApiServerException2)?.getErrorCode()?.toString()
                CommentLogger.logDebug(
                    MidAdVM.TAG,
                    StringBuilderUtils.release(builder.append(errorCode))
                )
                (target as MidAdVM).also {
                    // As in type 12, isRequesting is cleared so the failed request no longer
                    // counts as in flight.
                    it.isRequesting = false
                    val aid = it.currentAweme?.aid
                    // The logged failure code comes from MainThreadPoster5.getErrorCode(error),
                    // not from the errorCode string built above, so non-API errors still go
                    // through that helper.
                    MidAdLogger.logFailure(aid, MainThreadPoster5.getErrorCode(error).toString())
                    // The same conditional reset-then-trigger of the FEED rerank session as in
                    // type 12's empty path.
                    if (RerankPostRollSource.isSourceTwo()) {
                        ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                            ?.getSession(ContentType.FEED)?.resetRerank()
                        ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                            ?.getSession(ContentType.FEED)?.triggerRerank(RerankAction.ON_GET_POSTROLL)
                    }
                    // The error is reported only after the view model's state and logs are
                    // updated.
                    ErrorReporter22.report(error)
                }
                TraceLogger.end("MidAdVM@aced.requestMidAd\$2")
            }
            14 -> {
                // Type 14 handles a failed FetchABTestCommonRequest; `target` may be null.
                TraceLogger.begin("FetchABTestCommonRequest@87b9.request\$result\$6")
                // A non-Throwable `t` fails this cast before any report is touched.
                val error = t as Throwable
                (target as FetchReport2?)?.also {
                    // When the report is present, it is marked REQUEST_FAIL, the error text is
                    // appended and only then submitted. A throwable with a null message appends
                    // the text "null", because toString on a null String? gives that.
                    it.resultCode = ChunkStatus2.REQUEST_FAIL
                    it.appendError(error.message.toString())
                    it.submit()
                }
                // The failure text embeds the throwable's own string form after a fixed prefix.
                ErrorReporter5.report(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("FetchABTestCommonRequest failed, is_combine = false, throwable = ")
                            .append(error)
                    )
                )
                // The config_fetch_success event, with status "0" and source "1", is sent only
                // when the intercept delegate does not block that event name.
                if (!LogInterceptApiDelegate.instance.shouldIntercept("config_fetch_success")) {
                    EventTracker43.trackEventAll(
                        "config_fetch_success",
                        ParamsBuilder().also {
                            it.putSanitized("status", "0")
                            it.putSanitized("source", "1")
                        }.params,
                    )
                }
                TraceLogger.end("FetchABTestCommonRequest@87b9.request\$result\$6")
            }
            15 -> {
                // Type 15 runs on resume of an AnchorPublishContext. `t` is not read. Each
                // findContainerParent call below looks the container up again, so later reads
                // reflect its current state.
                TraceLogger.begin("AnchorPublishContext@8f80.onResume\$subscribe\$1")
                (target as AnchorPublishContext).let {
                    var url = WebViewLookup.findContainerParent(it.sparkContext)
                        ?.let { parent -> RawUrlResolver.resolveRawUrl(parent) }
                    // anchorUserId takes the resolved raw URL, or null when there is no container
                    // parent or nothing resolves.
                    it.anchorInfo.anchorUserId = url
                    // The block below runs only when a raw URL resolves to non-null; otherwise
                    // only anchorUserId was updated.
                    WebViewLookup.findContainerParent(it.sparkContext)
                        ?.let { parent -> RawUrlResolver.resolveRawUrl(parent) }
                        ?.let { schema ->
                            val uri = UriProtector.parse(schema)
                            val currentUrl = it.currentUrl
                            val appLanguage =
                                ServiceManager.get().getService(ISettingService::class.java).appLanguage
                            // The anchor session is replaced on every pass, built from battleId, a
                            // freshly resolved raw URL, currentUrl, the app language and
                            // battleStarted.
                            it.anchorSession = AnchorServiceHolder2.instance.connect(
                                it.anchorInfo.battleId,
                                WebViewLookup.findContainerParent(it.sparkContext)
                                    ?.let { parent -> RawUrlResolver.resolveRawUrl(parent) },
                                currentUrl,
                                appLanguage,
                                it.anchorInfo.battleStarted,
                            )
                            // battleTeamResult and the nav title change only when SchemaValidator
                            // accepts currentUrl. The title also needs both a context and a nav
                            // bar; if either is null, the title is left unchanged.
                            if (SchemaValidator.isAllowed(currentUrl)) {
                                it.anchorInfo.battleTeamResult = currentUrl
                                val context = it.context
                                if (context != null) {
                                    val navBar = it.navBar
                                    if (navBar != null) {
                                        val navTitle = NavTitle()
                                        navTitle.title = currentUrl
                                        // The subtitle is string resource dap with each "%@"
                                        // replaced, case-sensitively, by the display form of the
                                        // parsed URI.
                                        navTitle.subtitle = context.getString(R.string.dap)
                                            .replace("%@", it.formatUrlForDisplay(uri.toString()), false)
                                        navBar.setNavTitle(navTitle)
                                    }
                                }
                            }
                            // giftModeList is compiled as a regular expression and must match the
                            // whole URI string, not just part of it; an invalid pattern makes the
                            // Regex constructor throw.
                            if (Regex(it.anchorInfo.giftModeList).matches(uri.toString())) {
                                // On a match the hint is shown, close is always enabled, and back
                                // follows whether the container parent is open.
                                it.hintView?.let { view -> ViewUtils5.setVisibility(View.VISIBLE, view) }
                                it.setFlag("close", true)
                                it.setFlag(
                                    "back",
                                    WebViewLookup.findContainerParent(it.sparkContext)?.isOpen == true
                                )
                            } else {
                                // Without a match the flags swap: the hint is hidden, close
                                // follows the container's open state, and back is always enabled.
                                it.hintView?.let { view -> ViewUtils5.setVisibility(View.GONE, view) }
                                it.setFlag(
                                    "close",
                                    WebViewLookup.findContainerParent(it.sparkContext)?.isOpen == true
                                )
                                it.setFlag("back", true)
                            }
                        }
                }
                TraceLogger.end("AnchorPublishContext@8f80.onResume\$subscribe\$1")
            }
            16 -> {
                // Type 16 runs on resume of an AnchorShowContext and, like type 15, ignores `t`.
                TraceLogger.begin("AnchorShowContext@6575.onResume\$subscribe\$1")
                (target as AnchorShowContext).let {
                    val resolveRawUrl = WebViewLookup.findContainerParent(it.sparkContext)
                        ?.let { parent -> RawUrlResolver.resolveRawUrl(parent) }
                    // Work happens only when the resolved URL differs from the stored
                    // anchorUserId. TextUtils.equals treats two nulls as equal, so null staying
                    // null is a no-op.
                    if (!TextUtils.equals(resolveRawUrl, it.anchorInfo.anchorUserId)) {
                        it.anchorInfo.anchorUserId = resolveRawUrl
                        WebViewLookup.findContainerParent(it.sparkContext)
                            ?.let { parent -> RawUrlResolver.resolveRawUrl(parent) }
                            ?.let { schema ->
                                val uri = UriProtector.parse(schema)
                                val currentUrl = it.currentUrl
                                // Here, unlike type 15, an allowed currentUrl is written only
                                // while battleTeamResult is empty, so the first allowed URL is
                                // kept on later resumes.
                                if (SchemaValidator.isAllowed(currentUrl)) {
                                    if (it.anchorInfo.battleTeamResult.isEmpty()) {
                                        it.anchorInfo.battleTeamResult = currentUrl
                                        val context = it.context
                                        if (context != null) {
                                            val navBar = it.navBar
                                            if (navBar != null) {
                                                val navTitle = NavTitle()
                                                navTitle.title = currentUrl
                                                navTitle.subtitle = context.getString(R.string.dap)
                                                    .replace("%@", it.formatUrlForDisplay(uri.toString()), false)
                                                navBar.setNavTitle(navTitle)
                                            }
                                        }
                                    }
                                }
                                // These flag and hint updates run for any resolved schema, whether
                                // or not currentUrl passed the validator.
                                it.hintView?.let { view -> ViewUtils5.setVisibility(View.GONE, view) }
                                it.setFlag(
                                    "close",
                                    WebViewLookup.findContainerParent(it.sparkContext)?.isOpen == true
                                )
                                it.setFlag("back", true)
                                // Only this context sets the "more" flag; type 15 leaves it
                                // untouched.
                                it.setFlag("more", true)
                            }
                    }
                }
                TraceLogger.end("AnchorShowContext@6575.onResume\$subscribe\$1")
            }
            17 -> {
                // Type 17 matches type 14's failure report for FetchABSettingsTask but sends no
                // config_fetch_success event.
                TraceLogger.begin("FetchABSettingsTask@1710.run\$result\$6")
                val error = t as Throwable
                (target as FetchReport2?)?.also {
                    it.resultCode = ChunkStatus2.REQUEST_FAIL
                    it.appendError(error.message.toString())
                    it.submit()
                }
                ErrorReporter5.report(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("FetchABSettingsTask failed, is_combine = false, throwable = ")
                            .append(error)
                    )
                )
                TraceLogger.end("FetchABSettingsTask@1710.run\$result\$6")
            }
            18 -> {
                // Type 18 receives a NewLiveRoomStruct for a SubscriptionHolder.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$1")
                (target as SubscriptionHolder).also {
                    // The subscription state comes from the room id: for example, id 0L gives
                    // false and id 42L gives true.
                    it.isSubscribed = (t as NewLiveRoomStruct).id != 0L
                    it.roomStruct = t
                    // Loading is cleared before refreshView, so the refreshed view no longer shows
                    // the loading state.
                    it.setLoading(false)
                    (target as SubscriptionHolder).refreshView()
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$1")
            }
            19 -> {
                TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$2")
                // Type 19 handles a failed subscription lookup.
                val error = t as Throwable
                error.message
                // An API error is treated as "not subscribed" and the view refreshes; any other
                // error hides the loading state and shows toast text lft instead.
                if (error is ApiServerException2) {
                    (target as SubscriptionHolder).also {
                        it.isSubscribed = false
                        it.setLoading(false)
                        (target as SubscriptionHolder).refreshView()
                    }
                } else {
                    (target as SubscriptionHolder).hideLoading()
                    val toast = ToastBuilder6((target as SubscriptionHolder).hostActivity)
                    toast.setTextRes(R.string.lft)
                    toast.show()
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$2")
            }
            20 -> {
                // Type 20 is the success consumer handed out by type 22 and derives isSubscribed
                // from the room id as in type 18.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$1")
                (target as SubscriptionHolder).also {
                    it.isSubscribed = ((t as NewLiveRoomStruct).id != 0L)
                    it.roomStruct = t
                    // A holder that is not subscribed shows the reminder dialog; a subscribed one
                    // saves the room through storage with its activity, target, owner and scene.
                    if (!it.isSubscribed) it.showReminderDialog()
                    else it.storage.save(it.hostActivity, it.targetId, it.ownerId, it.scene, t)
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$1")
            }
            21 -> {
                // Type 21 is type 22's failure consumer. Unlike type 19, its API-error path does
                // not clear loading before refreshing.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$2")
                val error = t as Throwable
                error.message
                if (error is ApiServerException2) {
                    (target as SubscriptionHolder).also {
                        it.isSubscribed = false
                        it.refreshView()
                    }
                } else {
                    (target as SubscriptionHolder).hideLoading()
                    val toast = ToastBuilder6((target as SubscriptionHolder).hostActivity)
                    toast.setTextRes(R.string.lft)
                    toast.show()
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$2")
            }
            22 -> {
                // Type 22 receives an AdNoticeModel and copies its subscriptionStatus onto the
                // holder first.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1")
                (target as SubscriptionHolder).also {
                    it.subscriptionStatus = (t as AdNoticeModel).subscriptionStatus
                    // The subscription fetch starts only when ownerId is non-null. Its results
                    // come back through new consumers of types 20 and 21 on the same holder.
                    it.ownerId?.let { ownerId ->
                        it.storage
                            .fetchSubscription(
                                ownerId,
                                it.scene,
                                CallbackConsumer7(it, 20),
                                CallbackConsumer7(it, 21),
                            )
                    }
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1")
            }
            23 -> {
                // Type 23 ignores `t`, hides loading and shows the generic toast text lft.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$2")
                (target as SubscriptionHolder).hideLoading()
                val toast = ToastBuilder6((target as SubscriptionHolder).hostActivity)
                toast.setTextRes(R.string.lft)
                toast.show()
                TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$2")
            }
            24 -> {
                // Type 24 is the success path for removing a reminder. It relabels the action view
                // with string c4i.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$1")
                (target as SubscriptionHolder).also { h ->
                    h.actionView.text = h.hostActivity.resources.getString(R.string.c4i)
                    // Reading kevaLazy.value creates the store on first access. The reminder key
                    // is then stored as true before the status drops to 0.
                    h.storage.kevaLazy.value.storeBoolean(h.reminderKey, true)
                    h.subscriptionStatus = 0
                    h.updateButtons()
                    // A success event is logged with action code "1" and a false last flag; type
                    // 25 logs the failure with the same codes.
                    SubscriptionEventLogger.log(
                        true, h.targetId, h.reminderKey, h.sourceId, "1", false,
                    )
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$1")
            }
            25 -> {
                // Type 25 leaves the holder's state unchanged and only shows the toast and logs
                // the failure.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$2")
                (target as SubscriptionHolder).also { h ->
                    val toast = ToastBuilder6(h.hostActivity)
                    toast.setTextRes(R.string.lft)
                    toast.show()
                    SubscriptionEventLogger.log(
                        false, h.targetId, h.reminderKey, h.sourceId, "1", false,
                    )
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$2")
            }
            26 -> {
                // Type 26 is the success path for setting a reminder: the status becomes 1 and the
                // reminder button is shown before the buttons update.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.setReminder\$1")
                (target as SubscriptionHolder).also { h ->
                    h.subscriptionStatus = 1
                    h.showReminderButton()
                    h.updateButtons()
                    SubscriptionEventLogger.log(
                        true, h.targetId, h.reminderKey, h.sourceId, "3", false,
                    )
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.setReminder\$1")
            }
            27 -> {
                // Type 27 is the failure counterpart of type 26, logging with action code "3".
                TraceLogger.begin("StickerReminderPowerDialog@5c23.setReminder\$2")
                (target as SubscriptionHolder).also { h ->
                    val toast = ToastBuilder6(h.hostActivity)
                    toast.setTextRes(R.string.lft)
                    toast.show()
                    SubscriptionEventLogger.log(
                        false, h.targetId, h.reminderKey, h.sourceId, "3", false,
                    )
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.setReminder\$2")
            }
            28 -> {
                // Type 28 is the success consumer handed out by type 30. It sets status 1 and
                // shows the dialog, and its log passes true as the last flag, unlike types 26 and
                // 27.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$1")
                (target as SubscriptionHolder).also { h ->
                    h.subscriptionStatus = 1
                    h.showReminderDialog()
                    SubscriptionEventLogger.log(
                        true, h.targetId, h.reminderKey, h.sourceId, "3", true,
                    )
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$1")
            }
            29 -> {
                // Type 29 is type 30's failure consumer. It hides loading, shows the toast and
                // logs the failure with the last flag true.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$2")
                (target as SubscriptionHolder).also { h ->
                    h.hideLoading()
                    val toast = ToastBuilder6(h.hostActivity)
                    toast.setTextRes(R.string.lft)
                    toast.show()
                    SubscriptionEventLogger.log(
                        false, h.targetId, h.reminderKey, h.sourceId, "3", true,
                    )
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$2")
            }
            30 -> {
                // Type 30 decides whether to show the reminder dialog now or to request a reminder
                // first.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1")
                (target as SubscriptionHolder).also { h ->
                    h.subscriptionStatus = (t as AdNoticeModel).subscriptionStatus
                    // The dialog shows at once when the status is 1, or when any of these hold:
                    // targetId is "message_ad", the reminder key already exists in storage, or
                    // isReminderShown is set. For example, status 0, another targetId, an absent
                    // key and isReminderShown false lead to requestReminder; its type 28 success
                    // later sets status 1 and shows the dialog.
                    if (t.subscriptionStatus == 1) h.showReminderDialog()
                    else if (h.targetId == "message_ad" || h.storage.kevaLazy.value
                            .contains(h.reminderKey) || h.isReminderShown
                    ) h.showReminderDialog()
                    else {
                        h.storage.requestReminder(
                            h.subscribeType, h.reminderKey, h.extraId, true,
                            CallbackConsumer7(h, 28),
                            CallbackConsumer7(h, 29),
                        )
                    }
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1")
            }
            31 -> {
                // Type 31 ignores `t`, hides loading and shows the toast.
                TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$2")
                (target as SubscriptionHolder).also { h ->
                    h.hideLoading()
                    val toast = ToastBuilder6(h.hostActivity)
                    toast.setTextRes(R.string.lft)
                    toast.show()
                }
                TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$2")
            }
            32 -> {
                // Type 32 routes a Result8 for a SpeedProbeManager.
                TraceLogger.begin("BDUploadNetworkRouter\$StateMachine@4327.startAction\$1\$3")
                (target as SpeedProbeManager).also { mgr ->
                    if ((t as Result8).needsRetry) {
                        val callback = NetworkProbeCallback(mgr, t)
                        mgr.runOnMain(callback)
                    } else {
                        val task = NetworkProbeTask(mgr, t)
                        // Posting holds the manager's monitor, the same lock type 33 takes to stop
                        // the worker, so a post and a stop never run at the same time.
                        synchronized(mgr) { mgr.worker.post(task) }
                    }
                }
                TraceLogger.end("BDUploadNetworkRouter\$StateMachine@4327.startAction\$1\$3")
            }
            33 -> {
                TraceLogger.begin("BDUploadNetworkRouter\$StateMachine@4327.startAction\$1\$4")
                // Type 33 ignores `t` and only stops the worker under that lock.
                val mgr = target as SpeedProbeManager
                synchronized(mgr) { mgr.worker.stop() }
                TraceLogger.end("BDUploadNetworkRouter\$StateMachine@4327.startAction\$1\$4")
            }
            34 -> {
                // Types 34 and 35 repeat types 32 and 33 for SpeedProbeManagerAlt, with
                // SpeedProbeCallback and SpeedProbeTask.
                TraceLogger.begin("BDUploadSpeedProbe\$StateMachine@6f08.startAction\$1\$3")
                (target as SpeedProbeManagerAlt).also { mgr ->
                    if ((t as Result8).needsRetry) {
                        val callback = SpeedProbeCallback(mgr, t)
                        mgr.runOnMain(callback)
                    } else {
                        val task = SpeedProbeTask(mgr, t)
                        synchronized(mgr) { mgr.worker.post(task) }
                    }
                }
                TraceLogger.end("BDUploadSpeedProbe\$StateMachine@6f08.startAction\$1\$3")
            }
            35 -> {
                TraceLogger.begin("BDUploadSpeedProbe\$StateMachine@6f08.startAction\$1\$4")
                val mgr = target as SpeedProbeManagerAlt
                // Stopping holds the same monitor that type 34 holds when posting.
                synchronized(mgr) { mgr.worker.stop() }
                TraceLogger.end("BDUploadSpeedProbe\$StateMachine@6f08.startAction\$1\$4")
            }
            36 -> {
                TraceLogger.begin("TemplateFetcher@4ce9.requestTemplateDetail\$3")
                // Type 36 turns a CategoryResp into template details keyed by template id.
                val resp = t as CategoryResp
                // Any non-zero status code throws out of accept, so the target callback never runs
                // and the trace end is skipped.
                if (resp.status_code != 0) throw Throwable("net fail")
                // LinkedHashMap keeps the templates in list order; a null data, dataInfos or
                // template list leaves the map empty, and the empty map is still delivered.
                val map = LinkedHashMap<String, TemplateDetail>()
                val list = resp.data?.dataInfos?.template
                if (list != null) {
                    for (element in list) {
                        val templateId = element.templateId.toString()
                        val ext = element.videoTemplateExt
                        // Each optional field becomes null when any link in its chain is null.
                        val videoUrl = ext?.videoInfo?.let { vi -> vi.url }
                        val detail = TemplateDetail(
                            videoUrl,
                            element.md5,
                            element.provider,
                            element.cover?.let { c -> c.url },
                            element.title,
                            ext?.authorInfo?.let { a -> a.nickName },
                            element.extra,
                            ext?.nleSummary,
                            ext?.recommendMusic,
                        )
                        // The same lazily created shared cache is read on each pass through the
                        // loop.
                        val cache: EffectCache3 = EventBus6.cacheLazy.value
                        // Only the first detail seen for an id is cached
                        if (!cache.details.containsKey(templateId)) {
                            cache.details.put(templateId, detail)
                        }
                        map[templateId] = detail
                    }
                }
                // The target function receives the finished map; its return value is ignored.
                @Suppress("UNCHECKED_CAST") (target as (Any?) -> Any?).invoke(map)
                TraceLogger.end("TemplateFetcher@4ce9.requestTemplateDetail\$3")
            }
            37 -> {
                TraceLogger.begin("BatchManageClickTarget@fdff.requestAndToast\$2")
                // Type 37 ignores `t`; the target must be a View, which ToastBuilder6 takes to
                // show text ip_.
                val toast = ToastBuilder6(target as View)
                toast.setTextRes(R.string.ip_)
                toast.show()
                TraceLogger.end("BatchManageClickTarget@fdff.requestAndToast\$2")
            }
        }
    }
}
