/*
 * Wraps one of 26 background jobs as a Callable. The constructor stores an integer task type and
 * an untyped payload, and call() uses the type to pick a private handler. Most handlers cast the
 * payload to the one type they expect, do their work (a network request, an analytics event, a
 * settings write, a preload or a counter update) and return a value whose kind varies by task. All
 * handlers except type 16 bracket their work with TraceLogger.begin and end under one matching
 * label. Types 0 and 1 share the static ProfileConstants.count counter: type 0 resets it to -1 and
 * type 1 increments it.
 */
package Y

import X.AccountUserServiceImpl
import X.ActivityStack2
import X.AwemeDialogListener
import X.AwemeStatsRequest
import X.BottomProfileTab
import X.ClickEventReporter
import X.ContactRepository3
import X.ContactUploadCoroutine
import X.ContextProvider
import X.CookieWebCache
import X.CoroutineLauncher6
import X.ErrorReporter5
import X.EventLogger24
import X.EventTracker43
import X.GsonProviderHolder
import X.HeaderNavigator
import X.JsonParamsBuilder2
import X.NetworkStatusHomepageHotParamsAlt
import X.ProfileAwemeModel
import X.ProfileConstants
import X.ProfileFeedFetcher
import X.RequestParams6
import X.ServiceLocator31
import X.ShareRequestBuilder3
import X.SortableTask
import X.TraceLogger
import X.TuxDialogHelper
import X.UpdateSettingServiceDelegate
import X.UserIdConstants

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.detail.api.DetailApi
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.api.AwemeStatsApi
import com.ss.android.ugc.aweme.feed.api.FeedActionApi
import com.ss.android.ugc.aweme.feed.api.FeedStatsApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.feed.platform.panel.player.PlayerComponentTemp
import com.ss.android.ugc.feed.platform.panel.player.PlayerPanelComponent
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget
import com.ss.android.ugc.profile.business.profile.tab.presenter.UserIdResponse
import com.ss.android.ugc.profile.platform.base.data.ProfileUser

import java.net.URLDecoder
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.AwS539S0100000_12

import org.json.JSONArray
import org.json.JSONObject

open class ActionCallable : Callable<Any?> {

    /**
     * Selects the handler in call(). It is fixed at construction, so a task cannot be retargeted.
     * Values outside 0 to 25 make call() return null without doing anything.
     */
    @JvmField
    val taskType: Int
    /**
     * Input for the selected handler, such as a DetailFragmentPanel for type 1 or an Array<Any?>
     * for 17, 18, 19 and 21. A payload of the wrong type shows up only as a ClassCastException
     * when call() runs. Because it is a public mutable field, it can be replaced before call().
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores the function itself, unevaluated, for types 13 and 14 to invoke later. Kotlin picks
     * this overload when a lambda is passed.
     */
    constructor(fun1: () -> Any?, type: Int) {
        taskType = type
        payload = fun1
    }

    /**
     * Stores any single object unchanged as the payload, for handlers that cast to a concrete type
     * such as Aweme or PushSettings.
     */
    constructor(result: Any?, type: Int) {
        taskType = type
        payload = result
    }

    /**
     * Stores the argument array as the payload for every type. The handlers for 17, 18, 19 and 21
     * index into it, so it must hold at least as many elements as the chosen handler reads.
     */
    constructor(args: Array<Any?>, type: Int) {
        taskType = type
        when (type) {
            17 -> {
                payload = args
            }
            19 -> {
                payload = args
            }
            else -> {
                payload = args
            }
        }
    }

    /**
     * Dispatches on taskType and returns the handler's result, which is null, Unit, true or a
     * fetched or built object depending on the task. Callers must know which type they submitted
     * to interpret the value. Exceptions from handlers, including cast failures, propagate to the
     * caller.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        // taskType에 따라 다른 함수가 호출
        return when (taskType) {
            0 -> resetPlayedVideoCount(this)
            1 -> onPlaying(this)
            2 -> triggerDetailBufferPreload(this)
            3 -> triggerPhotoSplitPreload(this)
            4 -> triggerPhotoPreload(this)
            5 -> monitorUrlEmpty(this)
            6 -> onFragmentPause(this)
            7 -> onCampaignItemSuccess(this)
            8 -> onSubSpaceItemSuccess(this)
            9 -> reportProfilePlatformSuccess(this)
            10 -> doPreloadProfile(this)
            11 -> uploadContacts(this)
            12 -> onPausePlayer(this)
            13 -> invokeSamCallable(this)
            14 -> executeExpensiveOpInVECallback(this)
            15 -> sendUserIdRequest(this)
            16 -> returnFeedItemList(this)
            17 -> sendAwemeStatsRequest(this)
            18 -> deleteScheduleItem(this)
            19 -> sendFeedStatusRequest(this)
            20 -> showEmailPopUpOnProfile(this)
            21 -> sendBatchDetailRequest(this)
            22 -> showEmailPopUpOnInbox(this)
            23 -> onRefreshResult(this)
            24 -> initShareChannel(this)
            25 -> afterChangePageHandle(this)
            else -> null
        }
    }

    /**
     * Sets the shared play counter to -1 only when a current holder exists and its fragment stack
     * is not empty; otherwise the counter keeps its value. The payload is not read.
     */
    private fun resetPlayedVideoCount(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("DetailFragmentPanel@5b0b.resetPlayedVideoCountIfNeeded\$1L")
        val sceneState = ActivityStack2.getCurrentHolder()
        val fragmentManager = sceneState?.fragmentManager
        if (fragmentManager != null && !DetailFragmentPanel.isFragmentStackEmpty(fragmentManager)) {
            ProfileConstants.count = -1
        }
        TraceLogger.end("DetailFragmentPanel@5b0b.resetPlayedVideoCountIfNeeded\$1L")
        return null
    }

    /**
     * Counts a play only when all of these hold: playState is 0, the aweme comes from a post list,
     * its followStatus is 1 or 2, and playCountEnabled is set. Example: after type 0 has reset the
     * count to -1, one qualifying play brings it to 0.
     */
    private fun onPlaying(actionCallable: ActionCallable): Any? {
        val aweme = actionCallable.payload
        val detail = aweme as DetailFragmentPanel
        TraceLogger.begin("DetailFragmentPanel@5b0b.onPlaying\$1L")
        if (detail.playState == 0 &&
            detail.aweme.isFromPostList() &&
            (detail.aweme.followStatus == 1 || detail.aweme.followStatus == 2)
        ) {
            if (ProfileConstants.playCountEnabled) {
                ProfileConstants.count++
            }
        }
        TraceLogger.end("DetailFragmentPanel@5b0b.onPlaying\$1L")
        return null
    }

    /**
     * Fetches the author's feed for preloading, then passes the list to fillRequestIds with a
     * value chosen by whether the author is the current user.
     */
    private fun doPreloadProfile(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("ProfilePreloadLogicKt@e28a.doPreloadProfile\$1")
        val aweme = actionCallable.payload as Aweme
        // The ninth argument is true when the account service's current user id equals the author
        // uid.
        val list = ProfileFeedFetcher.fetchFeed(
            true, aweme.getAuthorUid(), aweme.getAuthor().secUid, 0, 0L,
            20, "profile_preload", RequestParams6(), (ServiceLocator31.getAccountService() as AccountUserServiceImpl).curUserId == aweme.getAuthorUid(), "tab_on_node_show_preload"
        )
        // Picks 1000 when the author uid matches the curUserId of the org account platform. It
        // picks 2000 otherwise, including when the uid is null. Example: preloading one's own post
        // gives 1000.
        val awemeCount = if (aweme.getAuthorUid() != null) {
            val uid = aweme.getAuthorUid()
            // Initialization must come before instance is read on the next line.
            ServiceLocator31.ensureInitialized()
            if (TextUtils.equals(uid, ServiceLocator31.instance.getOrgAccountPlatformName().curUserId)) {
                1000
            } else {
                2000
            }
        } else {
            2000
        }
        ProfileAwemeModel.fillRequestIds(list, true, 0, awemeCount)
        TraceLogger.end("ProfilePreloadLogicKt@e28a.doPreloadProfile\$1")
        return Unit
    }

    private fun uploadContacts(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("ContactUploadUtil@889d.uploadContacts\$1")
        val contactRepository3 = actionCallable.payload as ContactRepository3
        // Waits for the upload coroutine through runBlocking, then treats its result as a nullable
        // collection.
        val obj = CoroutineLauncher6.runBlocking(ContactUploadCoroutine(contactRepository3, null))
        val list = obj as Collection<*>?
        if (list != null && !list.isEmpty()) {
            val repo = Keva.getRepo("friendslist_permission_keva_name")
            val currentTimeMillis = System.currentTimeMillis()
            SettingsManager.getInstance()
            // The interval setting is multiplied by 1000 to match currentTimeMillis. Example: with
            // the default 86400 and a current time of 1,000,000 ms, the stored value is 87,400,000
            // ms.
            repo.storeLong(
                "contact_upload_next_time_key",
                currentTimeMillis + SettingsManager.getLongValue(
                    "addressbook_upload_interval",
                    86400L
                ) * 1000L
            )
        }
        TraceLogger.end("ContactUploadUtil@889d.uploadContacts\$1")
        return Unit
    }

    private fun onPausePlayer(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("PlayerComponentTemp@cc75.onPause\$2")
        val playerComponentTemp = actionCallable.payload as PlayerComponentTemp
        // Measures the duration on the elapsed-realtime clock, so startRealtime must have been
        // taken from the same clock. Example: a start of 10,000 and a current reading of 12,500
        // give "2500".
        val elapsedRealtime = SystemClock.elapsedRealtime() - playerComponentTemp.startRealtime
        val obtain = MobClick.obtain()
        obtain.setEventName("video_request_leave")
        obtain.setLabelName("perf_monitor")
        val jsonParamsBuilder = JsonParamsBuilder2()
        jsonParamsBuilder.put("duration", elapsedRealtime.toString())
        // The duration travels as a string value inside the event's JSON params.
        obtain.setJsonObject(jsonParamsBuilder.build())
        EventTracker43.onEvent(obtain)
        TraceLogger.end("PlayerComponentTemp@cc75.onPause\$2")
        return null
    }

    /**
     * Invokes the stored function and returns its value, so the Callable's result is the
     * function's result.
     */
    private fun invokeSamCallable(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("InboxJankOptimization@6772.sam\$java_util_concurrent_Callable\$0")
        val fun1 = actionCallable.payload as () -> Any?
        val result = fun1()
        TraceLogger.end("InboxJankOptimization@6772.sam\$java_util_concurrent_Callable\$0")
        return result
    }

    /**
     * Runs the stored function only for its side effects and discards its value, always returning
     * Unit.
     */
    private fun executeExpensiveOpInVECallback(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("CompileTask@a3ca.executeExpensiveOpInVECallback\$1")
        val fun1 = actionCallable.payload as () -> Any?
        fun1()
        TraceLogger.end("CompileTask@a3ca.executeExpensiveOpInVECallback\$1")
        return Unit
    }

    /**
     * Requests the URL built from the payload's Uri.Builder and returns whatever
     * apiExecuteGetJSONObject yields for the UserIdResponse class.
     */
    private fun sendUserIdRequest(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("UserIdPresenter@6d38.bindModel\$1\$sendRequest\$1")
        val uri = actionCallable.payload as Uri.Builder
        val uriBuilderString = uri.toString()
        val apiHost = UserIdConstants.apiHost
        // endMethod runs only when beginMethod returned true, which keeps the two calls paired.
        val isUserIdOn = MethodIDManager.beginMethod(202193)
        val obj = HeaderNavigator.apiClient
            .apiExecuteGetJSONObject(uriBuilderString, UserIdResponse::class.java, "", true, null, null)
        if (isUserIdOn) MethodIDManager.endMethod()
        TraceLogger.end("UserIdPresenter@6d38.bindModel\$1\$sendRequest\$1")
        return obj  // 서버 응답
    }

    /**
     * Returns the FeedItemList payload unchanged, with no trace bracket. The cast fails for any
     * other payload type.
     */
    private fun returnFeedItemList(actionCallable: ActionCallable): Any {
        return actionCallable.payload as FeedItemList
    }

    /**
     * Uses the first array element as the stats request and discards any result, returning null.
     */
    private fun sendAwemeStatsRequest(actionCallable: ActionCallable): Any? {
        val args = actionCallable.payload as Array<Any?>
        TraceLogger.begin("AwemeStatusModel@d54d.sendRequest\$1\$1L")
        AwemeStatsApi.fetchAwemeStats(args[0] as AwemeStatsRequest)
        TraceLogger.end("AwemeStatusModel@d54d.sendRequest\$1\$1L")
        return null
    }

    /**
     * Deletes the item named by the first array element and returns that same id string, not the
     * API response.
     */
    private fun deleteScheduleItem(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("ScheduleItemDeleteModel@a668.sendRequest\$1")
        val args = actionCallable.payload as Array<Any?>
        val itemId = args[0] as String
        FeedActionApi.deleteScheduleItem(itemId)
        TraceLogger.end("ScheduleItemDeleteModel@a668.sendRequest\$1")
        return itemId
    }

    private fun sendFeedStatusRequest(actionCallable: ActionCallable): Any? {
        val args = actionCallable.payload as Array<Any?>
        TraceLogger.begin("FeedStatusModel@5e19.sendRequest\$1L")
        // 최초 호출 시 FeedStatsApi 생성
        if (AwemeDialogListener.feedStatsApi == null) {
            AwemeDialogListener.feedStatsApi = ServiceManager.get().getService(IRetrofitService::class.java)
                .createNewRetrofit(Api.BASE_URL)
                .create(FeedStatsApi::class.java)
        }
        // Expects a String in the first array slot and an Int in the second. Returns the value
        // from get() on the call result, not the call object itself.
        val feedStatusResponse = AwemeDialogListener.feedStatsApi.feedStats(args[0] as String, args[1] as Int).get()
        TraceLogger.end("FeedStatusModel@5e19.sendRequest\$1L")
        return feedStatusResponse
    }

    /**
     * Runs the task synchronously and returns true whatever the task did. Types 3 and 4 do the
     * same work under different trace labels.
     */
    private fun triggerDetailBufferPreload(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("DetailBufferPhotoStrategy@1464.triggerPreload\$1\$1")
        (actionCallable.payload as SortableTask).run()
        TraceLogger.end("DetailBufferPhotoStrategy@1464.triggerPreload\$1\$1")
        return true
    }

    private fun showEmailPopUpOnProfile(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("BaseMyProfileGuideWidget@aba5.showEmailPopUp\$1")
        // The same initializer object is passed to both the check and the show call.
        val lazyInitializer = AwS539S0100000_12(actionCallable.payload as BaseMyProfileGuideWidget, 1539)
        if (ServiceLocator31.getBindService().shouldShowEmailPopUp(2, lazyInitializer)) {
            // The popup is shown only if an activity can be resolved from the widget's context.
            // The activity is resolved a second time for the show call.
            if (TuxDialogHelper.resolveActivity(ContextProvider.getContext(actionCallable.payload as BaseMyProfileGuideWidget)) != null) {
                ServiceLocator31.getBindService()
                    .showEmailPopUp(
                        TuxDialogHelper.resolveActivity(
                            ContextProvider.getContext(actionCallable.payload as BaseMyProfileGuideWidget)
                        ), 2, lazyInitializer
                    )
            }
        }
        TraceLogger.end("BaseMyProfileGuideWidget@aba5.showEmailPopUp\$1")
        return Unit
    }

    private fun sendBatchDetailRequest(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("BatchDetailModel@4c33.sendRequest\$1")
        val args = actionCallable.payload as Array<Any?>
        // The second and third elements are optional; a missing or null slot becomes an empty
        // string. Example: arrayOf("123") sends requestId "" and enterFromMerge "", while
        // arrayOf("123", null, "feed") sets only enterFromMerge.
        val requestId = if (args.size > 1 && args[1] != null) args[1] as String else ""
        val enterFromMerge = if (args.size > 2 && args[2] != null) args[2] as String else ""
        // The first element is required and cast to String; the other literal arguments are passed
        // as given.
        val batchDetailList = DetailApi.LIZJ(0, args[0] as String, 0, requestId, enterFromMerge, 0, null)
        TraceLogger.end("BatchDetailModel@4c33.sendRequest\$1")
        return batchDetailList
    }

    private fun showEmailPopUpOnInbox(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("InboxFragmentV2@d7b5.showEmailPopUp\$1")
        // Unlike the profile path, this passes 1 and no initializer, and it hands over the
        // fragment's activity directly.
        if (ServiceLocator31.getBindService().shouldShowEmailPopUp(1, null)) {
            ServiceLocator31.getBindService().showEmailPopUp(
                (actionCallable.payload as InboxFragmentV2).activity,
                1, null
            )
        }
        TraceLogger.end("InboxFragmentV2@d7b5.showEmailPopUp\$1")
        return Unit
    }

    /**
     * Logs a no-data refresh event tagged with the current effective connection type. The payload
     * is not read.
     */
    private fun onRefreshResult(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("FeedFollowFragment@1d3d.onRefreshResult\$1L")
        val effectiveConnectionType =
            ServiceManager.get().getService(INetworkStateService::class.java).effectiveConnectionType
        EventTracker43.logEvent(
            "no_data_refresh_page", NetworkStatusHomepageHotParamsAlt(
                effectiveConnectionType
            )
        )
        TraceLogger.end("FeedFollowFragment@1d3d.onRefreshResult\$1L")
        return null
    }

    /**
     * Builds the share request and returns the built result to the caller.
     */
    private fun initShareChannel(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("FriendsFeedEmptyPageCell@fd38.initShareChannel\$1\$1")
        val state = (actionCallable.payload as ShareRequestBuilder3).build()
        TraceLogger.end("FriendsFeedEmptyPageCell@fd38.initShareChannel\$1\$1")
        return state
    }

    private fun afterChangePageHandle(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("BottomProfileObserver@b5db.afterChangePageHandle\$3")
        // Reports a click on the personal homepage, using the tab's context.
        ClickEventReporter.report((actionCallable.payload as BottomProfileTab).context, "personal_homepage", "click")
        TraceLogger.end("BottomProfileObserver@b5db.afterChangePageHandle\$3")
        return null
    }

    private fun triggerPhotoSplitPreload(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("PhotoSplitLoadStrategy@b534.triggerPreload\$1\$1")
        (actionCallable.payload as SortableTask).run()
        TraceLogger.end("PhotoSplitLoadStrategy@b534.triggerPreload\$1\$1")
        return true
    }

    private fun triggerPhotoPreload(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("PhotoStrategy@221a.triggerPreload\$1\$1")
        (actionCallable.payload as SortableTask).run()
        TraceLogger.end("PhotoStrategy@221a.triggerPreload\$1\$1")
        return true
    }

    /**
     * Builds a JSON report of the ad's creative id and its decoded URL-map keys, then logs it even
     * if building failed part way.
     */
    private fun monitorUrlEmpty(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("AdWebPassBackWebInfo@2f57.monitorUrlEmpty\$1")
        val jSONObject: JSONObject = JSONObject()
        try {
            (actionCallable.payload as CookieWebCache).adWebModel?.let {
                // cid falls back to 0 when awemeRawAd or creativeId is null or when reading it
                // throws. With no adWebModel, no cid key is added.
                jSONObject.put("cid", try { it.awemeRawAd?.creativeId ?: 0L } catch (e: Exception) { 0L })
            }
            val urlJsonArray = JSONArray()
            for (key in (actionCallable.payload as CookieWebCache).getUrlMap().keys) {
                // Each key is URL-decoded as UTF-8. Example: "a%20b" becomes "a b".
                urlJsonArray.put(URLDecoder.decode(key, "UTF-8"))
            }
            jSONObject.put("url_array", urlJsonArray)
        } catch (e: Exception) {
        }
        // Any exception thrown above is swallowed, so the event may carry only the fields added
        // before it.
        EventLogger24.logEventJson("aweme_ad_pass_back_web_info_url_empty", jSONObject)
        TraceLogger.end("AdWebPassBackWebInfo@2f57.monitorUrlEmpty\$1")
        return Unit
    }

    /**
     * Sends the same duration event as type 12, but times it from a PlayerPanelComponent's
     * startRealtime.
     */
    private fun onFragmentPause(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("PlayerPanelComponent@a6f1.onFragmentPause\$1")
        val elapsedRealtime =
            SystemClock.elapsedRealtime() - (actionCallable.payload as PlayerPanelComponent).startRealtime
        val obtain = MobClick.obtain()
        obtain.setEventName("video_request_leave")
        obtain.setLabelName("perf_monitor")
        val jsonParamsBuilder = JsonParamsBuilder2()
        jsonParamsBuilder.put("duration", elapsedRealtime.toString())
        obtain.setJsonObject(jsonParamsBuilder.build())
        EventTracker43.onEvent(obtain)
        TraceLogger.end("PlayerPanelComponent@a6f1.onFragmentPause\$1")
        return null
    }

    private fun onCampaignItemSuccess(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("PushSettingFollowListAdapter\$CampaignItemViewSwitchHolder@6263.onSuccess\$1")
        // Applies the PushSettings payload through the shared update service. Type 8 does the same
        // under a different trace label.
        UpdateSettingServiceDelegate.instance.updateSettings(actionCallable.payload as PushSettings)
        TraceLogger.end("PushSettingFollowListAdapter\$CampaignItemViewSwitchHolder@6263.onSuccess\$1")
        return Unit
    }

    private fun onSubSpaceItemSuccess(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("PushSettingFollowListAdapter\$SubSpaceItemViewSwitchHolder@80dc.onSuccess\$1")
        UpdateSettingServiceDelegate.instance.updateSettings(actionCallable.payload as PushSettings)
        TraceLogger.end("PushSettingFollowListAdapter\$SubSpaceItemViewSwitchHolder@80dc.onSuccess\$1")
        return Unit
    }

    private fun reportProfilePlatformSuccess(actionCallable: ActionCallable): Any? {
        TraceLogger.begin("ProfilePlatformViewModel@a192.onSuccess\$1")
        // Serializes the ProfileUser payload to JSON with the shared Gson instance and reports it
        // together with 4 and the user endpoint path.
        ErrorReporter5.report(
            4,
            "aweme/v1/user",
            GsonProtectorUtils.toJson(
                GsonProviderHolder.getGson().getGson(), actionCallable.payload as ProfileUser
            )
        )
        TraceLogger.end("ProfilePlatformViewModel@a192.onSuccess\$1")
        return null
    }

}
