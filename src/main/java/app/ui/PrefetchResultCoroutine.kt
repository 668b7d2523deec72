/*
 * Runs as a coroutine block that adds preload flags to a result-page schema URL. If the rewritten
 * schema parses to a search result parameter, the block hands the URL to the e-commerce search
 * service as the current tab. Any Throwable, including a bad URL, is caught, so invoke always
 * returns normally.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import kotlinx.coroutines.CoroutineScope

// 预加载结果协程：给结果页 schema 加上预加载参数后交给电商搜索服务
internal class PrefetchResultCoroutine(
    private val url: String,
    private val params: EcSearchPrefetchParams,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currentType = params.scene
            val parsedUri = UriProtector.parse(url)
            val builder = parsedUri.buildUpon()
            // This flag is added to every URL; enter_from only decides the extra mall flag below.
            builder.appendQueryParameter("do_shop_result_preload", "1")
            val currentEnterFrom = UriParamReader.getQueryParameter(parsedUri, "enter_from")
            if (ListUtils17.containsItem(ListUtils16.asList("mall", "homepage_mall"), currentEnterFrom)) {
                builder.appendQueryParameter("search_auto_mall_enter_from", "1")
            }
            // Scene 2 adds do_preload_when_show and is also passed on as the last updateCurrentTab
            // argument.
            if (currentType == 2) {
                builder.appendQueryParameter("do_preload_when_show", "1")
            }
            val uri = builder.build()
            val resultObj = SearchResultPreloader.parseSchema(true, uri)
            // Without a parsed searchResultParam the service is never told about the URL.
            if (resultObj?.searchResultParam == null) return

            val ecService = pluggableSpi(IEcomSearchService::class.java)
            ecService?.updateCurrentTab(
                uri.toString(),
                PrefetchTaskType.TASK.value,
                currentType == 2
            )
        } catch (e: Throwable) {
            // ignore
        }
    }
}
