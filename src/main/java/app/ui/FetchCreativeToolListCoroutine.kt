/*
 * Fetches one page of the creative tool list through the mutation request pipeline, backed by the
 * shared list storage. Each emitted result is handed to a collector that also gets the listener,
 * anchor type, page id and count.
 */
package app.ui

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailListModel

suspend fun CreativeToolAwemeModel.fetchCreativeToolList(
    detailPageId: String,
    cursor: Long,
    listener: CreativeToolDetailList,
    count: Long,
) {
    ServiceProvider.get().applicationService
    RequestEnvironment.prepare()
    val request = MutationFactory.get().build(
        GetCreativeToolDetailListQuery(
            anchorType = this.anchorType,
            detailPageId = detailPageId,
            cursor = cursor
        )
    )
    // The cache key is the query's data-class toString, so anchor type, page id, cursor and count
    // each split entries. For example, cursor 0 and cursor 20 for the same page are cached apart.
    // Only the result's model is stored.
    request.setCacheStrategy(
        CacheStrategy(
            CacheSpec(
                storage = CreativeToolStore.listCache.value,
                key = { query: GetCreativeToolDetailListQuery -> query.toString() },
                transform = { result: CreativeToolDetailListResult -> result.model },
                clazzKey = CreativeToolDetailListResult::class.java,
                clazzValue = CreativeToolDetailListModel::class.java
            )
        )
    )
    request.policy = Policy.NetWhenCacheMiss
    // Collection suspends this coroutine until the request flow completes.
    request.asFlow()
        .collect(
            CreativeToolDetailListCollector(
                listener,
                this.anchorType,
                detailPageId,
                count
            )
        )
}
