/*
 * Routes each streamed store-page chunk response by its chunk type. Types 1 and 3 update the
 * view-model state when their lynx data is present, and are then handed to parseChunkAndSave on
 * the IO dispatcher. Type 2 is cached in chunkResponses, passed to the registered chunkCallbacks
 * and applied to the state, but is not parsed. Every response also reports a tab monitor event and
 * ends with afterAnyRequestFinish; failure and completion do only the latter.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ShopChunkResponse
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel

/**
 * isRetry is not used for control flow; it is copied into every monitor event as is_retry.
 */
internal class ChunkResponseHandler(
    private val viewModel: StoreMixViewModel,
    private val isRetry: Boolean,
) : AbsCallbackFlow<ShopChunkResponse> {

    /**
     * Each branch requires a non-null response, an OK code and non-null data; a null response, a
     * failed code or an unknown chunk type all fall through to the final else.
     */
    override fun onNext(next: ShopChunkResponse?) {
        var responseToPar: ShopChunkResponse? = null
        val data = next?.data
        val chunkType = data?.chunkType
        if (
            next != null &&
            next.isCodeOK() &&
            data != null &&
            chunkType == 1
        ) {
            // The timing info is copied onto the header before the state reducer runs, so the
            // reducer sees it; without header lynx data nothing is applied and nothing is parsed.
            var tabBarParse = if (data.header?.lynxData != null) {
                data.header?.timingInfo = next.timingInfo
                viewModel.setState { afterTabBarChunkReturn(data) }
                next
            } else {
                null
            }
            val isDataInit = data.header?.lynxData != null
            MixMonitor.reportTabMonitor(MapUtils.mapOfPairs(
                "data_init" to isDataInit,
                "tab_id" to 11,
                "code" to next.code,
                "is_retry" to isRetry
            ))
            responseToPar = tabBarParse
        } else if (
            next != null &&
            next.isCodeOK() &&
            data != null &&
            chunkType == 2
        ) {
            val headerResponse = next
            // The response is cached under key 2 before being passed to every callback currently
            // registered under that key.
            viewModel.chunkResponses[2] = headerResponse
            viewModel.chunkCallbacks[2]?.forEach { callback -> callback(headerResponse) }
            viewModel.setState { afterHeaderChunkReturn(data) }
            // The main tab is the first tab with isMain true; with no such tab, is_main_tab is
            // reported as false.
            val mainTabData = data.tabBar?.tabList?.find {
                it.isMain == true
            }
            val isMainTabProductTab = mainTabData?.tabType == TabType.PRODUCT.value
            MixMonitor.reportTabMonitor(MapUtils.mapOfPairs(
                "data_init" to (data.tabBar != null),
                "tab_id" to 22,
                "code" to next.code,
                "is_retry" to isRetry,
                "is_main_tab" to isMainTabProductTab,
            ))
        } else if (
            next != null &&
            next.isCodeOK() &&
            data != null &&
            chunkType == 3
        ) {
            var tabContentParse: ShopChunkResponse? = null
            val multiTabContent = data.multiTabContent
            // True only when at least one tab content has lynx data; a null or empty list gives
            // false, so the chunk is neither cached, applied nor parsed.
            val isDataInit = (multiTabContent != null && multiTabContent.tabContentList?.any {
                it.lynxData != null
            } ?: false)
            if (isDataInit) {
                // 走正常渲染逻辑
                multiTabContent?.apply {
                    timingInfo = next.timingInfo
                }
                val contentResponse = next
                viewModel.chunkResponses[3] = contentResponse
                viewModel.chunkCallbacks[3]?.forEach { callback -> callback(contentResponse) }
                viewModel.setState { afterMultiTabContentChunkReturn(data) }
                tabContentParse = next
            }
            // This check is narrower than isDataInit: a chunk whose only lynx data is on a
            // non-product tab is applied, yet it reports data_init false.
            val isProductTabsDataInit = multiTabContent?.tabContentList?.any {
                it.tabType == TabType.PRODUCT.value && it.lynxData != null
            } ?: false
            MixMonitor.reportTabMonitor(MapUtils.mapOfPairs(
                "data_init" to isProductTabsDataInit,
                "tab_id" to 33,
                "is_retry" to isRetry,
                "code" to next.code
            ))
            responseToPar = tabContentParse
        } else {
            // Example: a null response reports tab_id -1 and code -1, while a type-1 response with
            // a failed code reports tab_id 1.
            MixMonitor.reportTabMonitor(MapUtils.mapOfPairs(
                "data_init" to false,
                "tab_id" to (chunkType ?: -1),
                "is_retry" to isRetry,
                "code" to (next?.code ?: -1),
            ))
        }
        // Runs after every branch, passing the response code, or null when there is no response.
        viewModel.withState {
            viewModel.setState { afterAnyRequestFinish(next?.code) }
        }

        // Only chunks that were applied to the state are parsed further
        responseToPar?.let { resp ->
            viewModel.viewModelScope.launchCompat(
                dispatcher = ioDispatcher
            ) {
                // The right argument is always null here.
                viewModel.parseChunkAndSave(resp, right = null)
            }
        }
    }

    /**
     * Both failure and completion finish the request with a null code.
     */
    override fun onFailed(t: Throwable?) {
        viewModel.withState {
            viewModel.setState { afterAnyRequestFinish(null) }
        }
    }

    override fun onComplete() {
        viewModel.withState {
            viewModel.setState { afterAnyRequestFinish(null) }
        }
    }
}
