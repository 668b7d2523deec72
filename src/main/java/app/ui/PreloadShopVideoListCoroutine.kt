/*
 * Parses preload parameters from JSON and, when a first item exists, asks the detail load service,
 * if present, to preload a request holding only that item. Unlike loadAwemeCoroutine it stores
 * nothing and has no runCatching, so a parse failure reaches the caller.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams

internal suspend fun preloadShopVideoList(paramsJson: String) {
    TraceSection.begin("EcUgSharedVideoRefluxManager@178c.preloadShopVideoList\$1")
    val videoDetailRequestParams =
        GsonHolder3.fromJson(paramsJson, VideoDetailRequestParams::class.java)
    val item = videoDetailRequestParams.items?.let {
        ListProtector.get(it,
            0
        )
    }
    if (item != null) {
        // 该对象未被使用，列表中放入的是原 item
        VideoDetailRequestParams.Item(item.id, item.feedType, item.subFeedType, null)
        val preloadParams = VideoDetailRequestParams(
            videoDetailRequestParams.detailBizCode,
            ListUtils9.toArrayList(item),
        )

        VideoDetailLoadServiceHolder.getService()?.preloadDetail(preloadParams, false, null)
    }
    TraceSection.end("EcUgSharedVideoRefluxManager@178c.preloadShopVideoList\$1")
}
