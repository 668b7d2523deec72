/*
 * Parses preload parameters from JSON, narrows them to the first item, stores the result on the
 * model and asks the detail load service, if one exists, to preload it. Everything runs inside
 * runCatching, so failures are swallowed and the trace section still ends.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams

internal suspend fun loadAwemeCoroutine(paramsJson: String, model: ECAwemeListModel) {
    TraceSection.begin("ECAwemeListModel@117f.loadAweme\$2")
    runCatching {
        val videoDetailRequestParams =
            GsonHolder3.fromJson(paramsJson, VideoDetailRequestParams::class.java)
        // A null list returns early. An empty list makes get(0) throw, and runCatching absorbs
        // that too.
        val firstItem = videoDetailRequestParams.items?.get(0) ?: return@runCatching
        // 该对象未被使用，列表中放入的是原 item
        VideoDetailRequestParams.Item(firstItem.id, firstItem.feedType, firstItem.subFeedType, null)
        val preloadParams = VideoDetailRequestParams(
            videoDetailRequestParams.detailBizCode,
            ListUtils9.toArrayList(firstItem),
        )
        model.preloadParams = preloadParams
        VideoDetailLoadServiceHolder.getService()
            ?.preloadDetail(preloadParams, false, null)
    }
    TraceSection.end("ECAwemeListModel@117f.loadAweme\$2")
}
