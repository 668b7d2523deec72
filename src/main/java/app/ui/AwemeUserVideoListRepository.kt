/*
 * Loads a user's videos page by page through MaFRelationService and turns each response into a
 * LoadResult, skipping any video id already returned. seenAwemeIds is shared across calls:
 * loadAwemePage adds to it, markSeen seeds it and reset clears it. Each result carries params for
 * the next request.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.model.MaFUserVideoListResponse

class AwemeUserVideoListRepository(
    private val uidProvider: CardScene,
    private val secUid: String,
) : PagedListRepository {

    private val api = MaFRelationService

    // 从 MaFVideoLoadParams() 对齐：pageToken = "", loadCount = 15。
    private val loadParams = MaFVideoLoadParams()
    override fun cacheKey() = loadParams

    // 已返回过的视频 id，用于跨页去重。
    private val seenAwemeIds = mutableSetOf<String>()

    override fun reset() = seenAwemeIds.clear()

    override fun markSeen(ids: List<String>) { seenAwemeIds.addAll(ids) }

    // 拉取一页视频并去重后转换为 LoadResult；任何异常都转换为带错误的结果。
    override suspend fun loadAwemePage(params: MaFVideoLoadParams): LoadResult<Aweme> =
        try {
            val resp = fetchResponse(params)
            val nextToken = resp.nextPageToken
            // Paging continues only when the server reports more and sends a non-empty token;
            // hasMore true with an empty token ends paging.
            val hasMore = resp.hasMore && nextToken.isNotEmpty()
            val requestId = resp.logPb?.imprId
            val newAwemes = buildList {
                resp.awemeList.forEach { aweme ->
                    // 跳过已经返回过的视频
                    if (aweme.aid !in seenAwemeIds) {
                        // Adding inside the loop also drops a repeated id within the same page.
                        seenAwemeIds.add(aweme.aid)
                        aweme.requestId = requestId
                        add(aweme)
                    }
                }
            }
            if (hasMore) {
                LoadResult.LoadSuccess(
                    params = MaFVideoLoadParams(pageToken = nextToken, loadCount = params.loadCount),
                    items = newAwemes
                )
            } else {
                LoadResult.LoadComplete(items = newAwemes)
            }
        } catch (error: Throwable) {
            // Request, checkValid and cancellation failures all become an empty result that
            // carries the error.
            LoadResult.EmptyLoadResult(error = error)
        }

    private suspend fun fetchResponse(
        params: MaFVideoLoadParams
    ): MaFUserVideoListResponse =
        api.userVideoList(uidProvider.value, secUid, params.loadCount, params.pageToken)
            .await()
            .also { it.checkValid() }
}
