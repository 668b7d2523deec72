/*
 * Fetches page templates and stores each template value in regionKeva, keyed by biz line, region
 * and page name. loadTemplate retries a failing fetch, then uses pageTemplateConfig's list when
 * the last response carries no data.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.core.engine.PreBizParserResponseData
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

object LoadTemplateCoroutine {
    suspend fun loadTemplate() {
        var response = fetchTemplateOrNull()
        var attempts = 1
        // There are at most four fetches: one initial call plus three retries one second apart.
        // After attempts 1, 2 and 3 each fail, the loop stops with attempts at 4.
        while ((response == null || !response.isCodeOK || response.data == null) && attempts <= 3) {
            delay(1000L)
            response = fetchTemplateOrNull()
            attempts++
        }
        // The data of the last response is used even when its code is not OK; only missing data
        // falls back to the configured list.
        val bizList = (response?.data as PreBizParserResponseData?)?.page_biz_list
            ?: pageTemplateConfig.page_biz_list
        if (bizList != null) {
            for (pageTemplate in bizList) {
                // Entries without a template are skipped.
                val template = pageTemplate.template ?: continue
                PdpRouteBuilder.regionKeva.storeInt(
                    PdpRouteBuilder.buildRegionKey(
                        pageTemplate.biz_line,
                        pageTemplate.region,
                        pageTemplate.page_name,
                    ),
                    template,
                )
            }
        }
    }

    private suspend fun fetchTemplateOrNull(): Response<*>? {
        return try {
            TemplateApiHolder.api.fetchTemplate()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
    }
}
