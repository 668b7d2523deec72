/*
 * Removes an item from the shared selection state reached through ListLayoutHelper and records its
 * path. When the scene is main, the remaining selection is non-empty and photo-only, the preload
 * cap is not reached and the size is on a step boundary, it may request an understanding result
 * for the remaining paths. No request is made if any earlier result in urlHistory was built from
 * one of those paths. A new result is pushed to urlHistory and mapped to its paths in
 * zipUrlToPaths, which is what that check reads.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlinx.coroutines.sync.withLock

suspend fun deselectMedia(
    selectedItem: MediaSelectedItem,
    isMainScene: Boolean,
    context: ShortVideoContext?,
    isCloudUnderstanding: Boolean
): Unit = ListLayoutHelper.run {
    mutex.withLock {
        // Every entry with this id is dropped, not just the first.
        selectedList.removeAll { it.id == selectedItem.id }
    }
    deselectedPath = selectedItem.fileLocalUriPath

    // Removal and deselectedPath happen before this check, so they apply in every scene.
    if (!isMainScene) {
        Logger.e("PreEmbTaskManager", "scene is not main scene")
        return
    }

    val currentSize = selectedList.toList()
    if (currentSize.any { it.isVideo }) {
        Logger.e("PreEmbTaskManager", "has video in deselectMedia")
        return
    }

    Logger.i("PreEmbTaskManager", "selectMedia in deselectMedia size:${selectedList.size}")
    Logger.i("PreEmbTaskManager", "deselectMedia currentSize: ${currentSize.size}")

    // Deselecting the last item ends here.
    if (selectedList.isEmpty()) {
        Logger.e("PreEmbTaskManager", "selectedMedia is empty")
        return
    }

    if (frameCount.get() >= maxPreloadCount) {
        Logger.e("PreEmbTaskManager", "current frame count in pic in deselectMedia: ${frameCount.get()}, and reach max count: $maxPreloadCount")
        return
    }

    // Only extract on every step-th selection
    if ((selectedList.size - 1) % maxFrameLimit != 0) {
        // With maxFrameLimit 3, sizes 2, 3 and 5 stop here, while sizes 1, 4 and 7 go on.
        Logger.e("PreEmbTaskManager", "current frame count in pic in deselectMedia: ${frameCount.get()}, " +
                "and not reach step: $maxFrameLimit , selectedList size: ${selectedList.size}")
        return
    }

    val urlStackSnapshot = urlHistory.snapshot()
    val selectedPathList = selectedList.map { it.fileLocalUriPath }.toList()
    var isNeedExtractFrame = true

    // Skip extraction when a pushed result already covers any of the selected paths
    if (urlStackSnapshot.isNotEmpty()) {
        // Example: if an earlier url maps to [a, b] and the selection is now [b, c], the
        // intersection {b} is non-empty, so no request is made.
        val isSelectedListPathSameBefore = urlStackSnapshot.any { url ->
            val originPathList = zipUrlToPaths[url] ?: emptyList()
            val sameFilePathList = originPathList.intersect(selectedPathList)
            sameFilePathList.isNotEmpty()
        }
        if (isSelectedListPathSameBefore) {
            isNeedExtractFrame = false
        }
    }

    Logger.i("PreEmbTaskManager", "start extract frame in deselectMedia isNeedExtractFrame: $isNeedExtractFrame")

    if (!isNeedExtractFrame) {
        return
    }

    // The list is checked again under the lock because it may have changed since the unlocked
    // checks; the return leaves deselectMedia itself.
    val mediaPathList = mutex.withLock {
        if (selectedList.isEmpty()) {
            return
        }
        collectSelectedPaths()?.toList()
    }

    // Cloud understanding needs both the gate and a context; otherwise the key request is used,
    // and understandingSource records which branch ran.
    val result = if (PreloadFeatureGate.isEnabled() && context != null) {
        val uris = mediaPathList ?: emptyList()
        val understandingResult = requestContentUnderstanding(
            context = context,
            uris = uris,
            isSync = true,
            initialDataType = "multi_photo",
            scene = "upload",
            isCloudUnderstanding = isCloudUnderstanding,
            sourcefrom = "upload_page",
            isPreload = false,
        )
        understandingSource = UnderstandingSource.CLOUD_CONTENT_UNDERSTANDING
        understandingResult
    } else {
        val keyResult = requestPicUnderstandingKey()
        understandingSource = UnderstandingSource.TOS_URI
        keyResult
    }

    if (result != null) {
        Logger.i("PreEmbTaskManager", "stack push in deselectMedia contentUnderstandingResult: $result")
        // When mediaPathList is null, the url is pushed without a mapping, so the covering check
        // above reads it as an empty list.
        if (selectedList.isNotEmpty()) {
            urlHistory.urls.add(result)
            mediaPathList?.let { zipUrlToPaths[result] = it }
        }
    }
}
