/*
 * Serves a bridge request that warms the shared data cache. A cacheable path is handed to
 * PcsDataCenter for fetching, and the caller is answered right away with a fresh, unfilled result
 * model whether or not a fetch started.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class DataCacheFetchHandler : AbsFetchDataMethodIDL() {


    override fun handle(
        requestModel: FetchDataParams,
        callback: CompletionBlock<FetchDataResult>,
        xBridgePlatformType: XBridgePlatformType
    ) {
        val resultModel = XModelFactory.createXModel(FetchDataResult::class.java, null)

        val dataCenter = PcsDataCenter.instance

        val path = requestModel.path

        // Only cacheable paths are fetched into the data center
        if (PcsDataCacheChecker.isPathCacheable(path)) {
            dataCenter.fetchData(
                PcsCacheConfig(
                    requestModel.forceFetch ?: false,
                    when {
                        // A one-time cache never expires. Otherwise cacheDuration sets the
                        // lifetime, and a missing duration means Long.MAX_VALUE.
                        requestModel.isOneTimeCache == true -> NoExpiry
                        else -> TimeToLive(requestModel.cacheDuration?.toLong() ?: Long.MAX_VALUE)
                    },
                    false
                ),
                path,
                requestModel.parameters ?: emptyMap(),
                PcsDataCenter::getDataFromDataCache,
                PcsDataCenter::onDataFetch
            )
        }

        callback.onSuccess(resultModel, "")
    }
}
