/*
 * Loads video and image media from a provider in repeated rounds, merges both lists into one
 * date-ordered list, drops duplicate paths, groups the results into buckets on the main dispatcher
 * and emits a snapshot each round. The loop ends after the round in which neither media kind
 * reports more to load, and that last emission is flagged complete.
 */
package app.ui

import X._0nlB
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// region MediaProvider

private suspend fun FlowCollector<LoadResult<List<MediabGridStudio>, List<SocMediaResource>, Boolean>>.loadResources(
    mediaType: MediaType,
    mediaProvider: SocialMediaLoader,
    useDiskCache: Boolean,
    isCurrentTabFullyLoaded: Boolean,
    dispatcher: _0nlB?
) {
    beginSection("MediaProvider@7017.loadResources\$1")
    val videoState =
        MediaLoadState(mediaType != MediaType.VIDEO_ONLY, false, 14)
    val imageState =
        MediaLoadState(mediaType != MediaType.IMAGE_ONLY, false, 14)

    // These lists grow across rounds and the whole merge is redone each time, so every emission is
    // a full snapshot rather than a delta.
    val videoResources = mutableListOf<SocMediaResource>()
    val imageResources = mutableListOf<SocMediaResource>()
    while (true) {
        if (videoState.hasMore) {
            // loadMedia appends into the given list, and its Boolean return decides whether the
            // next round asks for more videos.
            videoState.hasMore = mediaProvider.loadMedia(
                    videoResources,
                    if (useDiskCache) 1 else 3,
                    videoState,
                        isCurrentTabFullyLoaded,
                        dispatcher
                )
        }
        if (imageState.hasMore) {
            imageState.hasMore = mediaProvider.loadMedia(
                    imageResources,
                    4,
                        imageState,
                    isCurrentTabFullyLoaded,
                        dispatcher
                )
        }

        // Each index is bumped right after its read, so it always names the next element, and
        // getOrNull turns running past the end into null, which stops the merge loops.
        var videoIndex = 0
        var videoItem = videoResources.getOrNull(videoIndex)
        videoIndex++
        var imageIndex = 0
        var imageItem = imageResources.getOrNull(imageIndex)
        imageIndex++

        val sortedAllResources = mutableListOf<SocMediaResource>()
        // A classic two-way merge where the newer item goes first and ties go to the video; for
        // example video date 5 against image date 8 adds the image first, and the result is
        // newest-first only if each input list already is.
        while (videoItem != null && imageItem != null) {
            // 根据创建日期排序
            if (videoItem.tiktokMediaModel.date < imageItem.tiktokMediaModel.date) {
                sortedAllResources.add(imageItem)
                imageItem = imageResources.getOrNull(imageIndex)
                imageIndex++
            } else {
                sortedAllResources.add(videoItem)
                videoItem = videoResources.getOrNull(videoIndex)
                videoIndex++
            }
        }
        while (videoItem != null) {
            sortedAllResources.add(videoItem)
            videoItem = videoResources.getOrNull(videoIndex)
            videoIndex++
        }
        while (imageItem != null) {
            sortedAllResources.add(imageItem)
            imageItem = imageResources.getOrNull(imageIndex)
            imageIndex++
        }
        // distinctBy keeps the first item seen for each path, so among duplicates the one placed
        // earliest in the merged order survives.
        val distinctAllResources = sortedAllResources.distinctBy { it.tiktokMediaPath }
        val distinctVideos = videoResources.distinctBy { it.tiktokMediaPath }
        val distinctImages = imageResources.distinctBy { it.tiktokMediaPath }

        val buckets = withContext(CoroutineDispatchers.mainDispatcher) {
            GroupByBucketCoroutine(
                distinctAllResources,
                distinctVideos,
                distinctImages
            )
        }
        // Emitting before the break makes sure the final, complete result still reaches the
        // collector.
        val shouldComplete = !videoState.hasMore && !imageState.hasMore
        emit(LoadResult(buckets, distinctAllResources, shouldComplete))
        if (shouldComplete) {
            break
        }
    }
    endSection("MediaProvider@7017.loadResources\$1")
}
