/*
 * Hosts the game detail mixed-layout page. At construction it registers the card types, picks a
 * full-screen or half-screen fragment from the schema's interaction_type, and fills the shared
 * commonData and trackingParams maps from host extras and schema parameters. It then launches the
 * home detail request on the IO dispatcher. requestDetail fetches the response once under a lock
 * and caches it in responseData, and onDataLoaded parses sections of jsonData into fields and
 * shared data, reports tab names and posts the DSL to the page. addFragment shows the fragment,
 * pauses short video and attaches listeners, and onPageDestroy undoes those steps, disposes
 * pending requests and cancels jobs.
 */
package app.ui

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.download.DownloadCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameinfo.GameInfoCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageFullFragment
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabModel
import com.bytedance.android.livesdk.game.model.BriefBenefitInfo
import com.bytedance.android.livesdk.game.model.GameDetailHeaderInfo
import com.bytedance.android.livesdk.game.model.GameStationAttributionInfo
import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipEnterFromConfig
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixNetCacheConfig
import com.bytedance.android.livesdkapi.host.IHostAction
import com.ss.android.ugc.effectmanager.common.utils.toMap
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor does all of the setup, so building an instance already launches
 * GameDetailRequestHomeDetail before the fragment is shown.
 */
class GameDetailMixPageHost(
    context: Context, val hostParams: HostParams
) : BaseMixPageHost(context, "game_detail_page") {

    var gameStationInfo: GameStationGameInfo? = null
    var benefitList: List<BriefBenefitInfo>? = null
    var headerInfo: GameDetailHeaderInfo? = null
    var attributionInfo: GameStationAttributionInfo? = null
    /**
     * Volatile because requestDetail reads this outside the lock on its fast path and writes it
     * under the lock, possibly from different threads.
     */
    @Volatile
    var responseData: RawGameDetailHomeResponse.ResponseData? = null
    /**
     * Holds what tryChangeShortVideoPlayingStatus(false) returned in addFragment; onPageDestroy
     * calls it with true only when this is set.
     */
    var shortVideoWasPlaying = false
    /**
     * Guard so reportTabNames writes all_tab_name at most once per host.
     */
    var tabNamesReported = false
    var initFlag = false
    /**
     * Only compared with true in handleEvent, so while it is null or false every try_expand_page
     * posts to expandState.
     */
    var expandedFlag: Boolean? = null
    var pageListener: GameDetailPageCallback? = null
    var loadJob: CoroutineJob? = null
    var requestJob: CoroutineJob? = null
    /**
     * Set in onDataLoaded so PopupAutoOpenLambda is launched only after the first load.
     */
    var isDslParsed = false
    /**
     * Source for the parse methods, each of which reads one top-level key: common,
     * game_detail_header_info, attribution_info, game_info or reward_list.
     */
    var jsonData: JSONObject = JSONObject()
    /**
     * Its value is the key that onPageDestroy removes from SchemaRouteCache.cache.
     */
    val cacheKey: LazyValue<Any>
    val popupLazy: LazyValue<Any>
    var containerSize: Size = Size(0, 0)
    /**
     * Its value is cast to SuspendDataSink and serves as the lock that serializes requestDetail.
     */
    val coroutineScopeLazy: LazyValue<Any>
    /**
     * Collects the Disposable of every request subscribed in requestDetail so onPageDestroy can
     * dispose them all.
     */
    val requestJobsLazy: LazyValue<Any>
    val sceneType: Int
    val paramsLazy: LazyValue<Any>
    val loadedState: MutableLiveData<Boolean>
    val expandState: MutableLiveData<Boolean>
    val sessionCacheLazy: LazyValue<Any>
    val pendingActions: MutableList<() -> Unit> = ArrayList()
    val detailFragment: GameDetailMixPageBaseFragment?
    @Volatile
    var isDataRequested = false
    val eventListener: GameDetailPresenterBridge
    val tabListenerLazy: LazyValue<Any>
    val ctaListenerLazy: LazyValue<Any>

    /**
     * Typed view of paramsLazy; the getter casts on every access, so all the reads in init share
     * the same lazily built params.
     */
    val paramsStore: PageParams5
        get() = paramsLazy.value as PageParams5

    init {
        this.cacheKey = LazyFactory.of(DetailHomeDataSupplier(this))
        this.popupLazy = LazyFactory.of(GameDetailHostFactory(this))
        this.coroutineScopeLazy = LazyFactory.of(LazyProviderOne())
        this.requestJobsLazy = LazyFactory.of(SetSupplierImpl())
        this.sceneType = hostParams.sceneType
        this.paramsLazy = LazyFactory.of(ProfileDataSupplier(this))
        this.loadedState = MutableLiveData()
        this.expandState = MutableLiveData()
        this.sessionCacheLazy = LazyFactory.of(GameDetailApiSupplier(this))
        this.tabListenerLazy = LazyFactory.of(
            GameRewardListSupplierFromDetail(
                this
            )
        )
        this.ctaListenerLazy = LazyFactory.of(
            GameRewardStateSupplierFromDetail(this)
        )
        // The scene is stored first; requestDetail reads "scene" back from the same map and falls
        // back to 99 when it is missing or not an Int.
        MixDataHelper.putData(
            commonData, "scene", sceneType
        )

        mixPage.setTypeResolver(
            GameDetailPageTypeResolver()
        )
        mixPage.addStateListener(GameDetailLifecycleListener(this))
        val presenter = mixPage.presenter
        // Each card class is registered with the presenter under a string type key, with null as
        // the third argument.
        presenter.register("appinfo_card", GameInfoCard::class.java, null)
        presenter.register("appinfo_additional_card", GameInfoAdditionalCard::class.java, null)
        presenter.register("support_platforms_card", GamePlatformsCard::class.java, null)
        presenter.register("pre_register_card", GamePreRegisterCard::class.java, null)
        presenter.register("download_card", DownloadCard::class.java, null)
        presenter.register("intro_card", GameIntroCard::class.java, null)
        presenter.register("videos_card", VideoFeedCard::class.java, null)
        presenter.register("live_card", GameLiveCard::class.java, null)

        // A missing or empty interaction_type defaults to immersive_full_screen, so without the
        // parameter the full-screen fragment is used.
        var interactionType = PinCardUriBuilder.buildFromUri(hostParams.schemaUrl)
            .getString("interaction_type")
        if (interactionType.isNullOrEmpty()) {
            interactionType = "immersive_full_screen"
        }
        // The three full-screen modes pick the full fragment and keep the mode in screenMode. Any
        // other value, for example "half_screen", goes to the half fragment as pageMode.
        val fragment: GameDetailMixPageBaseFragment = if (interactionType == "full_screen" || interactionType == "immersive_full_screen" || interactionType == "interactive_full_screen") {
            GameMixedDetailPageFullFragment().apply { this.screenMode = interactionType }
        } else {
            GameMixedDetailPageHalfFragment().apply { this.pageMode = interactionType }
        }
        setFragment(fragment)
        // The host receives the fragment's page callbacks, and detailFragment keeps the same
        // instance for show, events and layout waits.
        fragment.pageListener = this
        this.detailFragment = fragment

        // Host extras are written before the keys derived below, so derived keys with the same
        // name are set after them.
        hostParams.extraParams?.let { params ->
            MixDataHelper.putAllData(commonData, params)
        }

        // Maps the numeric scene to a default source_entrance. A scene not listed, such as 5,
        // stores an empty string.
        val sourceEntrance = when (sceneType) {
            0 -> "live_detail"
            1 -> "search_result"
            2 -> "poi"
            3 -> "ttcm"
            4 -> "publisher"
            12 -> "inbox"
            13 -> "push"
            else -> ""
        }
        MixDataHelper.putData(commonData, "source_entrance", sourceEntrance)
        // A non-empty source_entrance parameter replaces the scene default. runCatching keeps a
        // failing params lookup from aborting construction.
        runCatching {
            val sourceEntranceParam = paramsStore.getString("source_entrance")
            if (!sourceEntranceParam.isNullOrEmpty()) {
                MixDataHelper.putData(commonData, "source_entrance", sourceEntranceParam)
            }
        }

        // log_extra and extra_params are URL-decoded as UTF-8 before they are stored. A malformed
        // encoding throws inside runCatching, and the key is then not stored.
        runCatching {
            val logExtra = paramsStore.getString("log_extra") ?: ""
            if (ViewJsonUtils.hasContent(logExtra)) {
                MixDataHelper.putData(
                    commonData, "log_extra", URLDecoder.decode(logExtra, "UTF-8")
                )
            }
        }

        runCatching {
            val extraParams = paramsStore.getString("extra_params") ?: ""
            if (ViewJsonUtils.hasContent(extraParams)) {
                MixDataHelper.putData(
                    commonData, "extra_params", URLDecoder.decode(extraParams, "UTF-8")
                )
            }
        }

        // author_id comes from extraParams when non-empty, otherwise from params. hostId prefers
        // creator_id, then host_id, then "".
        val authorId =
            hostParams.extraParams?.get("author_id")?.takeIf { it.isNotEmpty() }
                ?: paramsStore.getString("author_id")
        val hostId = paramsStore.getString("creator_id") ?: paramsStore.getString("host_id")
        ?: ""

        // host_id and author_id get the same value: authorId when non-empty, otherwise hostId.
        // task_id prefers promote_task_id over task_id. The numeric fields parse with toIntOrNull,
        // so "abc" or a missing value becomes 0.
        MixDataHelper.putAllData(
            commonData, mapOf(
                "host_id" to if (authorId.isNullOrEmpty()) hostId else authorId,
                "author_id" to if (authorId.isNullOrEmpty()) hostId else authorId,
                "item_id" to (paramsStore.getString("item_id") ?: ""),
                "room_id" to (paramsStore.getString("room_id") ?: ""),
                "task_id" to (paramsStore.getString("promote_task_id") ?: paramsStore.getString("task_id") ?: ""),
                "game_tag_id" to (paramsStore.getString("game_tag_id") ?: ""),
                "game_tag_name" to (paramsStore.getString("game_tag_name") ?: ""),
                "game_id" to (paramsStore.getString("game_id") ?: runCatching {
                    // Without a game_id parameter, the id is read from the anchor_extra JSON in
                    // extraParams. Bad JSON or a missing key throws, and the result is "".
                    JSONObject(
                        hostParams.extraParams?.get("anchor_extra") ?: "{}"
                    ).get("game_id").toString()
                }.getOrDefault("")),
                "promote_task_type" to (paramsStore.getString("promote_task_type")?.toIntOrNull()
                    ?: 0),
                "page_id" to (paramsStore.getString("page_id") ?: ""),
                "default_tab" to (paramsStore.getString("default_tab") ?: ""),
                "roi2_traffic_type" to (paramsStore.getString("roi2_traffic_type")?.toIntOrNull()
                    ?: 0)
            )
        )

        // Report values are copied from commonData after the writes above. game_name at this point
        // holds only what extras supplied; parseGameInfo later writes it into trackingParams
        // directly.
        val reportParams = hashMapOf<String, Any?>(
            "item_id" to MixDataHelper.getDataString(commonData, "item_id"),
            "game_tag_id" to MixDataHelper.getDataString(commonData, "game_tag_id"),
            "game_tag_name" to MixDataHelper.getDataString(commonData, "game_tag_name"),
            "game_id" to MixDataHelper.getDataString(commonData, "game_id"),
            "game_name" to MixDataHelper.getDataString(commonData, "game_name"),
            "page_id" to MixDataHelper.getDataString(commonData, "page_id"),
            "author_id" to MixDataHelper.getDataString(commonData, "author_id"),
            "source_entrance" to MixDataHelper.getDataString(commonData, "source_entrance"),
            "request_id" to MixDataHelper.getDataString(commonData, "request_id"),
            "page_name" to "user_game_detail",
            "user_type" to "user"
        )
        // Scene 0 adds live-room fields. Its request_id from EnterParams overrides the commonData
        // copy, and content_id and game_task_id reuse room_id and task_id.
        if (sceneType == 0) {
            val liveType = paramsStore.getString("live_type").toString()
            runCatching {
                val pageFrom = paramsStore.getString("page_from").orEmpty()
                if (pageFrom.isNotEmpty()) {
                    reportParams["page_from"] = pageFrom
                }
            }
            reportParams.putAll(
                mapOf(
                    "live_type" to liveType,
                    "request_id" to EnterParams.requestId(),
                    "enter_method" to EnterParams.enterMethod(),
                    "enter_from_merge" to EnterParams.enterFromMerge(),
                    "action_type" to EnterParams.actionType(),
                    "content_id" to MixDataHelper.getDataString(commonData, "room_id"),
                    "game_task_id" to MixDataHelper.getDataString(commonData, "task_id")
                )
            )
        }
        // Every key of the decoded log_extra JSON is copied into the report params as a string,
        // replacing entries of the same name. Invalid JSON is dropped by runCatching.
        val extraJson = MixDataHelper.getDataString(commonData, "log_extra")
        if (ViewJsonUtils.hasContent(extraJson)) {
            runCatching {
                val json = JSONObject(extraJson)
                for (key in json.keys()) {
                    reportParams[key] = json.opt(key)?.toString() ?: ""
                }
            }
        }
        MixDataHelper.putAllData(trackingParams, reportParams)
        // enter_from_id is 0 when enter_from is empty, the configured id when
        // GameLivePartnershipEnterFromConfig has that name, and 1000 for any other name.
        val enterFrom = MixDataHelper.getDataString(commonData, "enter_from")
        if (enterFrom.isEmpty()) {
            MixDataHelper.putData(commonData, "enter_from_id", 0)
        } else {
            val enterFromId = GameLivePartnershipEnterFromConfig.config[enterFrom] ?: 1000
            MixDataHelper.putData(commonData, "enter_from_id", enterFromId)
        }
        // Copies roi2_traffic_type from the map behind commonData into mixPage's share handle; the
        // value is null when the handle, the adapter entry or the key is absent.
        MixDataHelper.putData(
            MixDataHelper.getShareHandle(mixPage),
            "roi2_traffic_type",
            commonData?.let { dataHandle ->
                (dataHandle.host?.adapter?.get(dataHandle.dataKey) as? ConcurrentHashMap<*, *>)?.get("roi2_traffic_type")
            }
        )
        mixPage.setEventHandler(
            popupLazy.value as MixTabListener
        )
        // These are the names handleEvent dispatches on; addFragment registers the same five
        // again.
        registerEvent("try_expand_page")
        registerEvent("didClickDownloadBtn")
        registerEvent("__mix_base_jump_tab_by_class")
        registerEvent("__mix_base_tab_bottom_sheet_btn_show")
        registerEvent("on_tab_sticky_exit")

        // The caching API is registered as this page's GameDetailPageApi. requestDetail looks the
        // API up through ServiceLocator23, and onPageDestroy unregisters the same instance.
        val sessionCache = sessionCacheLazy.value as CachingGameDetailPageApi
        mixPage?.tabController?.lookupComponent(ServiceRegistry8::class.java)?.let { registry ->
            registry.register(
                GameDetailPageApi::class.java, sessionCache
            )
        }

        // The flag is set before the launch so onVisibilityChanged does not start a second
        // request.
        isDataRequested = true
        CoroutineLauncher6.launch(
            mixPage.scopeProvider, CoroutineDispatchers.ioDispatcher, null, GameDetailRequestHomeDetail(this, null), 2
        )
        // Assigned last in init. addFragment adds it to tabController under MixPageControl, and
        // onPageDestroy removes it.
        eventListener = GameDetailPresenterBridge(this)
    }

    override fun createView(viewGroup: ViewGroup): View {
        val layoutInflater = ViewUtils5.from(context)
        // Inflates without attaching to viewGroup, leaving attachment to the caller.
        return ViewUtils5.inflate(layoutInflater, R.layout.gl1, viewGroup, false)
    }

    /**
     * Dispatches on the event name; names with no branch are ignored.
     */
    override fun handleEvent(obj: Any?, name: String) {
        when (name) {
            "try_expand_page" -> {
                if (expandedFlag != true) {
                    // postValue delivers on the main thread, so this works when the event arrives
                    // on another thread.
                    expandState.postValue(true)
                }
            }

            "didClickDownloadBtn" -> gameStationInfo?.gameCtaInfo?.let {
                val value = this.ctaListenerLazy.value as
                        GameDetailPageCallbacks
                value.showConfirmDialog(
                    CtaJumpResolver(it, 5),
                    GameDetailCtaShowAction(this),
                    GameDetailCtaHideAction(this)
                )
            }

            "__mix_base_jump_tab_by_class" -> {
                detailFragment?.isLoaded = true
            }

            "on_tab_sticky_exit" -> {
                // Runs NestedScrollResetTask once the fragment's view has been laid out; nothing
                // happens if there is no view yet.
                detailFragment?.view?.let {
                    ViewJsonUtils.waitForLayout(it, NestedScrollResetTask(this))
                }
            }

            "__mix_base_tab_bottom_sheet_btn_show" -> {
                // obj is treated as a tab index. A non-Int obj gives null, and then no event is
                // sent.
                val first = ((obj as? Int)?.let { intValue: Int ->
                    findTabContainer()?.tabItems?.let { tabItems ->
                        ListUtils17.getOrNull(
                            intValue, tabItems
                        )
                    }
                })
                // Only the videos tab logs the post-video-button show event, with the base data,
                // tab_name "videos" and the shared sub_tab_name, or "" when it is absent.
                if (first?.tabModel?.tabClass == "videos") {
                    val host = mixPage
                    val eventBuilder = LiveEventFactory.createEvent("livesdk_gamepad_post_video_button_show")
                    eventBuilder.putAllParams(
                        ViewJsonUtils.toStringMap(
                            MixDataHelper.getBaseData(
                                if (host != null) MixDataHelper.getDataHandle(host) else null
                            )
                        )
                    )
                    eventBuilder.putValue("videos", "tab_name")
                    val subTabName = MixDataHelper.getDataString(
                        if (host != null) MixDataHelper.getShareHandle(host) else null,
                        "sub_tab_name"
                    )
                    eventBuilder.putValue(subTabName ?: "", "sub_tab_name")
                    eventBuilder.send()
                }
            }
        }
    }


    override fun onPageUpdate() {
    }

    /**
     * Teardown mirrors addFragment and init: requests, cache entry, playback, listeners, API
     * registration, then jobs.
     */
    override fun onPageDestroy() {
        super.onPageDestroy()

        // Disposing every subscribed request stops their consumers from resuming requestDetail's
        // continuation after destroy.
        val value = this.requestJobsLazy.value as HashSet<Disposable>
        for (obj in value) {
            obj.dispose()
        }
        // The schema route cache entry is removed and destroyed only when this scene is not in the
        // net-cache enable set; scenes in the set keep their entry.
        if (!GameLivePartnershipMixNetCacheConfig.config.enable.contains(
                this.sceneType
            )
        ) {
            SchemaRouteCache.cache.remove(
                cacheKey.value
            )?.let {
                it.destroy()
            }
        }
        // Playback is restored only when the call in addFragment returned true.
        if (this.shortVideoWasPlaying) {
            ServiceLocator26.find(IHostAction::class.java)
                .tryChangeShortVideoPlayingStatus(true)
        }

        pageListener?.let {
            val jsCallbackBridge = this.tabListenerLazy.value as JsCallbackBridge
            jsCallbackBridge.addOnSuccessListener(it)
            val gameDetailPageCallbacks = this.ctaListenerLazy.value as GameDetailPageCallbacks
            gameDetailPageCallbacks.setOnShowListener(it)
        }
        this.pageListener = null

        // These removals match the three addListener calls in addFragment, using the same lazy
        // instances.
        mixPage.tabController.removeListener(
            MixPageControl::class.java, this.eventListener
        )
        mixPage.tabController.removeListener(
            JsCallbackBridge::class.java, this.tabListenerLazy.value as ServiceLifecycle
        )
        mixPage.tabController.removeListener(
            GameDetailPageCallbacks::class.java, this.ctaListenerLazy.value as ServiceLifecycle
        )

        val sessionCache = sessionCacheLazy.value as CachingGameDetailPageApi
        mixPage?.tabController?.lookupComponent(ServiceRegistry8::class.java)?.let { registry ->
            registry.unregister(
                GameDetailPageApi::class.java, sessionCache
            )
        }

        // Both jobs are cancelled and cleared so no reference survives the page.
        loadJob?.cancel(null)
        loadJob = null
        requestJob?.cancel(null)
        requestJob = null
    }

    /**
     * isVisible is not consulted; only isDataRequested decides whether the request is launched
     * here.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isDataRequested) {
            isDataRequested = true
            CoroutineLauncher6.launch(
                mixPage.scopeProvider,
                CoroutineDispatchers.ioDispatcher,
                null,
                GameDetailRequestHomeDetail(this, null),
                2
            )
        }
    }

    /**
     * Shows the fragment under a fixed tag, then sets traffic_source to "ad" or "normal" from the
     * fragment's data channel.
     */
    override fun addFragment(fragmentManager: FragmentManager) {
        detailFragment?.let { fragment ->
            fragment.show(
                fragmentManager, "GameDetailMixPageHost"
            )
            val dataChannel = DataChannelFragmentFinder.getDataChannel(fragment)
            val trafficSource = if (DurationHelper.isAdChannel(dataChannel)) "ad" else "normal"
            MixDataHelper.putAllData(
                trackingParams, mapOf("traffic_source" to trafficSource)
            )
        }

        // The result is kept so onPageDestroy knows whether to resume playback.
        shortVideoWasPlaying = ServiceLocator26.find(IHostAction::class.java)
            .tryChangeShortVideoPlayingStatus(false)

        registerEvent("try_expand_page")
        registerEvent("didClickDownloadBtn")
        registerEvent("__mix_base_jump_tab_by_class")
        registerEvent("__mix_base_tab_bottom_sheet_btn_show")
        registerEvent("on_tab_sticky_exit")

        mixPage.tabController.addListener(
            MixPageControl::class.java,
            eventListener
        )
        mixPage.tabController.addListener(
            JsCallbackBridge::class.java,
            tabListenerLazy.value as ServiceLifecycle
        )
        mixPage.tabController.addListener(
            GameDetailPageCallbacks::class.java,
            ctaListenerLazy.value as ServiceLifecycle
        )

        // A fresh GameDetailPageCallback is created on each add and attached to both lazy
        // services; pageListener keeps it for onPageDestroy.
        val newListener = GameDetailPageCallback(this)
        pageListener = newListener
        (tabListenerLazy.value as JsCallbackBridge).attachListener(newListener)
        (ctaListenerLazy.value as GameDetailPageCallbacks).attachListener(newListener)
    }

    /**
     * creator_id is filled from the author_id entry, which init set to the same value as host_id.
     */
    fun buildLogParams(): JSONObject {
        return JSONObject().also { jsonObject ->
            jsonObject.put("enter_from", MixDataHelper.getDataString(commonData, "enter_from"))
            jsonObject.put("item_id", MixDataHelper.getDataString(commonData, "item_id"))
            jsonObject.put("game_id", MixDataHelper.getDataString(commonData, "game_id"))
            jsonObject.put("creator_id", MixDataHelper.getDataString(commonData, "author_id"))
            jsonObject.put("task_id", MixDataHelper.getDataString(commonData, "task_id"))
        }
    }

    /**
     * Double-checked caching: a non-null responseData returns without locking. Otherwise the call
     * locks, checks again and makes at most one request while holding the lock.
     */
    suspend fun requestDetail(): RawGameDetailHomeResponse.ResponseData? {
        if (responseData != null) {
            return responseData
        }
        val value = coroutineScopeLazy.value as SuspendDataSink
        value.lock(
            null
        )
        try {
            // Checked again under the lock so that concurrent callers share one request
            if (responseData != null) {
                return responseData
            }
            // Bridges the RxJava request to the coroutine; the response and error consumers both
            // receive the continuation to resume it.
            val result = suspendCoroutine<RawGameDetailHomeResponse.ResponseData?> { continuation ->
                val api = ServiceLocator23.locate(this, GameDetailPageApi::class.java)
                val dataHandle = commonData
                val scene = dataHandle?.let { handle ->
                    (handle.host?.adapter?.get(handle.dataKey) as? ConcurrentHashMap<*, *>)?.get("scene")
                } as? Int
                // The arguments are read from commonData in this fixed order, and scene falls back
                // to 99 as above.
                val disposable = api.requestAnchorGameDetailHomeV2(
                    scene ?: 99,
                    MixDataHelper.getDataString(commonData, "game_id"),
                    MixDataHelper.getDataString(commonData, "room_id"),
                    MixDataHelper.getDataString(commonData, "ad_id"),
                    MixDataHelper.getDataString(commonData, "item_id"),
                    MixDataHelper.getDataString(commonData, "author_id"),
                    MixDataHelper.getDataString(commonData, "game_tag_id"),
                    MixDataHelper.getDataString(commonData, "task_id"),
                    MixDataHelper.getDataString(commonData, "promote_task_type"),
                    MixDataHelper.getDataString(commonData, "log_extra"),
                    MixDataHelper.getDataString(commonData, "extra_params")
                ).subscribeOn(ServiceLocator4.subscribeScheduler())
                    .observeOn(ServiceLocator5.observeScheduler())
                    .subscribe(
                        GameDetailResponseConsumer(this, continuation),
                        GameDetailErrorConsumer(this, continuation)
                    )
                (requestJobsLazy.value as HashSet<Disposable>).add(disposable)
            }
            // A null result leaves responseData null, so the next caller requests again.
            responseData = result
        } finally {
            // Unlocking in finally releases the lock even when the request fails or the coroutine
            // is cancelled.
            value.unlock(
                null
            )
        }
        return responseData
    }

    fun onDataLoaded(data: RawGameDetailHomeResponse.ResponseData) {
        // Each parse step already wraps its body in runCatching; the outer catch logs anything
        // that still escapes, and loading continues either way.
        try {
            parseCommon()
            parseHeaderInfo()
            parseAttribution()
            parseGameInfo()
            parseRewardList()
        } catch (exception: Exception) {
            Logger26.error(
                "GameDetailMixPageHost", "parseRespDataJson error", exception
            )
            CommonParams6.params
        }
        // With null, tab names are read from the content view; if no tab component exists yet, the
        // flag stays false and a later call can retry.
        reportTabNames(null)
        loadedState.postValue(true)
        // Posts the DSL with data.dsl, or "" when it is null, together with jsonData, and false as
        // the second argument.
        postState(DslResults.success(DSLModel(data.dsl ?: "", jsonData)), false)
        // The popup auto-open task is launched only after the first successful load.
        if (!isDslParsed) {
            isDslParsed = true
            CoroutineLauncher6.launch(
                mixPage.scopeProvider,
                CoroutineDispatchers.ioDispatcher,
                null,
                PopupAutoOpenLambda(this, null),
                2
            )
        }
    }

    fun parseCommon() {
        // Every entry of the common object is copied into commonData; a missing or non-object
        // value adds nothing.
        runCatching {
            val commonObject = jsonData.opt("common")
            if (commonObject is JSONObject) {
                val map = commonObject.toMap()
                map?.forEach { (key, value) ->
                    MixDataHelper.putData(commonData, key, value)
                }
            }
        }
    }


    fun parseAttribution() {
        runCatching {
            val attrObj = jsonData.opt("attribution_info")
            // Only a JSONObject is converted to a string; any other value leaves jsonString null
            // before Gson parses it.
            val jsonString = (attrObj as? JSONObject)?.let { jsonObject -> ViewUtils5.jsonToString(jsonObject) }
            attributionInfo = GsonHolder3.get().fromJson(jsonString, GameStationAttributionInfo::class.java)
        }
    }

    /**
     * Stores game_info in the share handle, writes game_name to both maps ("" when absent), and
     * sets is_registered_user only for ctaType 1. page_type comes from GameCtaReporter with the
     * parsed info.
     */
    fun parseGameInfo() {
        runCatching {
            val obj = jsonData.opt("game_info")
            val jsonString = (obj as? JSONObject).toString()
            gameStationInfo = if (jsonString.isNotEmpty()) {
                GsonHolder3.get().fromJson<GameStationGameInfo>(jsonString, GameStationGameInfoToken().type)
            } else {
                null
            }
            gameStationInfo?.let { gameInfo ->
                MixDataHelper.putData(
                    MixDataHelper.getShareHandle(mixPage), "game_info", gameInfo
                )
            }
            MixDataHelper.putData(commonData, "game_name", gameStationInfo?.name ?: "")
            MixDataHelper.putData(trackingParams, "game_name", gameStationInfo?.name ?: "")
            gameStationInfo?.gameCtaInfo?.let { ctaInfo ->
                if (ctaInfo.ctaType == 1) {
                    MixDataHelper.putData(
                        MixDataHelper.getShareHandle(mixPage), "is_registered_user", gameStationInfo?.gameCtaInfo?.isRegisteredUser == true
                    )
                }
            }
            MixDataHelper.putData(
                trackingParams, "page_type", GameCtaReporter.getCtaStatus(mixPage, gameStationInfo)
            )
        }
    }

    /**
     * is_second_floor_activity is "1" only when the header resolves to interactive_full_screen; a
     * missing header gives "0".
     */
    fun parseHeaderInfo() {
        runCatching {
            headerInfo = (jsonData.opt("game_detail_header_info") as? JSONObject)?.let {
                val jsonString = ViewUtils5.jsonToString(it)
                if (jsonString.isNullOrEmpty()) null
                else GsonHolder3.get().fromJson<GameDetailHeaderInfo>(jsonString, GameDetailHeaderInfoToken().type)
            }
            val windowType = headerInfo?.let { headerInfo ->
                HeaderScreenTypeResolver.resolveScreenType(headerInfo)
            }
            val isSecondFloorActivity = if (windowType == "interactive_full_screen") "1" else "0"
            MixDataHelper.putData(
                trackingParams, "is_second_floor_activity", isSecondFloorActivity
            )
        }
    }

    /**
     * For example, three rewards give benefits_cnt "3" and is_contain_benefit "1", and a null list
     * gives "0" and "0".
     */
    fun parseRewardList() {
        runCatching {
            val jsonString =
                jsonData.opt("reward_list").let { obj -> obj as? JSONArray }.toString()
            benefitList = if (jsonString.isNotEmpty()) GsonHolder3.get().fromJson(jsonString, BriefBenefitInfoListToken().type) else null
            val count = benefitList?.size ?: 0
            val isContainBenefit = if (count > 0) "1" else "0"
            MixDataHelper.putAllData(
                trackingParams, mapOf("benefits_cnt" to count.toString(), "is_contain_benefit" to isContainBenefit)
            )
        }
    }

    /**
     * Names are sorted case-insensitively and comma-joined, so ["videos", "Intro", "live"] becomes
     * "Intro,live,videos". A null model name becomes "".
     */
    fun reportTabNames(list: List<MixTabModel>?) {
        if (tabNamesReported) return

        if (list != null) {

            val tabNames: String =
                list.map { model: MixTabModel ->
                    model.tabName ?: ""
                }.sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString(",")
            MixDataHelper.putData(
                trackingParams, "all_tab_name", tabNames
            )
            tabNamesReported = true
            return
        } else {
            (
                    mixPage.contentView.childNodes.firstOrNull { node ->
                        node is MixTabComponent
                    } as? MixTabComponent)?.let { component ->
                component.tabItems?.let { tabItems ->
                    val tabNames: String =
                        tabItems.map { item: XTabView ->
                            item.tabModel.tabName ?: ""
                        }.sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString(",")
                    MixDataHelper.putData(
                        trackingParams, "all_tab_name", tabNames
                    )
                    tabNamesReported = true
                }
            }
            return
        }
    }

    fun findTabContainer(): MixTabComponent? {
        // Returns the first MixTabComponent among the content view's direct children, or null when
        // there is none.
        return mixPage.contentView.childNodes.filterIsInstance<MixTabComponent>().firstOrNull()
    }

}
