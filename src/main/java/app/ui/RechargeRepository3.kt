/*
 * Implements RechargeRepository4 by routing each call to a collaborator. Cache clearing,
 * observation and prefetch calls go to the delegate. Cache storing and order lookups go to the
 * wallet service's recharge service. Package fetches go to the API, the recharge service or the
 * experiment tracker. Reactive sources are awaited with awaitObservable or awaitAsset, so callers
 * get plain results.
 */
package app.ui

import com.bytedance.WalletRechargeService
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.data.api.IRechargeApi
import com.bytedance.android.livesdk.wallet.Diamond
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

class RechargeRepository3(
    private val delegate: RechargeDelegate,
    private val api: IRechargeApi,
    private val rechargeService: WalletRechargeService,
    private val walletService: IWalletService
) : RechargeRepository4 {

    override fun clearCache() {
        delegate.clearCache()
    }

    override fun observePackages(): FlowSource3<WalletBalanceDataEvent> {
        return delegate.observePackages()
    }

    override fun observeExchange(): FlowSource3<RechargeEvent> {
        return delegate.observeExchange()
    }

    override fun reset() {
        delegate.reset()
    }

    override suspend fun prefetchPackages() {
        delegate.prefetchPackages()
    }

    override suspend fun prefetchExchange() {
        delegate.prefetchExchange()
    }

    override suspend fun prefetchIap() {
        delegate.prefetchIap()
    }

    /**
     * Forwards each StoreCacheInput field to onPaymentResult in the order policy, entrance, data,
     * currency, task type.
     */
    override fun storeCache(input: StoreCacheInput) {
        walletService.rechargeService.onPaymentResult(
            input.cachePolicy,
            input.entrance,
            input.data,
            input.currency,
            input.strategyTaskType
        )
    }

    override suspend fun fetchPackages(query: DiamondQuery): List<Diamond> {
        // The query's scene is its only field used here; the other two arguments are fixed at 2
        // and 0.
        val source = ExperimentTracker.instance().track(2, 0, query.scene)
        return awaitAsset(source)
    }

    override suspend fun fetchV3Packages(packageInput: WalletPackageInput): ListV3Result {
        val params = packageInput.input.recParams
        params?.serialize()
        val fakeIdProvider =
            ServiceLocator26.getService(IapService::class.java) as PaymentService
        val countryCode = fakeIdProvider.billingCountryCode
        return awaitObservable(rechargeService.fetchListV3())
    }

    override suspend fun fetchIapPackages(packageInput: WalletPackageInput): IapListResult {
        // Sends 8 to the API when a user is logged in and 0 otherwise.
        val fetch = if (LoginChecker4.isLoggedIn()) 8L else 0L
        // The as cast throws ClassCastException if the service registered for IapService is not a
        // PaymentService.
        val fakeIdProvider = ServiceLocator26.getService(IapService::class.java) as PaymentService
        val countryCode: String = fakeIdProvider.billingCountryCode
        // Arguments are positional, so their order must match fetchDiamondPackage; recommendation
        // params are serialized only when present, otherwise null is sent.
        val source = api.fetchDiamondPackage(
            packageInput.currencyCode,
            packageInput.input.roomId,
            packageInput.input.anchorId,
            fetch,
            packageInput.input.entrance,
            packageInput.input.fetchFullPackage,
            packageInput.input.recParams?.serialize(),
            packageInput.input.strategyTaskType,
            countryCode
        )
        return awaitObservable(source)
    }

    /**
     * Returns whatever onOrderResult gives, which may be null; entrance comes before cache policy
     * here, the reverse of storeCache.
     */
    override fun queryPackage(input: FullPackageInput, orderNo: String): RechargeListResult? {
        return walletService.rechargeService.onOrderResult(
            input.entrance,
            input.cachePolicy,
            orderNo,
            input.bizLine,
            input.bizKey
        )
    }
}
