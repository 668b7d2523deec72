/*
 * Runs a search refresh request as a suspend call, choosing what to do from the page type. A
 * first-screen page only starts a request through the loader. A content-list or full-page refresh
 * fetches a page and emits success or failure to the emitter. Any other page type does nothing
 * between the trace begin and end.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

/**
 * EcVSearchRefreshRepo.request 的 flow 体：
 * 首屏直接发起请求；内容列表/整页刷新时拉取结果并发出成功或失败
 */
class EcVSearchRefreshRequestCoroutine(
    private val pageInfo: MixPageInfo,
    private val loader: MixSearchLoader,
    private val context: Context,
    private val converter: SearchBffParser,
    private val model: MixPageViewModel
) {

    suspend fun invoke(emitter: ResultEmitter<Any?>) {
        TraceSection.begin("EcVSearchRefreshRepo@3203.request\$2")
        if (pageInfo.pageType == MixPageType.FIRST_SCREEN.value) {
            // The first screen emits nothing here; it only starts the request.
            loader.startRequest(converter, model, pageInfo)
        } else if (pageInfo.pageType == MixPageType.CONTENT_LIST_REFRESH.value ||
            pageInfo.pageType == MixPageType.FULL_PAGE_REFRESH.value
        ) {
            // 内容列表/整页刷新
            val result = loader.fetchPage(pageInfo, converter, model)
            // A null result and a result with an empty card list both count as failure, so
            // Success9 is emitted only when at least one card came back.
            if (result != null && !result.cards.isEmpty()) {
                emitter.emit(Success9(result))
            } else {
                emitter.emit(Failure8(ErrorInfo5()))
            }
        }
        TraceSection.end("EcVSearchRefreshRepo@3203.request\$2")
    }
}
