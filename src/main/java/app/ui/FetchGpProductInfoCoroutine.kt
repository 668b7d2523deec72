/*
 * Suspends while the IAP service queries one subscription product. It resumes with the detail that
 * SkuDetailCallback builds, or with null, and trace markers bracket the wait.
 */
package app.ui

import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchGpProductInfoSuspend(
    productInfo: IapSubPreCheckResult,
    serviceHolder: IapServiceHolder,
): CommonSkuProductDetail? {
    TraceLogCoroutineRunner.begin("FansGpSkuFetchRepo@861d.fetchGpProductInfoSuspend\$2")
    // The query asks for one product id with type "subs"; only the callback's resume ends this
    // suspension.
    val result = suspendCancellableCoroutine<CommonSkuProductDetail?> { imp ->
        serviceHolder.iapService.queryProducts(
            ProductQuery("YOUR_IAP_APP_ID", Collections.singletonList(productInfo.productId), "subs"),
            SkuDetailCallback(productInfo, imp),
        )
    }
    TraceLogCoroutineRunner.end("FansGpSkuFetchRepo@861d.fetchGpProductInfoSuspend\$2")
    return result
}
