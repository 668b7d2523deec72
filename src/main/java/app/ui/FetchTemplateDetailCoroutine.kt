/*
 * Loads the detail for the view model's current page. Each emitted result is written into
 * pageDetail through setState, with the shared detail storage as the cache.
 */
package app.ui

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailViewModel

suspend fun CreativeToolDetailViewModel.fetchTemplateDetail(isRefresh: Boolean = false) {
    // Throws IllegalArgumentException before any request is built if no page id is set.
    val pageId = requireNotNull(detailPageId)
    ServiceProvider.get().applicationService
    RequestEnvironment.prepare()
    val request = MutationFactory.get().build(
        GetCreativeToolDetailQuery(
            anchorType = anchorType,
            detailPageId = pageId
        )
    )
    request.setCacheStrategy(
        CacheStrategy(
            CacheSpec(
                storage = CreativeToolStore.detailCache.value,
                key = { query: GetCreativeToolDetailQuery -> query.toString() },
                transform = { result: CreativeToolDetailResult -> result.model },
                clazzKey = CreativeToolDetailResult::class.java,
                clazzValue = CreativeToolDetailModel::class.java
            )
        )
    )
    // A refresh uses NetworkOnly and any other call uses NetWhenCacheMiss. The cache spec is the
    // same either way.
    request.policy = if (isRefresh) {
        Policy.NetworkOnly
    } else {
        Policy.NetWhenCacheMiss
    }
    request.asFlow()
        .collect {
            // Any result that is not a Failure counts as success. That flag and the nullable model
            // feed mapSpecified, which builds the new load state.
            val isSuccess = it !is MutationResult.Failure
            setState {
                copy(
                    pageDetail = it.asLoadState().mapSpecified(
                        null,
                        { isSuccess },
                        { this?.model })
                )
            }
        }
}
