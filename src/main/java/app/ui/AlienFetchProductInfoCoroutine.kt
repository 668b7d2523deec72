package app.ui

import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardResponse
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.SearchAlienEntranceData
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.viewmodel.SearchAlienEntranceVM
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS571S0100000_9

/**
 * Coroutine that fetches product info and updates [SearchAlienEntranceVM] state.
 */
suspend fun alienFetchProductInfoCoroutine(
    immutableData: EcResultImmutableData,
    searchId: String,
    viewModel: SearchAlienEntranceVM,
) {
    TraceLogger.begin("SearchAlienEntranceVM@90dc.fetchProductInfo\$1\$3\$1")
    val buildShuntResponse = runCatching {
        CoroutineTimeouts.withTimeout(30000L) {
            AlienCardLandingApi.fetchProductInfoRequest(immutableData, searchId)
        }
    }
    if (buildShuntResponse.isSuccess) {
        runCatching {
            val resp = buildShuntResponse.getOrThrow()
            val respJson = JsonMapUtils.toJson(resp)
            val shuntResp = try {
                val gson = JsonMapUtils.getGson()
                val useReflectType = ServiceLocator.getConfig()?.let { it.isGsonThreadSafe } ?: false
                val responseType = if (useReflectType) {
                    TypeUtils.javaType(ReflectionFactoryHolder.nullableTypeOf(EcSearchFeedCardResponse::class.java))
                } else {
                    EcSearchFeedCardResponseToken().type
                }
                (
                    gson.fromJson<Any?>(
                        respJson,
                        responseType
                    ) as? EcSearchFeedCardResponse
                )
            } catch (e: s) {
                null
            }

            if (shuntResp != null) {
                val productList = shuntResp.productList
                val list = productList?.let { ListUtils.copyList(it) }
                val searchResultParam = immutableData.searchResultParam
                val longOrNull: Long? = searchResultParam?.nineSearchClickTime
                val searchAlienEntranceData = SearchAlienEntranceData(
                    0,
                    list,
                    null,
                    immutableData.mallExtraInfo,
                    null,
                    longOrNull
                )
                viewModel.setState(AwS571S0100000_9(searchAlienEntranceData, 557))
            } else {
                viewModel.setState(AFwS231S0000000_9.`get$arr$`(459))
            }
        }
    }
    buildShuntResponse.exceptionOrNull()?.let {
        viewModel.setState(AwS571S0100000_9(it, 558))
    }
    TraceLogger.end("SearchAlienEntranceVM@90dc.fetchProductInfo\$1\$3\$1")
}
