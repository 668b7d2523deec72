/*
 * Opens a layered-cache paged read, loads its first chunk into the view model, and schedules the
 * rest to be read on a job stored as loadMoreJob. A failure to open or to read the first chunk is
 * logged and ends the call quietly. An empty first chunk closes the reader, while a non-empty one
 * leaves it for the scheduled job to close.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

suspend fun loadFeedLayeredCachePaged(model: FeedSkylightListViewModel, layeredCache: LayeredCache, insertIndex: Int) {
    TraceSection.begin("FeedSkylightListViewModel@458.loadFeedLayeredCachePaged\$1")
    val pagedRead = try {
        layeredCache.createLayeredCache()
    } catch (e: Throwable) {
        LogConfig.level
        Logger2.error("FeedSkylightListVM", "loadFeedLayeredCachePaged: openPagedRead error", e)
        null
    }
    if (pagedRead == null) {
        TraceSection.end("FeedSkylightListViewModel@458.loadFeedLayeredCachePaged\$1")
        return
    }
    val firstChunk = try {
        pagedRead.readChunk(0, insertIndex)
    } catch (e: Throwable) {
        LogConfig.level
        Logger2.error("FeedSkylightListVM", "loadFeedLayeredCachePaged: readChunk(0) error", e)
        null
    }
    // Nothing to show, so the reader is closed now, because no later job will own it.
    if (firstChunk == null || firstChunk.isEmpty()) {
        try {
            pagedRead.close()
        } catch (e: Throwable) {
        }
        TraceSection.end("FeedSkylightListViewModel@458.loadFeedLayeredCachePaged\$1")
        return
    }
    LogConfig.level
    Logger2.info(
        "FeedSkylightListVM",
        "loadFeedLayeredCachePaged: firstChunk.size=" + firstChunk.size + ", totalCount=" + pagedRead.totalCount()
    )
    model.cacheStoryAndFollowingData(firstChunk, true)
    // The paged read stays open here; the remaining chunks are read later and the reader is closed there.
    model.runWhenReady {
        model.loadMoreJob = model.launch {
            // Reading resumes at firstChunk.size, so a 20-item first chunk continues at index 20
            // and reads up to insertIndex.
            startFriendsV3RemainingPagedRead(model, pagedRead, firstChunk.size, insertIndex)
        }
    }
    TraceSection.end("FeedSkylightListViewModel@458.loadFeedLayeredCachePaged\$1")
}
