/*
 * Requests the anchor publish permission through a ProductApi built from the shared Retrofit
 * client, inside a trace section; anchorPermissionUpdateLambda runs it on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.manager.ECShortVideoPermissionManager

internal suspend fun ECShortVideoPermissionManager.anchorPermissionFetchLambda(): Any? {
    TraceLogger.begin("ECShortVideoPermissionManager@ff2d.fetchAnchorPublishPermission\$1\$1\$response\$1")
    val apiService = ProductInfoClient.retrofit.create(ProductApi::class.java)
    // apply ends the trace once the call returns and hands back the result unchanged.
    return apiService.getAnchorPublishPermission(1).apply {
        TraceLogger.end("ECShortVideoPermissionManager@ff2d.fetchAnchorPublishPermission\$1\$1\$response\$1")
    }
}
