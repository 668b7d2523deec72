package app.sticker

import X._02dz
import X._03HG
import X._03KM
import X._03Ki
import X._04u0
import X._05aL
import X._05wZ
import X._05wa
import X._05xY
import X._05xZ
import X._05xr
import X._0P2F
import X._0RIO
import X._0jSQ
import X._0jST
import X._0jSu
import X._0jSv
import X._0nC6
import X._0nCB
import X._0nDi
import X._0o97
import X._0o9H
import X._0shM
import X._0shS
import X._0shq
import X._0sno
import X._0snw
import X._0spi
import X._0srB
import X._19Od

import Y.AfS155S0100000_2
import Y.AfS63S0101000_2
import Y.AfS71S0101000_21
import Y.AfS72S0201000_21
import Y.AkS469S0100000_21

import app.ui.CategoricalStickerFetcherRequest
import app.common.DefaultStickerStore
import app.common.EffectApi
import app.common.EffectCache
import app.common.EffectCacheImpl
import app.common.EffectFetchResult
import app.ui.EffectListHandler
import app.common.EffectListHandlerImpl
import app.common.EffectPool
import app.common.EffectPreloader
import app.common.EffectQuery
import app.common.EffectSettings
import app.common.EffectsProvider
import app.common.FavoriteStore
import app.common.FetchLoading
import app.common.FetchState
import app.common.FilterMode
import app.ui.HorizontalCarouselRequestBuilder
import app.common.HorizontalFilterMode
import app.common.LegacyFilterMode
import app.ui.PanelRequestManager
import app.common.PanelState
import app.common.PanelStateHolder
import app.common.ParamsEffectApi
import app.common.PendingPanelParams
import app.ui.ProviderEffectCallback
import app.common.ProviderEffectRequest
import app.ui.ProviderEffectResultCallback
import app.common.RepositoryRegistry
import app.common.RequestEvent
import app.common.SceneProvider
import app.common.SceneWhitelist
import app.common.StandardFilterMode
import app.common.StickerCategory
import app.common.StickerConfigProvider
import app.common.StickerFetcher
import app.common.StickerLogCategory
import app.ui.StickerPanelInfoFetcherRequest
import app.common.StickerRepository
import app.common.StickerStore
import app.common.StringBuilderUtils
import app.ui.ToolsLog
import app.common.Triplet

import app.panel.PanelInfoFetcher

import com.ss.android.ugc.aweme.sticker.repository.internals.HorizontalEffectsFetcher
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest
import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

import app.whitelist.WhitelistManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS548S0100000_21

// ════════════════════════════════════════════════════════════════════════
// StickerPanelRepository — panel fetch orchestrator
// ════════════════════════════════════════════════════════════════════════

class StickerPanelRepository(
    private val panel: String,
    private val effectApi: EffectApi,
    private val categoryFetcher: StickerFetcher<Unit, CategoryPageModel, CategoricalStickerFetcherRequest, CategoryPageModel>,
    panelFetcher: PanelInfoFetcher,
    private val horizontalFetcher: HorizontalEffectsFetcher,
    private val disposables: RepositoryRegistry,
    private val lazyEffectRepo: _04u0<EffectCacheImpl>,
    private val lazyFavorites: _04u0<FavoriteStore>,
    private val lazyPanelStore: _04u0<out EffectsProvider>,
    store: DefaultStickerStore,
    private val lazyNetworkState: _04u0<PanelStateHolder>,
    private val lazyStateHolder: _04u0<EffectListHandlerImpl>,
    private val lazySettings: _04u0<EffectSettings>,
    sceneProvider: WhitelistManager?,
    private val configProvider: StickerConfigProvider,
    private val shootTabName: () -> String,
    private val filterModeSupplier: () -> FilterMode,
) : StickerRepository {

    private var panelKey: String? = null
    private var horizontalRequest: _0shS? = null
    private var pendingJob: _0nCB? = null
    private var pendingParams: PendingPanelParams? = null
    private val panelFetcher: StickerFetcher<Unit, PanelInfoModel, StickerPanelInfoFetcherRequest, PanelInfoModel> = panelFetcher
    private val store: StickerStore = store
    private val sceneProvider: SceneProvider? = sceneProvider

    private val scope = _03Ki.LIZ(_0RIO.LIZJ)
    private val requestCounter = _0o9H.LIZ(0)
    private val effectsState = _0o97.LJJIJIIJIL(
        _02dz(PanelRequestManager.state.sharedState, requestCounter, _05xr(this, null)),
        scope,
        _0P2F.LIZIZ,
        ApiState.Loading.INSTANCE,
    )
    private val effectsResults = _0sno<Pair<Int, FetchState<*>>>()
    private val loadingResults = _0sno<FetchState<*>>()
    private val emptyPanels = _0sno<FetchState<*>>()
    private val sceneEvents = _0sno<Pair<Int, FetchState<*>>>().LJLLJ()
    private val emptyCategoryResults = _0sno<FetchState<*>>()
    private val panelSelections = _0sno<Pair<String, List<StickerCategory>>>()
    private val failures = _0sno<Triplet<Int, String, FetchState<*>>>()
    private val requestLog = _0snw<RequestEvent>()
    private val loadingState = _0sno<FetchState<*>>()
    private val lazyPanelScope = _03HG.LIZIZ(AwS548S0100000_21(this, 790))

    init {
        disposables.register(this)
        lazyStateHolder.value.register(this)
    }

    private val disposableBag = _0shq()

    init {
        disposableBag.LIZIZ(
            lazyNetworkState.value.observeChanges()
                .LJJLIL(AfS155S0100000_2(this, 97)),
        )
    }

    private val effectCacheHolder = _0nDi.LIZ()
    private val lazyRecommendEnabled = _03HG.LIZIZ(AFwS178S0000000_4.`get$arr$`(2730))
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z", Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }
    private val lazyEffectsHolder = _03HG.LIZIZ(AwS548S0100000_21(this, 792))
    private val lazyDefaults = _03HG.LIZIZ(AFwS191S0000000_15.`get$arr$`(417))

    override fun getPanelState(): PanelState = lazyNetworkState.value

    override fun getEffectListHandler(): EffectListHandler = lazyStateHolder.value

    override fun fetchCategoryPage(params: CategoricalStickerFetcherRequest) {
        val whitelistScene = if (SceneWhitelist.isEnabled() && params.whitelistScene == -1) {
            sceneProvider?.getCurrentScene() ?: 0
        } else {
            params.whitelistScene
        }

        val builder = _19Od<String, String>()
        params.extraParams?.let { builder.putAll(it) }
        builder.putAll(buildExtraParams(false))
        val extras = builder.build().takeIf { it.isNotEmpty() }

        val disposable = categoryFetcher.request(
            CategoricalStickerFetcherRequest(
                category = params.category,
                cursor = params.cursor,
                count = params.count,
                offset = params.offset,
                version = params.version,
                forceUpdate = params.forceUpdate,
                pageIndex = params.pageIndex,
                fetchFromCache = params.fetchFromCache,
                whitelistScene = whitelistScene,
                extraParams = extras,
            ),
        )
            .LJJIJIIJI(AfS72S0201000_21(this, params, whitelistScene, 0))
            .LJJJLIIL(_0spi.LIZ())
            .LJJJJLL(_0jST.LL)
            .LJJL(AkS469S0100000_21(params, 23))
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJLIL(AfS72S0201000_21(this, params, whitelistScene, 1))
        disposableBag.LIZIZ(disposable)
    }

    override fun resetPanelCacheIfNeeded(stickerIds: List<String>) {
        val scene = if (SceneWhitelist.isEnabled()) {
            sceneProvider?.getCurrentScene() ?: 0
        } else {
            -1
        }
        val reset = horizontalFetcher.checkNeedResetCache(scene, stickerIds)
        ToolsLog.info(
            StickerLogCategory,
            "StickerRepository",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("resetPanelCacheIfNeeded: scene = ")
                    .append(scene)
                    .append(", panel = ")
                    .append(panel)
                    .append(", requestStickerIds = ")
                    .append(stickerIds)
                    .append(", needResetCache = ")
                    .append(reset),
            ),
        )
        if (reset) {
            effectApi.markChannelChecked(panel)
        }
    }

    override fun getDisposables(): RepositoryRegistry = disposables

    override fun getStore(): StickerStore = store

    override fun fetchPanel(params: StickerPanelInfoFetcherRequest) {
        // A pending horizontal panel routes the request through the horizontal fetcher.
        val pending = pendingParams
        val key = panelKey
        if (pending != null && key != null) {
            val scene = params.whitelistScene
            logRequestTrace("called fetchViaPanelRequest")
            _0nC6.LIZLLL(scope, null, null, _05aL(this, null), 3)
            fetchViaHorizontal(
                request = HorizontalCarouselRequestBuilder.build(scene, pending.insertEffects ?: emptyList()),
                pendingParams = pending,
                panelKey = key,
            )
            return
        }

        val scene = if (SceneWhitelist.isEnabled() && params.whitelistScene == -1) {
            sceneProvider?.getCurrentScene() ?: 0
        } else {
            params.whitelistScene
        }

        val extras = when (filterModeSupplier()) {
            StandardFilterMode, LegacyFilterMode -> buildExtraParams(false)
            HorizontalFilterMode -> buildExtraParams(true)
            else -> throw NoWhenBranchMatchedException()
        }

        val disposable = panelFetcher.request(
            StickerPanelInfoFetcherRequest(
                category = params.category,
                cursor = params.cursor,
                count = params.count,
                offset = params.offset,
                version = params.version,
                withCategoryEffects = params.withCategoryEffects,
                pageRequestMerge = params.pageRequestMerge,
                panelRequestMerge = params.panelRequestMerge,
                whitelistScene = scene,
                extraParams = extras,
            ),
        )
            .LJJIJIIJI(AfS63S0101000_2(scene, this, 1))
            .LJJJLIIL(_0spi.LIZ())
            .LJJJJLL(_05xY.LL)
            .LJJL(_05wa.LL)
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJLIL(
                AfS71S0101000_21(scene, this, 1),
            )
        disposableBag.LIZIZ(disposable)
    }

    override fun getEffectSettings(): EffectSettings = lazySettings.value

    override val requestLogObservable: _0shM<RequestEvent>
        get() = _0shM(requestLog)

    override val selectedPanels: _0shM<Pair<String, List<StickerCategory>>>
        get() = _0shM(panelSelections)

    override val fetchResults: _0shM<Pair<Int, FetchState<*>>>
        get() = _0shM(effectsResults)

    override fun getPanelFlow(): _03KM<*> = effectsState

    override fun fetchStickers(request: ProviderEffectRequest) {
        var scene = request.whitelistScene
        if (scene == -1) {
            scene = sceneProvider?.getCurrentScene() ?: 0
        }

        effectsResults.onNext(Pair(scene, FetchLoading(0)))

        effectApi.fetchEffectPage(
            request.host,
            request.category,
            request.channel,
            request.offset,
            request.cursor,
            request.extraParams,
            scene,
            ProviderEffectCallback(scene, this),
        )
    }

    override val sceneEventsObservable: _0shM<Pair<Int, FetchState<*>>>
        get() = _0shM(sceneEvents)

    override fun fetchStickersFromNetwork(request: ProviderEffectRequest) {
        effectsResults.onNext(Pair(request.whitelistScene, FetchLoading(0)))

        val scene = if (request.whitelistScene == -1) {
            sceneProvider?.getCurrentScene() ?: 0
        } else {
            request.whitelistScene
        }

        effectApi.fetchProviderEffects(
            request.query,
            request.category,
            request.channel,
            request.offset,
            request.cursor,
            request.extraParams,
            scene,
            ProviderEffectResultCallback(this, request),
        )
    }

    override fun getEffectCache(): EffectCache = lazyEffectRepo.value

    override val emptyCategories: _0shM<FetchState<*>>
        get() = _0shM(emptyCategoryResults)

    override fun setPendingPanel(params: PendingPanelParams, key: String) {
        pendingParams = params
        panelKey = key
        pendingJob?.LIZ(null)
    }

    override fun getEffectsFlow(): EffectsProvider = lazyPanelStore.value

    override fun prefetchData() {
        val manager = PanelRequestManager
        val config = configProvider
        val holder = lazyEffectsHolder.value as EffectPreloader
        val state = manager.state
        _0nC6.LIZLLL(state.scope, null, null, _0jSu(state, config, holder, null), 3)
        _0nC6.LIZLLL(state.scope, null, null, _0jSv(state, config, holder, null), 3)
    }

    override val failureResponseLog: _0shM<Triplet<Int, String, FetchState<*>>>
        get() = _0shM(failures)

    override fun getCacheManager(): EffectApi = effectApi

    override val requestResults: _0shM<FetchState<*>>
        get() = _0shM(loadingResults)

    override val cacheStatusEvents: _0shM<FetchState<*>>
        get() = _0shM(loadingState)

    override fun fetchHorizontalPanel(request: HorizontalEffectsFetcherRequest) {
        val pending = pendingParams
        val key = panelKey
        if (pending != null && key != null) {
            fetchViaHorizontal(request, pending, key)
            return
        }

        val scene = if (SceneWhitelist.isEnabled() && request.whitelistScene == -1) {
            sceneProvider?.getCurrentScene() ?: 0
        } else {
            request.whitelistScene
        }

        // Drop the previous horizontal request before starting a new one.
        horizontalRequest?.let { disposableBag.LIZJ(it) }
        val extras = buildExtraParams(true)
        val disposable = horizontalFetcher.request(
            request.copy(
                request.insertEffectIds,
                request.trending,
                request.favorite,
                request.favoriteType,
                request.recent,
                request.recentType,
                request.recentEffectsLimit,
                scene,
                request.fetchMode,
                extras.takeIf { it.isNotEmpty() },
            ),
        )
            .LJJIJIIJI(AfS155S0100000_2(this, 99))
            .LJJJLIIL(_0spi.LIZ())
            .LJJJJLL(_05xZ.LL)
            .LJJL(_05wZ.LL)
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJLIL(
                AfS63S0101000_2(scene, this, 0),
            )
        disposableBag.LIZIZ(disposable)
        horizontalRequest = disposable as _0shS
    }

    override fun getFavoriteStore(): FavoriteStore = lazyFavorites.value

    override val stateEvents: _0shM<FetchState<*>>
        get() = _0shM(emptyPanels)

    private fun fetchViaHorizontal(
        request: HorizontalEffectsFetcherRequest,
        pendingParams: PendingPanelParams,
        panelKey: String,
    ) {
        logRequestTrace("called fetchViaHorizontalRequest")
        val hostExtras = (effectApi as? ParamsEffectApi)?.getParams()
        val merged = _19Od<String, String>().apply {
            hostExtras?.let { putAll(it) }
            put("show_filtered_effects", "true")
            putAll(buildExtraParams(true))
        }.build()
        _0nC6.LIZLLL(scope, null, null, _0jSQ(request, this, pendingParams, merged, panelKey, null), 3)
    }

    private fun buildExtraParams(forceFavorite: Boolean): Map<String, String> {
        return _19Od<String, String>().apply {
            if (lazyRecommendEnabled.value as Boolean) {
                put("shoot_tab_name", shootTabName.invoke())
                val scenario = when (forceFavorite) {
                    true -> "1"
                    false -> "2"
                }
                put("effect_recommend_scenario", scenario)
            }
        }.build()
    }

    private fun logRequestTrace(tag: String) {
        val nowMs = System.currentTimeMillis()
        val formatted = dateFormat.format(Date(nowMs))
        val stackHead = Throwable().stackTrace
            .asList()
            .take(8)
            .joinToString("\n", transform = StackTraceElement::toString)
        ToolsLog.info(
            StickerLogCategory,
            "effect_request_chine_tag",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(tag)
                    .append(" when? ")
                    .append(formatted)
                    .append('\n')
                    .append(stackHead),
            ),
        )
    }

    override fun invalidate() {
        effectApi.destroy()
        disposables.dispose()
        if (lazyEffectRepo.isInitialized()) {
            lazyEffectRepo.value.dispose()
        }
        if (lazySettings.isInitialized()) {
            lazySettings.value.release()
        }
        disposableBag.dispose()
        (lazyPanelStore.value as EffectPool<EffectQuery, Effect, EffectFetchResult>).refresh(false)
        Result.runCatching {
            _03Ki.LIZJ(scope, null)
        }
        pendingJob = null
    }
}
