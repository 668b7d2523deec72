/*
 * Requests playlist videos through the API provider, converts the response to a Single and
 * suspends until it yields a result, all inside a trace section.
 */
package app.ui

/**
 * PlaylistManageRepo.getPlaylistVideos 中请求播放列表视频，并等待返回结果。
 */
suspend fun playlistVideosFetchJob(
    playlistId: String,
    aid: String,
    cursor: Long,
    appliedQueryParams: Int,
    pagingCursor: String,
    sortBy: String,
    isReverseSort: Boolean,
    pageSize: Int,
    sortType: Int
): Any? = TraceSection.begin(
    "PlaylistManageRepo@fa57.getPlaylistVideos\$1\$resp\$1"
).let {
    awaitResult(
        PlaylistApiProvider.get().getPlaylistVideos(
            RxQuery(
                appliedQueryParams,
                sortType,
                cursor,
                pageSize,
                playlistId,
                aid,
                pagingCursor,
                sortBy,
                isReverseSort
            )
        ).toSingle()
    )
}.also {
    TraceSection.end(
        "PlaylistManageRepo@fa57.getPlaylistVideos\$1\$resp\$1"
    )
}
