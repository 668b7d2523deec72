/*
 * Loads a page of diamond packages and pairs it with product details. requestPage fetches the raw
 * page. handleResult turns that page into a Diamond list by gathering product ids and looking them
 * up. buildResult then merges the page's list, listV3, extra and those diamonds through
 * resultMapper.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import webcast.api.profit.ListV3Result
import java.util.ArrayList
import java.util.HashSet

class ListV3PackageFetcher(
    val listV3Api: ListV3Api,
    val packageApi: PackageApi,
    val resultMapper: ExchangeListTransform,
    cacheStore: CacheStore7,
    requestTransform: RequestTransform,
    storeCacheHandler: StoreCacheHandler,
    requestTracker: RechargeTimeline,
    analyticsReporter: AnalyticsReporter9
) : WalletPackageFetcher<ListV3Result?>(cacheStore, requestTransform, storeCacheHandler, requestTracker, analyticsReporter) {    override fun isEmptyResult(result: ListV3Result?): Boolean = result?.data?.list?.isEmpty() == true
    override suspend fun requestPage(input: FullPackageInput, cacheKey: String): Any? =
        packageApi.fetch(WalletPackageInput(input, cacheKey))
    override suspend fun handleResult(input: FullPackageInput, result: Any?): Any? =
        collectProductIds(input, result as ListV3Result?)
    override suspend fun buildResult(list: List<Diamond>, result: Any?): Any? {
        // A null result or missing data passes an empty list and null listV3 and extra to the
        // mapper.
        val r = result as ListV3Result?
        return resultMapper.execute(DiamondV3MergedInput(r?.data?.list ?: emptyList(), r?.data?.listV3, r?.extra, list))
    }
    suspend fun collectProductIds(input: FullPackageInput, result: ListV3Result?): List<Diamond> {
        // A set, so an id that appears in both list and fullList is queried once.
        val ids = HashSet<String>()
        result?.data?.list?.mapTo(ids) { it.iapId }
        result?.extra?.fullList?.mapTo(ids) { it.iapId }
        val query = DiamondQuery(ids.toList(), input.entrance, input.strategyTaskType)
        return try {
            // Any exception from the lookup is swallowed. The caller gets an empty diamond list
            // instead of an error.
            listV3Api.execute(query) as List<Diamond>
        } catch (e: Exception) {
            // Drop the page's list when the product lookup fails
            result?.data?.list = ArrayList()
            emptyList<Diamond>()
        }
    }
}
