/*
 * Produces the drama top tab's first page as a Result. When the fragment's landing page is off, it
 * loads the theatre-center list for the TREND scene; otherwise it loads the series feed for the
 * PICKS scene. Each branch throws a "retry" exception when nothing usable came back, stores the
 * response in SeriesFeedCache, and reads back from the TOP_TAB performance event whether the data
 * was cached. The landing-page flag is recorded on that event before loading starts.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaTopTabMainFragment
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

class DramaTabDataFetcher(
    private val fragment: DramaTopTabMainFragment
) : ValueSupplier4 {

    override fun get(): Result<FetchResult> {
        // 判断是否启用落地页
        val isLandingPage = fragment.isLandingPageEnabled()

        // 标记数据加载开始
        MiniDramaPagePerformanceMonitor.createEvent(MiniDramaPageType.TOP_TAB).markLoadDataStart {
            this.isLandingPage = isLandingPage
        }

        if (!isLandingPage) {
            // 加载剧场中心列表数据（TREND 场景）
            return runCatching {
                val response = MiniDramaTopTabLoader.loadTopTab()
                val skylightBlocks = response?.skylightBlocks

                // 重试逻辑：响应为空或blocks为空则抛异常触发重试
                if (response == null || skylightBlocks?.blocks?.isEmpty() == true) {
                    throw IllegalStateException("retry")
                }

                // 缓存到 SeriesFeedCache
                SeriesFeedCache.centerResponse = response

                FetchResult(
                    skylightBlocks = skylightBlocks,
                    selected = SeriesCenterCenterScene(SeriesCenterSceneEnum.TREND, null, null, null),
                    isFromCache = MiniDramaPagePerformanceMonitor.createEvent(MiniDramaPageType.TOP_TAB).isCacheData == 1
                )
            }.onFailure { throwable ->
                return Result.failure(throwable)
            }
        } else {
            // 加载剧集 Feed 数据（PICKS 场景）
            return runCatching {
                val resp = MiniDramaFeedLoader.fetchFeed()
                val skylightBlocks = resp?.skylightBlocks

                // 重试逻辑：响应为空或blocks为空则抛异常触发重试
                if (resp == null || skylightBlocks?.blocks.isNullOrEmpty()) {
                    throw IllegalStateException("retry")
                }

                resp?.let { SeriesFeedCache.feedResp = it }

                // Unlike the TREND branch, a failure is returned as its cause. The retry
                // IllegalStateException has no cause, so a null or blockless feed surfaces as
                // UnknownError("createDramaDataFetcher").
                FetchResult(
                    skylightBlocks = skylightBlocks,
                    selected = SeriesCenterCenterScene(SeriesCenterSceneEnum.PICKS, null, null, null),
                    isFromCache = MiniDramaPagePerformanceMonitor.createEvent(MiniDramaPageType.TOP_TAB).isCacheData == 1
                )
            }.onFailure { throwable ->
                return Result.failure(throwable.cause ?: UnknownError("createDramaDataFetcher"))
            }
        }
    }
}
