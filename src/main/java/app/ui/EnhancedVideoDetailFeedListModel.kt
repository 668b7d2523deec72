/*
 * Keeps a paged list of awemes for a detail feed, with no duplicates. The constructor seeds it
 * from an optional initial list, and handleData appends only awemes whose id is not yet recorded.
 * Refresh and load-more both launch a coroutine on an IO scope, and hasMore follows the last
 * stored response. fetchBatchDetails fills in aweme caches on video items with one batch query.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.ccl.net.TakoAwemeRecallResponse
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import kotlinx.coroutines.suspendCancellableCoroutine

class EnhancedVideoDetailFeedListModel(
    val cursor: Long,
    val maxCursor: Long,
    val groupId: String,
    val extraParams: String?,
    initialAwemeList: List<Aweme>?
) : BaseKeyedStore<Aweme, TakoAwemeRecallResponse>(), AwemeListHolder {

    /**
     * Page counter, which fetchRecallResult reads and advances on each request.
     */
    var pageIndex = 0
    /**
     * Kept in step with awemeItems, index for index, and used to skip ids already present.
     */
    val awemeIds = mutableListOf<String?>()
    val awemeItems = mutableListOf<Aweme>()
    val listState = ListState3()

    init {
        initialAwemeList?.forEach { aweme ->
            awemeIds.add(aweme.getAid())
            awemeItems.add(aweme)
        }
    }

    override fun getAwemeList(): MutableList<Aweme> {
        return awemeItems
    }

    override fun getItems(): MutableList<Aweme> {
        return awemeItems
    }

    /**
     * True before any response has arrived, so the first load is allowed.
     */
    override fun isHasMore(): Boolean {
        return this.mData == null || this.mData!!.hasMore
    }

    override fun handleData(data: TakoAwemeRecallResponse?) {
        this.mData = data

        // Items without an aweme cache are dropped, and an aweme whose id is already listed is
        // skipped, so a repeated response adds nothing.
        data?.videoList?.forEach { videoItem ->
            val awemeCache = videoItem.awemeCache
            if (awemeCache != null) {
                if (!awemeIds.contains(awemeCache.aid)) {
                    awemeIds.add(awemeCache.aid)
                    awemeItems.add(awemeCache)
                }
            }
        }
    }

    override fun refreshList(vararg args: Any?) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.createScope(IoDispatcher.dispatcher),
            null,
            null,
            ListRefreshCoroutine(this, null),
            3
        )
    }

    override fun loadMoreList(vararg args: Any?) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.createScope(IoDispatcher.dispatcher),
            null,
            null,
            ListRefreshCoroutine(this, null),
            3
        )
    }

    suspend fun fetchBatchDetails(videoItems: List<TakoVideoItem>) {
        // The ids are sent in their list toString form; for example, ids a and b become "[a, b]".
        val awemeIdList = videoItems.map { video -> video.awemeId }.toString()

        // Suspends until the continuation handed to the launched query coroutine is resumed.
        suspend fun fetchSyncQueryAweme(): BatchDetailList? = suspendCancellableCoroutine { continuation ->
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(Dispatchers2.ioDispatcher),
                null,
                null,
                SyncQueryAwemeFeedCoroutine(this, awemeIdList, continuation, null),
                3
            )
        }

        val batchDetailList = fetchSyncQueryAweme()
        // Each returned aweme goes to the first video item with the same id. A null result leaves
        // every item unchanged.
        batchDetailList?.items?.forEach { aweme ->
            for (videoItem in videoItems) {
                if (videoItem.awemeId == aweme.getAid()) {
                    videoItem.awemeCache = aweme
                    break
                }
            }
        }
    }

    override fun checkParams(vararg args: Any?): Boolean {
        return true
    }
}
