/*
 * After a delay, builds one product URL per schema from the button view model and preloads each
 * under the content_ecommerce biz.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonAssem
import kotlinx.coroutines.delay

suspend inline fun registerPreloadInfo(
    delayMillisecond: Long,
    scheamList: List<String>,
    mAssem: EcProductAddButtonAssem
) {
    TraceLogger.begin("EcProductAddButtonAssem@e70d.registerPreloadInfo$2")
    delay(delayMillisecond)
    // Only the first product id is used for each URL. A null id is passed on to buildUrl
    // unchanged.
    scheamList.forEach { schema ->
        val preloadUrl = UriProtector.parse(
            EcProductAddButtonUtils.buildUrl(
                schema,
                mAssem.buttonVM.productIds?.firstOrNull(),
                mAssem.buttonVM.source,
                mAssem.buttonVM.extraParams
            )
        )
            .buildUpon()
            .appendQueryParameter("spark_perf_biz", "content_ecommerce")
            .build().toString()

        // Each URL is tagged with spark_perf_biz before this call, and the SparkContext is given
        // that same tagged URL.
        LynxPreloader.preload(
            preloadUrl,
            "content_ecommerce",
            SparkContext().apply { setUrl(preloadUrl) },
            null,
            true
        )
    }
    TraceLogger.end("EcProductAddButtonAssem@e70d.registerPreloadInfo$2")
}
