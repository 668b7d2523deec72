/*
 * Rebuilds the last saved album selection: reads JSON entries stored under the page key, parses
 * them, splits their media IDs by load source and type, loads the groups concurrently into one
 * mutex-guarded list, then sorts it. Returns an empty list when shouldRestoreSelection reports
 * true or nothing parses.
 */
package app.ui

import android.content.Context
import com.google.gson.s
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.AlbumSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.LastSelectionLoader(
    browser: AlbumSelectionRestorePresenter,
    context: Context
): List<TikTokMediaModel> {
    TraceLogger.begin("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1")
    if (browser.shouldRestoreSelection(context)) {
        TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1")
        return emptyList()
    }
    val key = browser.getPageKey()
    val stringArray = AlbumSelectionStore.getKeva().getStringArray(key, arrayOf())
    val filteredSelections = stringArray
        .mapNotNull { json ->
            try {
                // An entry that fails to parse is logged and dropped instead of aborting the whole
                // restore.
                GsonUtils.fromJson(json, AlbumSelection::class.java)
            } catch (e: s) {
                LogUtils.error(AiTheaterLogTag.LOG_TAG, "getLastSelection json parse failed", e)
                null
            }
        }
    if (filteredSelections.isEmpty()) {
        TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1")
        return emptyList()
    }
    val mediaIdIndexMap = mutableMapOf<String, Int>()
    val videoIds = mutableListOf<String>()
    val imageIds = mutableListOf<String>()
    val aiContentIds = mutableListOf<String>()
    filteredSelections.forEachIndexed { index, selection ->
        val mediaId = selection.mediaId ?: return@forEachIndexed
        // A duplicate ID keeps its last index, e.g. "a" saved at 0 and 2 maps to 2.
        mediaIdIndexMap[mediaId] = index
        when (selection.loadSource) {
            MediaLoadSource.MEDIA_STORE.getKey() -> {
                // Media-store entries of type 4 go to the video loader and all other types go to
                // the image loader; unknown load sources are ignored.
                if (selection.mediaType == 4) {
                    videoIds.add(mediaId)
                } else {
                    imageIds.add(mediaId)
                }
            }
            MediaLoadSource.AI.getKey() -> {
                aiContentIds.add(mediaId)
            }
        }
    }
    val collectedElements = mutableListOf<TikTokMediaModel>()
    val mutex = MutexFactory.createMutex()
    // All three loaders run in parallel within this scope, and awaitAll resumes only after every
    // one finishes; a failure in any one propagates.
    awaitAll(
        async { AlbumVideoLoadCoroutine(videoIds, context, mutex, browser, collectedElements) },
        async { ImageDeferredLoader(imageIds, context, mutex, browser, collectedElements) },
        async { AlbumAiContentLoadCoroutine(aiContentIds, browser, mutex, collectedElements) }
    )
    // Loaders append in completion order, so the result is re-sorted with a comparator built from
    // the saved ID-to-index map.
    val sorted = collectedElements.sortedWith(MapOrderComparator(mediaIdIndexMap, 0))
    TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1")
    return sorted
}
