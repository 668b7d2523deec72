/*
 * A single Consumer2 that runs one of ten unrelated callbacks, picked by the caseIndex fixed at
 * construction. Each callback reads its context from target and label, which the chosen
 * constructor filled. The value passed to accept is cast to whatever that case expects: a bitmap,
 * a throwable, a search or admin response, or a timer tick. Each handler is wrapped in a
 * TraceLogger begin/end pair with a matching tag. Some handlers write shared static state:
 * LottieBitmapCache, the synchronized BitmapCache4, and the DualDeviceQRCodeHelper2 cache fields.
 */
package Y

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import X.BitmapCache4
import X.BundleUtils
import X.Consumer2
import X.DualDeviceQRCodeHelper2
import X.EventLogger
import X.FeedLoadType3
import X.FetchRoomDataFailureHandler
import X.GsonUtils
import X.JsonElementToken
import X.LiveCombineRequest
import X.LiveGameMonitor
import X.LottieBitmapCache
import X.Logger26
import X.MultiTopLiveDataCacheManager
import X.ReflectionFactoryHolder
import X.SearchFeedController
import X.SearchResultSource
import X.ServiceLocator9
import X.StringBuilderUtils
import X.TopModuleCacheFetchHandler
import X.ToplivePageDataManager
import X.TraceLogger
import X.TypeUtils
import X.FragmentNavigator3
import X.ApiResponseHelper
import X.CronetException
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.adminsetting.LiveCommentEducationBlockKeywordsFragmentSheet
import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsDialog
import com.bytedance.android.livesdk.adminsetting.fastfiltercomment.FastFilterCommentFragmentSheet
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchResponse
import com.google.gson.JsonObject
import com.google.gson.s
import java.net.URL
import kotlin.jvm.internal.AwS602S0100000_6
import webcast.api.feed.MGModuleInteraction
import webcast.api.room.RecommendSensitiveWordResp

open class AdminTaskDispatcher : Consumer2 {

    /**
     * Selects the handler in accept. It is set once per instance, and values outside 0..9 make
     * accept do nothing.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Per-case context: a callback, LiveGameMonitor, Consumer2, LiveCombineRequest,
     * SearchFeedController, FragmentManager, parameter map, pair array or interaction list. Each
     * handler casts it to the type it needs.
     */
    @JvmField
    var target: Any? = null
    /**
     * Per-case string: a cache key, stage name, QR content, host, dialog tag or timer source. The
     * typed constructors default it.
     */
    @JvmField
    var label: String? = null

    /**
     * For this target type the label is fixed to "user_image"; only the three-argument constructor
     * takes a caller-chosen label.
     */
    constructor(target: AwS602S0100000_6, caseNumber: Int) {
        this.caseIndex = caseNumber
        this.target = target
        label = "user_image"
    }

    /**
     * The general constructor. Kotlin picks it for any three-argument call, so a Map passed with
     * an explicit label lands here rather than in the Map constructor.
     */
    constructor(target: Any?, label: String?, caseNumber: Int) {
        this.caseIndex = caseNumber
        this.target = target
        this.label = label
    }

    /**
     * Two-argument calls with a Map resolve here and get the label "mall"; this matches the Map
     * cast in logApiError, where label becomes the logged host.
     */
    constructor(target: Map<*, *>, caseNumber: Int) {
        this.caseIndex = caseNumber
        this.target = target
        this.label = "mall"
    }

    /**
     * The fixed label is later used as the fragment tag when checkFastSuggestTools shows
     * LiveFastAddBlockKeywordsDialog.
     */
    constructor(target: FragmentManager?, caseNumber: Int) {
        this.caseIndex = caseNumber
        this.target = target
        this.label = "LiveFastAddBlockKeywordsDialog"
    }

    /**
     * A plain index switch with no else branch. For example, caseIndex 4 with a LiveSearchResponse
     * reaches handleLoadMoreResult, while caseIndex 12 silently ignores its value.
     */
    final override fun accept(data: Any?) {
        when (caseIndex) {
            0 -> {
                saveLottieBitmap(this, data)
            }
            1 -> {
                handleCountdownTick(this, data)
            }
            2 -> {
                generateQrBitmapCallback(this, data)
            }
            3 -> {
                resolveCombineResponse(this, data)
            }
            4 -> {
                handleLoadMoreResult(this, data)
            }
            5 -> {
                logApiError(this, data)
            }
            6 -> {
                logNetworkError(this, data)
            }
            7 -> {
                checkFastSuggestTools(this, data)
            }
            8 -> {
                cacheLottieBitmap(this, data)
            }
            9 -> {
                startPrefetchTimerTick(this, data)
            }
        }
    }

    /**
     * Logs a failed API call with code -2. The host comes from label and the request parameters
     * from the nullable Map in target.
     */
    private fun logApiError(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("ResponseUtilsKt@ab1d.logApi$2")
        // The value must be a Throwable; any other type makes this cast throw before anything is
        // logged.
        val throwable = data as Throwable

        val host = taskDispatcher.label
        val params = taskDispatcher.target as Map<*, *>?
        runCatching {
            // A throwable with a null message is logged with the text "unknown".
            val errMsg = throwable.message ?: "unknown"
            // Only Cronet failures pass the exception itself along; both branches report the same
            // code and message.
            if (throwable is CronetException) {
                ApiResponseHelper.logResponse(
                    host = host,
                    code = -2,
                    errMsg = errMsg,
                    cronetException = throwable,
                    params = params
                )
            } else {
                ApiResponseHelper.logResponse(
                    host = host,
                    code = -2,
                    errMsg = errMsg,
                    params = params
                )
            }
        }
        TraceLogger.end("ResponseUtilsKt@ab1d.logApi$2")
    }

    /**
     * Logs only CronetException failures, as an "rd_tiktokec_network" event carrying the request
     * path, the internal error code, the host from label and the extra pairs from target. Any
     * other throwable produces only the trace markers.
     */
    private fun logNetworkError(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("LoggerUtils@44c3.logApi$2")
        val throwable = data as Throwable
        if (throwable is CronetException) {
            try {
                val requestLog = throwable.requestLog
                // Unparsable request logs leave the path unset
                val json = try {
                    val gson = GsonUtils.gson
                    val config = ServiceLocator9.getEcInitConfig()
                    // The type token depends on the EC init config: with useKotlinTypeOf set, a
                    // Kotlin typeOf for JsonObject is used; otherwise, or when the config is null,
                    // JsonElementToken supplies it.
                    gson.fromJson<Any?>(
                        requestLog,
                        if (config != null && config.useKotlinTypeOf) {
                            TypeUtils.javaType(ReflectionFactoryHolder.typeOf(JsonObject::class.java))
                        } else {
                            JsonElementToken().type
                        }
                    ) as? JsonObject
                } catch (e: s) {
                    null
                }

                // Reads base.origin_url and keeps only the path part of the URL, without host or
                // query. A missing field at any level yields a null path instead of failing.
                val path = json?.getAsJsonObject("base")?.get("origin_url")?.asString?.let {
                    URL(it).path
                }

                val host = taskDispatcher.label
                // Each pair's first element is cast to String and used as an event key; the second
                // is put unchanged as its value.
                val pairs = taskDispatcher.target as Array<Pair<*, *>>?
                EventLogger.logEvent("rd_tiktokec_network") {
                    put("path", path)
                    put("error_code", throwable.cronetInternalErrorCode)
                    put("url", host)
                    pairs?.onEach {
                        put(it.first as String, it.second)
                    }
                }
            } catch (e: Exception) {
            }
        }
        TraceLogger.end("LoggerUtils@44c3.logApi$2")
    }


    /**
     * Puts the bitmap into LottieBitmapCache under label, then calls the target callback with
     * (true, null). Storing first means the callback can already find the bitmap in the cache.
     */
    private fun saveLottieBitmap(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("LocalLottieBitmapAsset@1a0d.tryLoad$6")

        val bitmap = data as Bitmap

        Logger26.info(
            "LocalLottieBitmapAsset", "saveBitmap roundBitmap"
        )

        LottieBitmapCache.putBitmap(taskDispatcher.label, bitmap)

        (taskDispatcher.target as Function2<Boolean, Any?, Unit>).invoke(
            true, null
        )
        TraceLogger.end("LocalLottieBitmapAsset@1a0d.tryLoad$6")
    }


    /**
     * Like saveLottieBitmap, but it stores into BitmapCache4 and leaves an existing entry
     * untouched. The callback reports (true, null) whether or not anything was stored.
     */
    private fun cacheLottieBitmap(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("LocalLottieBitmapAsset@7489.tryLoad$4")
        Logger26.info(
            "LocalLottieBitmapAsset", "saveBitmap roundBitmap"
        )

        val label = taskDispatcher.label
        // Locking the cache object makes the contains check and the put one step for every block
        // that locks the same object. Two loads of the same label then cannot both insert.
        synchronized(BitmapCache4) {
            if (!BitmapCache4.contains(label)) {
                (BitmapCache4.cache as HashMap<Any?, Any?>)[BitmapCache4.buildKey(label)] = data
            }
        }
        (taskDispatcher.target as Function2<Boolean, Any?, Unit>).invoke(
            true, null
        )
        TraceLogger.end("LocalLottieBitmapAsset@7489.tryLoad$4")
    }

    /**
     * Runs when a stage countdown in LiveGameMonitor fires; label names the stage the timer was
     * started for.
     */
    private fun handleCountdownTick(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("LiveGameWholeLinkMonitor@1602.startCountdown\$disposable\$1")

        (taskDispatcher.target as LiveGameMonitor).countdowns.remove(taskDispatcher.label)
        when (taskDispatcher.label) {
            "T2" -> {
                val monitor = taskDispatcher.target as LiveGameMonitor
                // The transition happens only while the monitor is still in T2; a tick that
                // arrives after the stage has moved on changes nothing.
                if (monitor.stage == "T2") {
                    monitor.reportEvent(
                        System.currentTimeMillis(),
                        "system_exit_confirm_time_end",
                        "",
                        ""
                    )
                    monitor.flushPendingEvent()
                    // The exit event is reported and flushed before the new start time is taken,
                    // so the T3 entry event and the stage start share one timestamp.
                    monitor.stageStartTime = System.currentTimeMillis()
                    monitor.stage = "T3"
                    monitor.reportEvent(
                        monitor.stageStartTime,
                        "system_enter_enforce_time_start",
                        "",
                        ""
                    )
                    // Arms the next countdown, this time for T3.
                    monitor.scheduleStage(monitor.stageTimer, monitor.stage)
                }
            }

            "T3" -> {
                val monitor = taskDispatcher.target as LiveGameMonitor
                if (monitor.stage == "T3") {
                    monitor.reportEvent(
                        System.currentTimeMillis(),
                        "system_exit_enforce_time_end",
                        "",
                        ""
                    )
                    monitor.flushPendingEvent()
                    monitor.stageStartTime = System.currentTimeMillis()
                    // Entering T4 arms no further countdown, so T4 has no timed exit from this
                    // handler.
                    monitor.stage = "T4"
                    monitor.reportEvent(
                        monitor.stageStartTime,
                        "system_enter_enjoy_time_start",
                        "",
                        ""
                    )
                }
            }
        }
        TraceLogger.end("LiveGameWholeLinkMonitor@1602.startCountdown\$disposable\$1")
    }

    /**
     * Hands the generated QR bitmap to the nullable Consumer2 in target, then records the content
     * string (label) and the bitmap together in DualDeviceQRCodeHelper2's static cache fields.
     */
    private fun generateQrBitmapCallback(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("DualDeviceQRCodeHelper@3ef1.getQrCodeBitmap$2")

        val generatedBitmap = data as Bitmap
        (taskDispatcher.target as Consumer2?)?.accept(generatedBitmap)
        Logger26.debug("DualDeviceQRCodeHelper", "generate bitmap")
        DualDeviceQRCodeHelper2.cachedContent = taskDispatcher.label
        DualDeviceQRCodeHelper2.cachedBitmap = generatedBitmap
        TraceLogger.end("DualDeviceQRCodeHelper@3ef1.getQrCodeBitmap$2")
    }


    /**
     * Ignores the incoming value and reports error code 2 to the LiveCombineRequest in target,
     * with label as the accompanying text.
     */
    private fun resolveCombineResponse(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("LiveCombineReqeust@92d7.tryResolveResponse$3")
        (taskDispatcher.target as LiveCombineRequest).dispatchError(
            2,
            taskDispatcher.label
        )
        TraceLogger.end("LiveCombineReqeust@92d7.tryResolveResponse$3")
    }


    /**
     * Applies a load-more search page to the SearchFeedController in target. The loading flag,
     * cursor, impression id, response and hasMore are updated even when the page carries no rooms.
     */
    private fun handleLoadMoreResult(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("LiveSearchPresenter@67c.loadMore$1")

        (data as LiveSearchResponse).also {
            (taskDispatcher.target as SearchFeedController).isLoading = false

            (taskDispatcher.target as SearchFeedController).searchCursor = it.cursor
            (taskDispatcher.target as SearchFeedController).searchImprId =
                it.searchImprId
            (taskDispatcher.target as SearchFeedController).searchResponse = it
            (taskDispatcher.target as SearchFeedController).isHasMore = it.hasMore
            val liveList = it.liveList
            // A null or empty live list appends nothing, so the feed stays as it was.
            if (liveList != null && !liveList.isEmpty()) {
                val searchController = taskDispatcher.target as SearchFeedController
                val searchLabel = taskDispatcher.label

                // Each room is stamped with the page's impression id as its request id, plus the
                // current result source, the controller's keyword and search type, and the label.
                for (struct in liveList) {
                    val liveAweme = struct.liveAweme
                    liveAweme?.requestId = it.searchImprId
                    if (struct.liveAweme != null && it.logPb == null) {
                        JsonObject()
                    }
                    struct.liveAweme?.apply {
                        this.sourceType = SearchResultSource.currentSource
                        this.keyword = searchController.keyword
                        this.searchLabel = searchLabel
                        this.extraInfo = searchController.searchType
                    }
                }
                // Appends the stamped rooms to the controller's source, flagged as a search
                // load-more.
                searchController.source.appendResults(
                    liveList,
                    true,
                    FeedLoadType3.SEARCH_LOAD_MORE
                )
            }
        }
        TraceLogger.end("LiveSearchPresenter@67c.loadMore$1")
    }

    /**
     * Chooses which admin prompt to show from a recommend-sensitive-word response. Nothing is
     * shown when the FragmentManager is null or LJL() returns true.
     */
    private fun checkFastSuggestTools(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("AdminSettingService@d467.checkFastSuggestTools\$disposable\$1")

        val response = data as BaseResponse<RecommendSensitiveWordResp.ResponseData>
        val fragmentManager = taskDispatcher.target as FragmentManager?

        if (fragmentManager != null && !fragmentManager.LJL()) {
            val recommendSensitiveWords = response.data.wordList
            // A non-empty word list wins: it and any trigger comment ids go into the bundle for
            // one of two sheets.
            if (!recommendSensitiveWords.isEmpty()) {
                val array = ArrayList(recommendSensitiveWords)
                val bundle = Bundle()
                BundleUtils.putList(bundle, "key_block_keywords_list", array)
                response.data.sensitiveWordPrompt?.commentIds?.let { commentIds ->
                    bundle.putLongArray("trigger_comment_id", commentIds.toLongArray())
                }

                // show == true opens the education sheet through FragmentNavigator3; false or a
                // missing prompt opens the fast-add dialog instead, tagged with label.
                if (response.data.sensitiveWordPrompt?.show == true) {
                    FragmentNavigator3.show(
                        fragmentManager = fragmentManager,
                        anchor = LiveCommentEducationBlockKeywordsFragmentSheet::class.java,
                        key = "live_comment_education_block_keywords_dialog",
                        onShow = null,
                        arguments = bundle
                    )
                } else {
                    val dialog = LiveFastAddBlockKeywordsDialog()
                    dialog.setArguments(bundle)
                    dialog.show(fragmentManager, taskDispatcher.label)
                }
            } else {
                // With no words, the filter sheet appears only when a prompt exists; no words and
                // no prompt means nothing is shown.
                val prompt = response.data.prompt
                if (prompt != null) {
                    val sensitiveWordPromptForNewUser = response.data.sensitiveWordPrompt
                    val onShow = Bundle().apply {
                        // The trigger and action are stored as their toString text, with any
                        // comment ids from sensitiveWordPrompt added after them.
                        BundleUtils.putString("trigger", prompt.trigger.toString(), this)
                        BundleUtils.putString("action", prompt.action.toString(), this)
                        sensitiveWordPromptForNewUser?.commentIds?.let { commentIds ->
                            putLongArray(
                                "trigger_comment_id", commentIds.toLongArray()
                            )
                        }
                    }

                    FragmentNavigator3.show(
                        fragmentManager = fragmentManager,
                        anchor = FastFilterCommentFragmentSheet::class.java,
                        key = "fast_community_flagged",
                        onShow = null,
                        arguments = onShow
                    )
                }
            }
        }
        TraceLogger.end("AdminSettingService@d467.checkFastSuggestTools\$disposable\$1")
    }

    /**
     * On each prefetch timer tick, requests fresh room data for every interaction in target. The
     * tick value and label are logged as the source, and an empty list logs only the tick.
     */
    private fun startPrefetchTimerTick(taskDispatcher: AdminTaskDispatcher, data: Any?) {
        TraceLogger.begin("MultiTopLiveTopModuleTimerManager@96ac.startPrefetchTimerIfNeeded$1")
        Logger26.info(
            "MultiTopLiveTopModuleTimerManager",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("TopModuleTimerManager RxJava timer tick: ").append(data)
                    .append(", source: ").append(taskDispatcher.label)
            )
        )

        (taskDispatcher.target as List<MGModuleInteraction>).forEach { interaction ->
            val feedType = interaction.name
            val innerFeedMgAggId = interaction.innerFeedMgAggId
            // The cache key built from the interaction is passed to both handlers, so a success
            // and a failure are recorded under the same entry.
            val cacheKey = MultiTopLiveDataCacheManager.buildInteractionKey(interaction)

            Logger26.info(
                "MultiTopLiveTopModuleTimerManager",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("TopModuleTimerManager Fetching room data for ").append(cacheKey)
                        .append(" with innerAggId: ").append(innerFeedMgAggId)
                )
            )

            // The request time is taken separately for each interaction and shared by its success
            // and failure handlers.
            val requestTime = System.currentTimeMillis()
            ToplivePageDataManager.requestFeed(
                feedType, innerFeedMgAggId,
                TopModuleCacheFetchHandler(cacheKey, interaction, requestTime),
                FetchRoomDataFailureHandler(cacheKey, requestTime)
            )

        }
        TraceLogger.end("MultiTopLiveTopModuleTimerManager@96ac.startPrefetchTimerIfNeeded$1")
    }
}
