/*
 * Hosts the game profile mix page, seeding commonData with entrance type, author id, scene 16 and
 * a fixed log_extra and registering eight card classes by key. onPageCreate registers the two
 * lazily built event suppliers with the tab controller and attaches one
 * SearchEntityCardDataUpdaterAlt to both. onPageDestroy detaches that listener and unregisters the
 * suppliers. Visibility changes and refresh call requestHomeDetail, which fetches the response on
 * IO and caches it in homeDetailResponse behind a mutex. The response is bound into DSL state, and
 * a finish task is then posted to the UI thread. Game and attribution info are parsed from
 * jsonData before the DSL model is built over that same object.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.download.DownloadCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameinfo.GameInfoCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse.ResponseData
import com.bytedance.android.livesdk.game.model.GameStationAttributionInfo
import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine

class GameProfileMixPageHost(context: Context, authorId: Long) :
    BaseMixPageHost(context, "game_profile"), PartnershipController {

    /**
     * Set by parseGameInfo and copied into the page's shared data as "game_info" when non-null.
     */
    var gameInfo: GameStationGameInfo? = null

    val requestMutex by lazy { Mutex() }
    /**
     * Holds the single fetched response; refresh clears it so the next fetch calls the network
     * again.
     */
    @Volatile
    var homeDetailResponse: ResponseData? = null

    /**
     * Set true before each launch, and requestHomeDetail returns early while it stays true; no
     * method of this class sets it back to false.
     */
    @Volatile
    var loadingHomeDetail = false

    /**
     * Starts empty; parseGameInfo and parseAttributionInfo read "game_info" and "attribution_info"
     * from it, and each DSLModel receives this same object.
     */
    var jsonData: JSONObject

    init {
        MixDataHelper.putData(commonData, "entrance_type", "game_profile")
        MixDataHelper.putData(commonData, "author_id", authorId.toString())
        // requestDetail reads "scene" back as an Int, so if 16 arrives it is sent instead of the
        // 99 fallback.
        MixDataHelper.putData(commonData, "scene", 16)
        getMixPage().presenter.apply {
            registerCard("appinfo_card", GameInfoCard::class.java, null)
            registerCard("appinfo_additional_card", GameInfoAdditionalCard::class.java, null)
            registerCard("support_platforms_card", GamePlatformsCard::class.java, null)
            registerCard("pre_register_card", GamePreRegisterCard::class.java, null)
            registerCard("download_card", DownloadCard::class.java, null)
            registerCard("profile_info_card", GameProfileIntroCard::class.java, null)
            registerCard("videos_card", VideoFeedCard::class.java, null)
            registerCard("live_card", GameLiveCard::class.java, null)
        }
        // Passed unchanged as the log_extra request parameter.
        MixDataHelper.putData(commonData, "log_extra", """{"game_first_scene":"1005","game_second_scene":"10050002"}""")
        jsonData = JSONObject()
    }

    override fun createViewWithArgs(parent: ViewGroup, action: ExpandCardAction?): View {
        val view = super.createViewWithArgs(parent, action)
        // Fixes the page view's height at 400 dp converted to pixels.
        val local = DimensionUtils2.roundToPx(400.asDp())
        setHeight(local, view)
        return view
    }

    override fun onPageUpdate() {
    }

    override fun onPageDestroy() {
        super.onPageDestroy()
        // Copied to a local so the null check and both removals use the same instance.
        val currentListener = homeDataListener
        if (currentListener != null) {
            profileEventListener.value.removeListener(currentListener)
            gameEventListener.value.removeListener(currentListener)
        }
        homeDataListener = null
        // Mirrors the two registrations in onPageCreate.
        getMixPage().tabController.unregisterListener(JsCallbackBridge::class.java, profileEventListener.value)
        getMixPage().tabController.unregisterListener(GameDetailPageCallbacks::class.java, gameEventListener.value)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Runs on every change, whether visible or not; the loading flag and cached response keep
        // this from stacking requests.
        requestHomeDetail()
    }

    override fun onPageCreate() {
        super.onPageCreate()
        getMixPage().tabController.apply {
            registerListener(JsCallbackBridge::class.java, profileEventListener.value)
            registerListener(GameDetailPageCallbacks::class.java, gameEventListener.value)
        }

        // One instance listens to both suppliers, and it is kept so onPageDestroy can remove it
        // from both.
        val listener = SearchEntityCardDataUpdaterAlt(this)
        homeDataListener = listener
        profileEventListener.value.addListener(listener)
        gameEventListener.value.addListener(listener)
    }

    /**
     * Created on the first value access, in onPageCreate or onPageDestroy.
     */
    val profileEventListener = lazy(
        GameRewardListSupplierFromProfile(this)
    )

    val gameEventListener = lazy(
        GameRewardStateSupplierFromProfile(this)
    )

    var homeDataListener: SearchEntityCardDataUpdaterAlt? = null

    fun requestHomeDetail() {
        // Drops calls while an earlier request is marked as loading.
        if (loadingHomeDetail) return
        loadingHomeDetail = true
        getMixPage().scopeProvider.launch(GameDispatchers.IO) {
            val traceKey = "GameProfileMixPageHost@e062.requestHomeDetail\$1"
            TraceLogger.begin(traceKey)
            val startTime = SystemClock.elapsedRealtime()
            try {
                val data = fetchHomeDetail()
                val duration = SystemClock.elapsedRealtime() - startTime
                MixDataHelper.putData(getMixPage().shareHandle, "home_network_success", true)
                MixDataHelper.putData(getMixPage().shareHandle, "home_network_duration", duration)
                // A null response is still recorded as a success but is not bound.
                if (data != null) {
                    bindHomeDetail(data)
                }
            } catch (e: Throwable) {
                Logger.logError("GameProfileMixPageHost", "requestGameDetailHomeData error", e)
                val duration = SystemClock.elapsedRealtime() - startTime
                MixDataHelper.putData(getMixPage().shareHandle, "home_network_duration", duration)
                MixDataHelper.putData(getMixPage().shareHandle, "home_network_success", false)
                CommonExceptionMonitorUtils.monitorAsyncTaskException("GameDetailMixPageHost.requestGameDetailHomeData", e)
            }
            // Posted after both success and failure, so the UI thread always learns the attempt
            // ended.
            ThreadUtils.runOnUiThread(GameProfileHomeDetailFinishedTask(this@GameProfileMixPageHost))
            TraceLogger.end(traceKey)
        }
    }

    // Returns the cached response, requesting it at most once at a time under the mutex.
    suspend fun fetchHomeDetail(): ResponseData? {
        // The first check skips the lock once a response exists, and the recheck inside the lock
        // means concurrent callers issue one request; a null result stays null, so a later call
        // requests again.
        if (homeDetailResponse != null) return homeDetailResponse
        requestMutex.withLock {
            if (homeDetailResponse == null) {
                homeDetailResponse = requestDetail()
            }
        }
        return homeDetailResponse
    }

    suspend fun requestDetail(): ResponseData? {
        val api = MixPageApiProvider.getApi(this, GameDetailPageApi::class.java)
        val params = commonData
        // Same scene lookup as the cached-request path: any missing step or non-Int value falls
        // back to 99.
        val scene: Int? = if (params == null) {
            null
        } else {
            val owner = params.owner
            val key = params.key
            val store = if (owner == null) null else owner.getDataStore().get(key) as? ConcurrentHashMap<*, *>
            store?.get("scene") as? Int
        }
        // The coroutine stays suspended until one of the two consumers, which both receive cont,
        // resumes it.
        return suspendCoroutine { cont ->
            api.requestAnchorGameDetailHomeV2(
                scene ?: 99,
                MixDataHelper.getData(commonData, "game_id"),
                MixDataHelper.getData(commonData, "room_id"),
                MixDataHelper.getData(commonData, "ad_id"),
                MixDataHelper.getData(commonData, "item_id"),
                MixDataHelper.getData(commonData, "author_id"),
                MixDataHelper.getData(commonData, "game_tag_id"),
                MixDataHelper.getData(commonData, "task_id"),
                MixDataHelper.getData(commonData, "promote_task_type"),
                MixDataHelper.getData(commonData, "log_extra"),
                MixDataHelper.getData(commonData, "extra_params")
            )
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    GameProfileResponseConsumer(this, cont),
                    GameProfileErrorConsumer(this, cont)
                )
        }
    }

    fun bindHomeDetail(data: ResponseData) {
        // Parse failures are logged and do not stop the DSL from being bound.
        try {
            parseGameInfo()
            parseAttributionInfo()
        } catch (e: Exception) {
            Logger.logError("GameProfileMixPageHost", "parseRespDataJson error", e)
        }
        // A missing DSL string becomes empty rather than null.
        val json = data.dsl ?: ""
        val dsl = DSLModel(json, jsonData)
        val state = DslResults.create(dsl)
        postState(state, false)
    }

    fun parseAttributionInfo() {
        runCatching {
            // Only a JSONObject value is serialized; anything else leaves the string null.
            val json = jsonData.opt("attribution_info")
            val jsonString = if (json is JSONObject) ViewUtils2.toJsonString(json) else null
            val gameInfo: GameStationAttributionInfo? = GsonHolder3.get().fromJson(jsonString, GameStationAttributionInfo::class.java)
        }
    }

    fun parseGameInfo() {
        runCatching {
            val json = jsonData.opt("game_info")
            // A missing or non-object value casts to null, whose toString is "null", so the Gson
            // branch runs with that text.
            val jsonString = (json as? JSONObject).toString()
            gameInfo = if (jsonString.isNotEmpty()) {
                GsonHolder3.get().fromJson(jsonString, object : TypeToken<GameStationGameInfo?>() {}.type)
            } else {
                null
            }
            gameInfo?.let {
                MixDataHelper.putData(getMixPage().shareHandle, "game_info", it)
            }
            gameInfo?.gameCtaInfo?.also {
                // Only CTA type 1 records is_registered_user, defaulting to false when the flag is
                // absent.
                if (it.ctaType == 1) {
                    MixDataHelper.putData(getMixPage().shareHandle, "is_registered_user", gameInfo?.gameCtaInfo?.isRegisteredUser ?: false)
                }
            }
            // page_type is written even when gameInfo is null, using whatever status the reporter
            // returns for it.
            val currentStatus = GameCtaReporter.getCtaStatus(getMixPage(), gameInfo)
            MixDataHelper.putData(trackingParams, "page_type", currentStatus)
        }
    }

    override fun handleEvent(event: Any?, data: String?) {
    }

    override fun refresh() {
        // Clearing the cache first makes fetchHomeDetail request again, unless the loading flag
        // makes requestHomeDetail return early.
        homeDetailResponse = null
        requestHomeDetail()
    }

    override fun putParam(value: Any?, key: String?) {
        // Writes into trackingParams, with the value and key taken in the reverse of their
        // parameter order.
        MixDataHelper.putData(trackingParams, key, value)
    }

    override fun addFragment(tabRecyclableFragment: FragmentManager?) {
    }
}
