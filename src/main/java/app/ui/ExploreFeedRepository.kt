package app.ui

import android.util.Log
import Y.ConsumerDispatch
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.explore.api.ExploreFeedApi
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestRelatedParams
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreCustomFeedColdBootManager
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import com.ss.android.ugc.aweme.explore.performance.json.ExploreAwemeListTypeAdapterFactory
import kotlin.jvm.internal.AFwS200S0000000_22

object ExploreFeedRepository {
    val retrofitServiceLazy = LazyFactory2.create(AFwS200S0000000_22.`get$arr$`(57))

    /**
     * state of calling feed api
     */
    @Volatile
    var fetchState: FetchState6 = IdleFetchState

    var feedKey: String? = null

    var preloadList: List<ImagePreloadData>? = null

    fun isComplianceAllowed(): Boolean {
        return ComplianceServiceProvider.getComplianceBusinessService().shouldShowBanner(false) &&
                ComplianceServiceProvider.getComplianceBusinessService().getComplianceStatusLiveData().value ?: false
    }

    fun resetFeedState() {
        synchronized(this) {
            fetchState = IdleFetchState
        }
    }

    fun logQueryError(e: Throwable, isRelated: Boolean) {
        when (e) {
            is CronetException -> {
                ErrorReporter5.log(
                    Log.ERROR,
                    "exploreFeed",
                    "explore query cronet error, isRelated" + isRelated + ", rid " + e.traceCode
                )
            }

            is ApiServerException2 -> {
                ErrorReporter5.log(
                    Log.ERROR,
                    "exploreFeed",
                    "explore related query error, isRelated" + isRelated + " ," + e.response
                )
            }

            else -> {
                ErrorReporter5.log(
                    Log.ERROR,
                    "exploreFeed",
                    "explore related query error, isRelated" + isRelated + " ," + e.toString()
                )
            }
        }
    }

    fun setFeedState(awemeListSource: Observable4<ExploreAwemeList>?, pullType: Int) {
        if (pullType == 17) { // server prefetch
            return
        }
        synchronized(this) {
            if (fetchState is IdleFetchState) {
                fetchState = PendingFetchState(awemeListSource)
                awemeListSource?.subscribe({ list ->
                    (fetchState as? PendingFetchState)?.let {
                        fetchState = LoadedFetchState(list)
                    }
                }, {
                    fetchState = IdleFetchState
                })
            }
        }
    }

    fun reportRelatedApi(startTime: Long, errorMessage: String, isSuccess: Boolean) {
        EventLogger13.trackEventAll("explore_related_api", EventParams3().apply {
            put("enter_from", "homepage_explore")
            putInt(if (isSuccess) 1 else 0, "is_success")
            putLong(System.currentTimeMillis() - startTime, "duration")
            put("errorMessage", if (isSuccess) "" else errorMessage)
        }.params)
    }

    fun fetchRelatedAwemeList(
        exploreInfos: List<AwemeIdAndTypePair>,
        scene: Int,
        maxCount: Int,
        cardPosition: Long?
    ): Observable2? {
        val searchRTConfig = runCatching {
            if (ExploreSearchRealTimeConfigHolder.exploreSearchRTConfig.enable) {
                RequestBuilder12().apply {
                    cacheWindow = SearchConsumptionCache.getCacheFor(
                        ExploreSearchRealTimeConfigHolder.exploreSearchRTConfig.expireSeconds
                    )
                    if (ExploreSearchSettingHolder.exploreSearchRTSetting.enableDeviceInfo) {
                        deviceTime = CurrentTimeProvider2.now()
                    }
                }.build()
            } else {
                null
            }
        }.getOrNull()
        val startTime = System.currentTimeMillis()
        return retrofitServiceLazy.value?.queryRelatedExploreAwemeList(
            ExploreFeedRequestRelatedParams(
                exploreInfos.map {
                    ExploreFeedApi.ExploreAwemeReqestParam(it.awemeId, it.type, scene)
                },
                maxCount, EnableChecker.enableFlag,
                ExploreTracker.toJsonSnapshot(), isComplianceAllowed(), searchRTConfig, cardPosition
            )
        )?.let { source ->
            Observable4.create(TaskObservableSource(source, 1)).map(RelatedAwemeResultMapper)
                .doOnError {
                    logQueryError(it, true)
                    reportRelatedApi(startTime, it.message ?: "", false)
                }
                .doOnNext {
                    reportRelatedApi(startTime, "", true)
                }
        }
    }

    /**
     * 请求 explore feed api
     */
    fun fetchExploreAwemeList(
        isRefresh: Boolean,
        isFirstFeed: Boolean,
        pageSource: Int,
        pageSize: Int?,
        scene: Int,
        block: (() -> ImagePreloadManager2)?,
        scope: CoroutineScope,
        params: ExploreFeedRequestOverride?,
    ): Observable4<ExploreAwemeList>? {
        val isFirstRefresh = isRefresh && isFirstFeed && params == null
        if (isFirstRefresh) {
            synchronized(this) {
                when (val result = fetchState) {
                    is LoadedFetchState -> {
                        result.awemeList.hasPendingChange = false
                        return Observable4.fromCallable { result.awemeList }
                    }

                    is PendingFetchState -> {
                        return result.awemeListSource
                    }

                    is IdleFetchState -> Unit
                }
            }
        }

        val pageSizeInner = pageSize ?: 0
        val isComplianceAllowed = isComplianceAllowed()
        // pull type: 1 refresh, 2 load more, 4 first feed, 8/17/18 prefetch
        var pullType = when {
            isFirstFeed && scene == PrefetchMode.STARSHIP_PREFETCH.value -> 8
            isFirstFeed && scene == PrefetchMode.SERVER_PREFETCH.value -> 17
            scene == PrefetchMode.HOT_CACHE_PREFETCH.value -> 18
            isFirstFeed -> 4
            isRefresh -> 1
            else -> 2
        }

        params?.pullType?.let {
            pullType = it
        }

        val refreshTag = if (isRefresh) "refresh" else "loadmore"

        // 在请求前更新 Adapter 的开关
        if (pullType == 2) {
            ExploreAwemeListTypeAdapterFactory.limitEnabled = CacheClearConfig.getExploreCacheClearConfig().enable
        }

        val searchRTConfig = if (ExploreSearchRealTimeConfigHolder.exploreSearchRTConfig.enable) {
            RequestBuilder12().apply {
                cacheWindow = SearchConsumptionCache.getCacheFor(ExploreSearchRealTimeConfigHolder.exploreSearchRTConfig.expireSeconds)
                if (ExploreSearchSettingHolder.exploreSearchRTSetting.enableDeviceInfo) {
                    deviceTime = CurrentTimeProvider2.now()
                }
            }.build()
        } else {
            null
        }
        val apiParams = ExploreFeedState2(0).apply {
            this.pageSource = pageSource
            this.enableFlag = EnableChecker.enableFlag
            this.trackedSnapshot = ExploreTracker.toJsonSnapshot()
            this.pullType = pullType
            this.complianceAllowed = isComplianceAllowed
            this.pageSize = pageSizeInner
            this.accessibilityFlag = app.ui.AccessibilityUtils.isAccessibilityOn()
            if (searchRTConfig != null) {
                this.realTimeDesc = searchRTConfig
            }
            params?.let { config ->
                config.awemeIds?.let { this.awemeIdList = it }
                config.interestId?.let { this.interestId = it.toLong() }
            }

            if (app.ui.ExploreFlagServiceImpl.isMergeEnabled() && (pullType == 1 || pullType == 4)) {
                this.enableBoolean = true
            }

        }
        ExploreApiMonitor.start()
        ExploreApiMonitor.pullType(pullType)
        ExploreApiMonitor.isFirstFeed(isFirstFeed)
        // 冷启监控开始
        ExploreCustomFeedColdBootManager.start(pullType, 0)

        // 判断当前场景是采用单次全量请求还是分批次请求
        return if (!isRefresh && !ExploreCustomFeedExpHolder.isCustomEnabled() && !app.ui.FeedSSRChecker.isCustomFeedEnable() && !ChunkRequestSwitch.enabled.value || pullType == 18) {
            // 记录统计信息
            ExploreLoadMonitor.startTime = System.currentTimeMillis()
            ExploreLoadMonitor.isFirstFeed = isFirstFeed
            ExploreLoadMonitor.refreshTag = refreshTag
            ExploreLoadMonitor.pullType = pullType

            val service = retrofitServiceLazy.value
            // 核心请求：提取参数并调用
            val callback2 = service?.queryExploreAwemeList(apiParams.toRequestParam())
            val source = if (service != null && callback2 != null) {
                Observable4.create(TaskObservableSource(callback2, 1))
                    .map(ExploreAwemeListProcessor(apiParams.enableBoolean == true, isRefresh))
                    .map(ExploreResultMapper(isRefresh, scene, block?.invoke(), apiParams.enableBoolean == true, scope))
                    .doOnError(ExploreFeedErrorConsumer)
                    .doOnNext(ExploreFeedRefreshConsumer<Any?>(pullType, isRefresh))
            } else null

            if (isFirstRefresh) {
                setFeedState(source, pullType)
            }
            if (params == null) {
                ExploreSession.storeInt("is_first_refresh", 0)
            }
            //Return the final 'source'
            source
        } else {
            apiParams.requestFlag = true
            // 记录统计信息
            ExploreLoadMonitor.startTime = System.currentTimeMillis()
            ExploreLoadMonitor.isFirstFeed = isFirstFeed
            ExploreLoadMonitor.refreshTag = refreshTag
            ExploreLoadMonitor.pullType = apiParams.pullType
            val subject = Subject<ExploreAwemeList>()

            subject.map(ExploreAwemeListProcessor(apiParams.enableBoolean == true, isRefresh))
                .map(ExploreResultMapper(isRefresh, scene, block?.invoke(), apiParams.enableBoolean == true, scope))
                .doOnError(ExploreChunkErrorConsumer)
                .doOnNext(ExploreChunkResponseConsumer<Any?>(isRefresh))
                .doFinally(MonitorEndRunnable)
                .subscribe()

            val chunkIOMs = ValueBox<Any?>()
            val chunkStartTime = ValueBox<Any?>()
            val totalBytes = ValueBox<Any?>()

            // 核心请求：提取参数并调用（分批次请求）
            val service = retrofitServiceLazy.value
            val restClientResult = service?.queryExploreAwemeListByChunk(apiParams.toRequestParam())
            if (service != null && restClientResult != null) {
                Observable4.create(TaskObservableSource(restClientResult, 1))
                    .subscribe(
                        ExploreFeedChunkConsumer(chunkIOMs, chunkStartTime, isRefresh, apiParams, totalBytes, subject), 
                        ConsumerDispatch(chunkStartTime, subject, 1)
                    )
            }

            if (isFirstRefresh) {
                setFeedState(subject, pullType)
            }
            subject
        }
    }
}
