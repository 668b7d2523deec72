/*
 * Tries to serve one video from offline storage. It fails with a reserve message when the stored
 * total is below the A/B threshold. Otherwise it takes the first cached video, marks its source as
 * offline, may add an offline tag to its high-tag container, and on reach-bottom requests launches
 * a background sync before returning it. When storage returns no video, the result fails with
 * "offline_video_useout".
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.setCacheSourceType
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentInfo
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContainerStruct
import kotlinx.coroutines.launch

suspend fun OfflineCommonCacheDelegate.syncPoll(cacheRequest: CacheRequest): CacheLoadResult {
    // The A/B value is cast to Number, so a value of any other type throws here instead of
    // returning a failure result.
    var reserveThreshold = (AbTestUtil.reserveValue.value as Number).toInt()
    val currentReserve = OfflineVideoManager.getOfflineVideoTotal()

    // For example, a threshold of 5 and a total of 3 fail with "offline reserve 3" without reading
    // any video.
    if (currentReserve < reserveThreshold) {
        val reserves = "offline reserve $currentReserve"
        return CacheLoadResult(
            success = false,
            cacheResult = null,
            failReason = reserves
        )
    }

    // Only one video is requested; a null result and an empty list both lead to the use-out
    // failure.
    val output = OfflineVideoManager.getCacheVideo(1)
    val firstVideo = output?.firstOrNull()
    if (firstVideo != null) {
        val aweme = firstVideo.aweme

        // 标记缓存来源为 OFFLINE_MODE
        if (aweme != null) {
            aweme.setCacheSourceType(CacheSourceType.OFFLINE_MODE.ordinal)
        }

        // 注入离线模式标签
        run {
            // The tag is injected only when aweme exists, offline cache is enabled and the guide
            // value is exactly 1.
            if (aweme != null && ReachBottomOfflineFlag.isOfflineCacheEnabled() && (OfflineLoadMoreFlag.guideValue.value as Number).toInt() == 1) {
                val standardComponentInfo = aweme.standardComponentInfo
                if (standardComponentInfo != null) {
                    val highTag = standardComponentInfo.highTag
                    val tags = highTag?.tags
                    val newTags = if (highTag != null && tags != null) {
                        // 检查是否已存在离线标签，避免重复添加
                        val containsOfflineTag = tags.any { it.key?.componentKey == "high_tag_offline_tag" }
                        if (containsOfflineTag) {
                            // return@run leaves only this injection block; the sync launch and the
                            // success return below still run.
                            return@run
                        }
                        // The existing tags are copied into a new list, so appending the offline
                        // tag leaves the original list unchanged.
                        ArrayList(tags)
                    } else {
                        ArrayList()
                    }
                    newTags.add(OfflineCommonCacheDelegate.createOfflineTag())
                    // When there is no high-tag container, a new one is created holding only the
                    // offline tag.
                    val newHighTag = highTag?.copy(newTags) ?: StandardTagContainerStruct(newTags)
                    // The info is rebuilt with every other field kept as is, and only the high-tag
                    // container replaced.
                    aweme.standardComponentInfo = standardComponentInfo.copy(
                        standardComponentInfo.bannerEnabled,
                        standardComponentInfo.metaInfoContainer,
                        standardComponentInfo.buttonContainer,
                        newHighTag,
                        standardComponentInfo.bottomTag,
                        standardComponentInfo.metaTag,
                        standardComponentInfo.infoBarContainer
                    )
                } else {
                    // Without existing component info, a new one is built with the banner disabled
                    // and only the offline high tag set.
                    val standardInfo = StandardComponentInfo(
                        false,
                        null,
                        null,
                        StandardTagContainerStruct(listOf(OfflineCommonCacheDelegate.createOfflineTag())),
                        null,
                        null,
                        null
                    )
                    aweme.standardComponentInfo = standardInfo
                }
            }
        }

        // 用户到达底部时，异步触发缓存同步
        if (OfflineModeGate.isOpen() && cacheRequest == CacheRequest.REACH_BOTTOM) {
            // The sync is launched in the delegate's scope and not awaited, so the video is
            // returned without waiting for it.
            scope.launch {
                OfflineCacheSyncManager.syncOfflineCache()
            }
        }

        return CacheLoadResult(
            success = true,
            cacheResult = firstVideo,
            failReason = null
        )
    }

    return CacheLoadResult(
        success = false,
        cacheResult = null,
        failReason = "offline_video_useout"
    )
}
