/*
 * Supplies recharge package lists, serving them from a per-user cache when possible and otherwise
 * loading them over the network. A cache key combines the current user id, a mapped scene, a
 * solution id, a business line and report data. On a cache miss, loadPackages calls either the
 * wallet service's V3 endpoint or the legacy recharge API, depending on canRedirectRechargeV3. It
 * then queries store products for every package id, merges them into the result, saves the first
 * package's solution id and writes the result back through onPaymentResult. Other entry points
 * hand work to callables on StreamSource, or fire API calls whose results and errors are ignored.
 */
package app.ui

import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.api.IapApi
import com.bytedance.android.live.wallet.data.api.IRechargeApi
import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam
import com.bytedance.android.live.walletclean.domain.usecase.packagelist.GetPackageListUseCase
import com.bytedance.android.live.walletclean.domain.usecase.packagelist.IGetPackageListUseCase
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletCacheMappingSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletNewCacheEnabledSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond

import alrelin.api.wallet.tiktok.GetABSStatusResponse

import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

/**
 * Implements RechargeService2 and holds the lazily built fetch handler and the cache that is
 * chosen once per instance.
 */
class RechargeRepository2 : RechargeService2 {
    /**
     * Volatile so that the unsynchronized first read in getRechargeUseCase sees a handler
     * published by another thread.
     */
    @Volatile
    private var fetchHandler: FetchHandler? = null
    private val getPackageListUseCase: IGetPackageListUseCase by lazy { GetPackageListUseCase() }
    /**
     * The implementation is picked when the repository is constructed, so changing
     * LiveWalletNewCacheEnabledSetting later does not swap the store. loadPackages rereads the
     * setting on every call to decide the key shape, so key shape and store can disagree after a
     * change.
     */
    private val cache: CacheStore8<CacheKey6, RechargeListResult> = if (
        LiveWalletNewCacheEnabledSetting.getValue()
    )
        MemoryFeedCache()
    else
        RechargeCacheLegacy()

    /**
     * Reflects the last non-null value passed to onFlagChanged.
     */
    override fun isRechargeFlagEnabled(): Boolean = RechargeFlagHolder.enabled

    /**
     * Double-checked locking: the fast path returns the stored handler without locking, and the
     * recheck inside synchronized(this) ensures that only one thread builds and stores it. Both
     * the legacy and the V3 handler graphs are built on that first call, but only one is kept.
     * Which one is kept is fixed by canRedirectRechargeV3 at that moment.
     */
    fun getRechargeUseCase(): FetchHandler {
        return fetchHandler ?: synchronized(this) {
            fetchHandler ?: run {
                // Each task and loader receives the result of its own provideRechargeSingleton
                // call, built from a fresh WalletDelegateFactory and ChannelResultDispatcher.
                val v3QueryTask = FetchPackagesTask(
                    AdServiceSingletons.provideRechargeSingleton(
                        WalletDelegateFactory(ChannelResultDispatcher()),
                        AdServiceSingletons.networkClient(),
                        AdServiceSingletons.ioDispatcher(),
                        AdServiceSingletons.walletService()
                    )
                )

                val productQueryTask = QueryWalletProduct(
                    AdServiceSingletons.provideRechargeSingleton(
                        WalletDelegateFactory(ChannelResultDispatcher()),
                        AdServiceSingletons.networkClient(),
                        AdServiceSingletons.ioDispatcher(),
                        AdServiceSingletons.walletService()
                    )
                )

                val mapper = ExchangeListMapperLite()
                val currencyTask = CurrencyQueryTask()
                val productInfoFetcher = CurrencyQueryTask()
                val packageLoader = RechargePackageLoader(
                    productInfoFetcher,
                    AdServiceSingletons.provideRechargeSingleton(
                        WalletDelegateFactory(ChannelResultDispatcher()),
                        AdServiceSingletons.networkClient(),
                        AdServiceSingletons.ioDispatcher(),
                        AdServiceSingletons.walletService()
                    ),
                    AdServiceSingletons.walletService()
                )

                // Legacy handler graph, paired with ExchangeListMapperLite and FetchPackagesTask
                // for both package queries.
                val legacyFetcher = AdServiceSingletons.createFetchHandler(
                    v3QueryTask,
                    productQueryTask,
                    mapper,
                    currencyTask,
                    packageLoader,
                    StoreCacheHandler(
                        AdServiceSingletons.provideRechargeSingleton(
                            WalletDelegateFactory(ChannelResultDispatcher()),
                            AdServiceSingletons.networkClient(),
                            AdServiceSingletons.ioDispatcher(),
                            AdServiceSingletons.walletService()
                        )
                    ),
                    PaymentFlowTracker2(),
                    PackageAnalyticsWriter()
                )

                val v3Task = FetchPackagesTask(
                    AdServiceSingletons.provideRechargeSingleton(
                        WalletDelegateFactory(ChannelResultDispatcher()),
                        AdServiceSingletons.networkClient(),
                        AdServiceSingletons.ioDispatcher(),
                        AdServiceSingletons.walletService()
                    )
                )
                val v3ProductTask = FetchV3PackagesTask(
                    AdServiceSingletons.provideRechargeSingleton(
                        WalletDelegateFactory(ChannelResultDispatcher()),
                        AdServiceSingletons.networkClient(),
                        AdServiceSingletons.ioDispatcher(),
                        AdServiceSingletons.walletService()
                    )
                )
                val v3Mapper = ExchangeListMapper()
                val v3CurrencyTask = CurrencyQueryTask()
                val v3InfoFetcher = CurrencyQueryTask()
                val v3Loader = RechargePackageLoader(
                    v3InfoFetcher,
                    AdServiceSingletons.provideRechargeSingleton(
                        WalletDelegateFactory(ChannelResultDispatcher()),
                        AdServiceSingletons.networkClient(),
                        AdServiceSingletons.ioDispatcher(),
                        AdServiceSingletons.walletService()
                    ),
                    AdServiceSingletons.walletService()
                )

                // V3 handler graph, which differs from the legacy one in using FetchV3PackagesTask
                // for products and the full ExchangeListMapper.
                val v3Fetcher = AdServiceSingletons.createV3FetchHandler(
                    v3Task,
                    v3ProductTask,
                    v3Mapper,
                    v3CurrencyTask,
                    v3Loader,
                    StoreCacheHandler(
                        AdServiceSingletons.provideRechargeSingleton(
                            WalletDelegateFactory(ChannelResultDispatcher()),
                            AdServiceSingletons.networkClient(),
                            AdServiceSingletons.ioDispatcher(),
                            AdServiceSingletons.walletService()
                        )
                    ),
                    PaymentFlowTracker2(),
                    PackageAnalyticsWriter()
                )

                // Chooses the handler once; later changes to canRedirectRechargeV3 do not affect
                // the memoized handler.
                val handler: FetchHandler = if (
                    ServiceLocator26.getService(IWalletService::class.java).canRedirectRechargeV3()
                ) v3Fetcher else legacyFetcher
                // The field is assigned only after the handler is fully built, so readers on the
                // fast path never see a partly built graph.
                fetchHandler = handler
                handler
            }
        }
    }

    /**
     * Sends an acknowledgement carrying the source string on IO and ignores both the response and
     * any error.
     */
    override fun onError(source: String) {
        ServiceLocator12.getApi(IRechargeApi::class.java)
            .ackCoinsSocket(source)
            .applyIoMain(IoMainSchedulerTransformer())
            .subscribeWith({ }, { })
    }

    override fun onAbsStatus(data: GetABSStatusResponse.ABSData?) {
        // Replaces the shared ABS data, and a null argument clears it.
        AbsDataHolder.absData = data
    }

    /**
     * The solution id comes from the first loaded diamond when the list has entries. For a null or
     * empty list it falls back to the solution store, so the store is read only in that case.
     */
    override fun onDiamondsLoaded(diamonds: List<Diamond>?) {
        val solutionId = if (!diamonds.isNullOrEmpty()) {
            diamonds[0].solutionId
        } else {
            ExperimentTracker.solutionStore().getSolutionId()
        }
        // No request is sent when the gate blocks or when neither source produced a solution id.
        if (AbsStatusGate.isBlocked() || solutionId.isEmpty()) {
            return
        }
        // The ABS status response and any error are discarded here; the data reaches the app only
        // if onAbsStatus is called elsewhere.
        ServiceLocator12.getApi(IapApi::class.java)
            .getGoogleABSStatus(0, solutionId)
            .applyIoMain(IoMainSchedulerTransformer())
            .subscribeWith({ }, { })
    }

    override fun onFlagChanged(enabled: Boolean?) {
        // A null argument leaves the stored flag unchanged.
        enabled?.let { RechargeFlagHolder.enabled = it }
    }

    /**
     * Drops one cache entry for the current user. Scene 2 is passed through the cache mapping
     * setting, and the key falls back to 2 when the mapping yields null. It uses the saved
     * solution id, while getCachedPackages uses getSolutionId, so the two may build different
     * keys.
     */
    override fun updateCache(type: BizLine, reportData: String) {
        val solutionId = ExperimentTracker.solutionStore().getSavedSolutionId()
        cache.invalidate(CacheKey6(
            userId = UserService.getInstance().user().getCurrentUserId(),
            scene = LiveWalletCacheMappingSetting.getValue(2) ?: 2,
            solutionId = solutionId,
            type = type,
            reportData = reportData
        ))
    }

    /**
     * Reads with PurchaseScene.USE as the capability; an unmapped sceneId falls back to scene 2.
     */
    override fun getCachedPackages(sceneId: Int, type: BizLine, reportData: String?): RechargeListResult? {
        return cache.read(PurchaseScene.USE, CacheKey6(
            userId = UserService.getInstance().user().getCurrentUserId(),
            scene = LiveWalletCacheMappingSetting.getValue(sceneId) ?: 2,
            solutionId = ExperimentTracker.solutionStore().getSolutionId(),
            type = type,
            reportData = reportData
        ))
    }

    /**
     * Runs the recharge-start callable on the IO scheduler and discards its outcome, so callers
     * get no completion signal or error.
     */
    override fun onRechargeStart(
        sceneId: Int,
        minDiamond: Long,
        maxDiamond: Long,
        saveCache: PurchaseScene,
        allowBanner: Boolean
    ) {
        StreamSource.fromCallable(
            RechargeStartCallable(
                this,
                sceneId,
                minDiamond,
                maxDiamond,
                saveCache,
                allowBanner
            )
        ).subscribeOn(IoScheduler2.io())
            .subscribeWith({ }, { })
    }

    /**
     * Stores the package list in the cache under the strategy-task key of the given solution.
     */
    override fun onPaymentResult(
        capability: CacheCapability,
        sceneId: Int,
        result: RechargeListResult,
        solutionId: String,
        coinSolution: Int
    ) {
        // Every write uses the STRATEGY_TASK business line and the coin solution as text. For
        // example, coinSolution 3 gives the report data "3", and an entry read with a different
        // type or report data will not match it.
        cache.write(
            capability,
            CacheKey6(
                userId = UserService.getInstance().user().getCurrentUserId(),
                scene = LiveWalletCacheMappingSetting.getValue(sceneId) ?: 2,
                solutionId = solutionId,
                type = BizLine.STRATEGY_TASK,
                reportData = coinSolution.toString()
            ),
            result
        )
    }

    /**
     * Shared cache lookup used by loadPackages. The legacy key shape passes null for the type and
     * the report data, and the scene goes through the mapping setting with 2 as the fallback.
     */
    override fun onOrderResult(
        sceneId: Int,
        capability: CacheCapability,
        solutionId: String,
        type: BizLine?,
        reportData: String?
    ): RechargeListResult? {
        return cache.read(capability, CacheKey6(
            userId = UserService.getInstance().user().getCurrentUserId(),
            scene = LiveWalletCacheMappingSetting.getValue(sceneId) ?: 2,
            solutionId = solutionId,
            type = type,
            reportData = reportData
        ))
    }

    override fun onQueryResult(
        success: Boolean,
        code: String,
        coinSolution: Int,
        solutionId: String,
        sceneId: Int,
        type: String,
        panelUrl: String,
        failMsg: String
    ) {
        // A success reports only the panel URL, while a failure reports every query detail.
        if (success) {
            QueryReporter.reportSuccess(panelUrl)
        } else {
            QueryReporter.reportFailure(code, coinSolution, sceneId, solutionId, type, panelUrl, failMsg)
        }
    }

    /**
     * Builds the stream around a callable holding this repository and all parameters; work and
     * scheduling are left to whoever subscribes.
     */
    override fun requestRecommendStrategy(
        sceneId: Int,
        minDiamond: Long,
        maxDiamond: Long,
        strategyParam: RecommendStrategyParam?,
        capability: CacheCapability,
        coinSolution: Int,
        timeline: RechargeTimeline?,
        enableCache: Boolean
    ): Observable2<RechargeListResult> {
        return StreamSource.fromCallable(
            RecommendStrategyCallable(
                this,
                sceneId,
                minDiamond,
                maxDiamond,
                capability,
                strategyParam,
                enableCache,
                coinSolution,
                timeline
            )
        )
    }

    /**
     * Returns cached packages when an entry exists, otherwise loads them with blockingFirst, which
     * blocks the calling thread until the first response arrives. Both network branches merge
     * store products, save the response's solution id, update the coin-solution flag and write the
     * result into the cache before returning it.
     */
    fun loadPackages(
        sceneId: Int,
        minDiamond: Long,
        maxDiamond: Long,
        saveCache: CacheCapability,
        allowBanner: Boolean,
        strategyParam: RecommendStrategyParam?,
        enableAnalytics: Boolean,
        coinSolution: Int,
        timeline: RechargeTimeline?
    ): RechargeListResult {
        // The query start time is recorded only for the USE capability.
        if (saveCache == PurchaseScene.USE) {
            SettingsHolder9.packageQueryStartTime.setValue(System.currentTimeMillis())
        }
        // A sampling check runs at rate 0.0 before the start event is reported.
        if (SlardarSampleSetting.isReport("ttlive_wallet_recharge_query_package_start_all", 0.0)) {
            Analytics5.report("ttlive_wallet_recharge_query_package_start", null)
        }
        val metrics = if (enableAnalytics) {
            // Scene 2 is traced as "live_room"; any other scene uses its number as text, so scene
            // 5 becomes "5".
            CacheEntryStore.startTrace(if (sceneId == 2) "live_room" else sceneId.toString())
        } else {
            null
        }
        timeline?.onStart()
        // The saved solution id is used for the cache key and for the network request.
        val solutionId = ExperimentTracker.solutionStore().getSavedSolutionId()
        timeline?.onSolutionIdLoaded()
        if (metrics != null) {
            metrics.startTime = TimeUtils5.now()
        }
        if (metrics != null) {
            // Only a non-empty saved id counts as having a solution id.
            metrics.hasSolutionId = solutionId != ""
        }
        // The legacy cache folds a non-zero coin solution into the scene id of the key.
        val cacheScene: Int
        // With the new cache the key keeps sceneId and uses STRATEGY_TASK with the coin solution
        // as text. With the legacy cache, coinSolution 3 and sceneId 2 give scene 302, while
        // coinSolution 0 leaves scene 2. cacheScene is later passed to onPaymentResult for the
        // write.
        val cachedResult = if (LiveWalletNewCacheEnabledSetting.getValue()) {
            cacheScene = sceneId
            onOrderResult(
                sceneId,
                saveCache,
                solutionId,
                BizLine.STRATEGY_TASK,
                coinSolution.toString()
            )
        } else {
            cacheScene = if (coinSolution != 0) coinSolution * 100 + sceneId else sceneId
            onOrderResult(
                cacheScene,
                saveCache,
                solutionId,
                null,
                null
            )
        }
        // On a hit the result is flagged as cached and the trace is closed with the same timestamp
        // for both phases, skipping the network entirely.
        if (cachedResult != null) {
            Analytics5.report("ttlive_wallet_recharge_query_package_get_cache", null)
            cachedResult.fromCache = true
            if (metrics != null) {
                metrics.packagesLoaded = true
                metrics.duration = TimeUtils5.now()
                metrics.productsLoaded = true
                metrics.latency = TimeUtils5.now()
                CacheEntryStore.finishTrace(metrics)
            }
            return cachedResult
        } else {
            timeline?.onRequestStart()
            // V3 path, chosen by the wallet service at call time rather than by the memoized
            // handler.
            return if (ServiceLocator26.getService(IWalletService::class.java).canRedirectRechargeV3()) {
                val apiResponse = ServiceLocator26.getService(IWalletService::class.java).fetchDiamondV3(
                    solutionId,
                    sceneId,
                    minDiamond,
                    maxDiamond,
                    allowBanner,
                    strategyParam?.toRequestString(),
                    coinSolution,
                    (ServiceLocator26.getService(IapService::class.java) as BillingCountryProvider).getBillingCountryCode(),
                    { }
                ).blockingFirst()
                val v3Result = apiResponse as ListV3Result
                timeline?.onRequestEnd()
                // Stores the V3 panel URL for the current user; a missing extra passes null.
                cacheRechargePanelUrl(v3Result.extra?.iapCustomData?.rechargeV3PanelUrl)
                metrics?.let {
                    it.duration = TimeUtils5.now()
                    val resultData = v3Result.data
                    // Packages count as loaded only when the response has data with a non-empty
                    // list.
                    it.packagesLoaded = resultData != null && !resultData.list.isNullOrEmpty()
                }
                // The set merges ids from the regular list and the full list, so an id present in
                // both is queried once. Null ids are kept as one entry.
                val packageIds = HashSet<String?>()
                v3Result.data?.let { data ->
                    packageIds.addAll(data.list?.map { it.iapId } ?: emptyList())
                }
                v3Result.extra?.let { extra ->
                    extra.fullList?.map { it.iapId }?.also { ids ->
                        packageIds.addAll(ids)
                    }
                }
                val uniqueIds = packageIds.toList()
                timeline?.onProductQueryStart()
                var newProducts: List<Diamond> = emptyList()
                // If the product query throws, the message is logged, the regular list is replaced
                // with an empty one, and newProducts stays empty. The result is still built,
                // cached and returned.
                try {
                    newProducts = DiamondQuery2(uniqueIds).query()
                    timeline?.onProductQueryEnd()
                    metrics?.let {
                        it.latency = TimeUtils5.now()
                        it.productsLoaded = !newProducts.isEmpty()
                    }
                } catch (e: Exception) {
                    Logger26.log("RechargeService", e.message)
                    v3Result.data?.list = ArrayList()
                }
                val exchangeResult = ExchangeResultBuilder(
                    regularPackages = v3Result.data?.list ?: emptyList(),
                    combinePackages = v3Result.data?.listV3,
                    extra = v3Result.extra,
                    newProducts = newProducts
                ).build()
                // The builder's result is cast to DiamondQueryDataV3 to read regular packages and
                // the result extra.
                val v3DataObj = exchangeResult as DiamondQueryDataV3
                // An empty package list saves an empty solution id, which replaces any previously
                // saved id.
                val solutionIdFromResponse = v3DataObj.regularPackages.firstOrNull()?.solutionId ?: ""
                ExperimentTracker.solutionStore().saveSolutionId(solutionIdFromResponse)
                ExperimentTracker.rechargeService().onFlagChanged(v3DataObj.resultExtra?.coinSolutionAbEnabled)
                // The write uses cacheScene, so it mirrors the scene computed for the read above.
                onPaymentResult(saveCache, cacheScene, exchangeResult, solutionIdFromResponse, coinSolution)
                metrics?.let { CacheEntryStore.finishTrace(it) }
                exchangeResult
            } else {
                // The stored IAP extra is cleared before the request and set again from the
                // response below, so a failed request leaves it null.
                ServiceLocator26.getService(IWalletService::class.java).setIapResultExtra(null)
                // Receives the response or error of the legacy request through doOnNext and
                // doOnError, before blockingFirst returns or throws.
                val requestMonitor = PackageRequestMonitor(
                    solutionId,
                    sceneId,
                    minDiamond,
                    maxDiamond,
                    allowBanner,
                    strategyParam,
                    coinSolution
                )
                // Product flags are 8 when RechargeFlagHolder2 is enabled and 0 otherwise.
                val productFlags = if (RechargeFlagHolder2.isEnabled()) 8L else 0L
                val billingCountryCode =
                    (ServiceLocator26.getService(IapService::class.java) as BillingCountryProvider).getBillingCountryCode()
                val apiResponse = ServiceLocator12.getApi(IRechargeApi::class.java)
                    .fetchDiamondPackage(
                        solutionId,
                        minDiamond,
                        maxDiamond,
                        productFlags,
                        sceneId,
                        allowBanner,
                        strategyParam?.toRequestString(),
                        coinSolution,
                        billingCountryCode
                    )
                    .doOnNext { requestMonitor.onSuccess(it) }
                    .doOnError { requestMonitor.onError(it) }
                    .blockingFirst()
                val legacyResult = apiResponse as IapListResult
                timeline?.onRequestEnd()
                cacheRechargePanelUrl(legacyResult.extra?.iapCustomData?.rechargeV3PanelUrl)
                val iapExtra = legacyResult.extra
                ServiceLocator26.getService(IWalletService::class.java).setIapResultExtra(iapExtra)
                metrics?.let {
                    it.duration = TimeUtils5.now()
                    // Unlike the V3 path, packages are marked as loaded without checking the list
                    // contents.
                    it.packagesLoaded = true
                }
                val packageIds = HashSet<String?>()
                legacyResult.data?.let { data ->
                    packageIds.addAll(data.map { it.iapId })
                }
                legacyResult.extra?.let { extra ->
                    extra.fullList?.map { it.iapId }?.also { ids ->
                        packageIds.addAll(ids)
                    }
                }
                val uniqueIds = packageIds.toList()
                timeline?.onProductQueryStart()
                // This branch has no try block, so a failing product query propagates out of
                // loadPackages and nothing is cached.
                val newProducts = DiamondQuery2(uniqueIds).query()
                timeline?.onProductQueryEnd()
                metrics?.let {
                    it.latency = TimeUtils5.now()
                    it.productsLoaded = !newProducts.isEmpty()
                }
                val exchangeResult = ExchangeResultBase(
                    data = legacyResult.data,
                    newProducts = newProducts,
                    extra = legacyResult.extra
                )
                val availablePackages = ArrayList<Diamond>()
                val excludedPackages = ArrayList<Diamond>()
                if (newProducts != null) {
                    // associateBy keeps the last product for a duplicate iapId.
                    val productsById = newProducts.associateBy { it.iapId }
                    ExchangeResultBase.mergeProducts(exchangeResult.data, productsById)
                    val extra = exchangeResult.extra
                    // Gives a present extra an empty full list, so the merge and the later filter
                    // work on a list instead of skipping it.
                    if (extra != null && extra.fullList == null) {
                        extra.fullList = ArrayList()
                    }
                    ExchangeResultBase.mergeProducts(exchangeResult.extra?.fullList ?: emptyList(), productsById)
                    // Splits the merged packages: those whose solution id PackageFilters excludes
                    // go to the filtered list, and the rest stay available.
                    for (diamond in exchangeResult.data) {
                        if (PackageFilters.isExcluded(diamond.solutionId)) {
                            excludedPackages.add(diamond)
                        } else {
                            availablePackages.add(diamond)
                        }
                    }
                }
                // Excluded packages are removed from the full list as well, which is replaced by a
                // new ArrayList.
                exchangeResult.extra?.let { extra ->
                    extra.fullList = ArrayList(
                        extra.fullList?.filter { !PackageFilters.isExcluded(it.solutionId) } ?: emptyList()
                    )
                }
                val resultExtra = exchangeResult.extra
                // Only the available packages become data; the excluded ones travel in
                // filterNewProducts.
                val filteredResult = RechargeListResult(
                    data = availablePackages,
                    filterNewProducts = excludedPackages,
                    iapExtra = resultExtra
                )
                // The solution id comes from the first available package, so excluded packages
                // never supply it; an empty list saves an empty string.
                val solutionIdFromResponse = availablePackages.firstOrNull()?.solutionId ?: ""
                ExperimentTracker.solutionStore().saveSolutionId(solutionIdFromResponse)
                ExperimentTracker.rechargeService().onFlagChanged(resultExtra?.coinSolutionAbEnabled)
                onPaymentResult(saveCache, cacheScene, filteredResult, solutionIdFromResponse, coinSolution)
                metrics?.let { CacheEntryStore.finishTrace(it) }
                filteredResult
            }
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers. The URL is stored for the
         * current user only while V3 redirect is enabled, and a null URL is passed through as
         * null.
         */
        @JvmStatic
        fun cacheRechargePanelUrl(url: String?) {
            if (ServiceLocator26.getService(IWalletService::class.java).canRedirectRechargeV3()) {
                ServiceLocator26.getService(IWalletService::class.java).setRechargeV3Cache(
                    UserService.getInstance().user().getCurrentUserId(),
                    url
                )
            }
        }
    }
}
