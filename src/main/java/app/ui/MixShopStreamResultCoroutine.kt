/*
 * Builds a SearchApiResult from a stream result state and passes it to the assem's onSearchSuccess
 * on the main dispatcher. The result carries the impression id and, when it parses, the global
 * doodle config. Any throwable reaching the catch is dropped with no callback or log, so the assem
 * is not told.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem
import com.ss.android.ugc.aweme.feed.model.LogPbBean

/**
 * MixShopVerticalAssem 的 streamResultHandler 协程体：
 * 构造 SearchApiResult 后切到主线程交给 assem 处理
 */
class MixShopStreamResultCoroutine(
    private val resultState: SearchResultState3,
    private val assem: MixShopVerticalAssem
) {

    suspend operator fun invoke() {
        TraceSection.begin("MixShopVerticalAssem@5940.streamResultHandler\$1\$1")
        try {
            val apiResult = SearchApiResult().also { result ->
                val logPb = LogPbBean()
                // Missing logPb or imprId defaults to an empty string.
                val imprId = resultState.logPb?.imprId ?: ""
                logPb.setImprId(imprId)
                result.logPb = logPb

                resultState.resp?.globalDoodleConfig?.let { doodleJson ->
                    runCatching {
                        // runCatching keeps a doodle parse failure from reaching the outer catch;
                        // the config just stays unset.
                        result.globalDoodleConfig = GsonHelper2.fromJsonElement(doodleJson, GlobalDoodleConfig::class.java)
                    }
                }
            }
            // The success callback runs on the main dispatcher, not on the coroutine's current
            // context.
            CoroutineLauncher6.runOn(CoroutineDispatchers.mainDispatcher) {
                assem.onSearchSuccess(apiResult, resultState)
            }
        } catch (e: Throwable) {
            // 出错时直接忽略
        }
        TraceSection.end("MixShopVerticalAssem@5940.streamResultHandler\$1\$1")
    }
}
