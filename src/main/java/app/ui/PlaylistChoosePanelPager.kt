/*
 * Pages the playlist choose panel by calling the view model's mix source with the current user ids
 * and the selected ids. It bridges the success and error callbacks to the given continuation.
 * Refresh always requests from offset 0, and load more requests from the cursor it is handed.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.choose.PlaylistChoosePanelViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 合辑选择面板的分页加载 */
class PlaylistChoosePanelPager(
    private val viewModel: PlaylistChoosePanelViewModel,
    config: PagingConfig
) : BasePageSource(config) {
    override fun onRefresh(continuation: Continuation<Any?>) {
        ServiceLocator.ensureInit()
        val curUserId = ServiceLocator.instance.userService().curUserId
        ServiceLocator.ensureInit()
        val curSecUserId = ServiceLocator.instance.userService().curSecUserId
        // The response object itself resumes the continuation as the page result. An error resumes
        // it with that exception instead.
        viewModel.mixSource.loadMixes(
            curUserId,
            curSecUserId,
            0L,
            viewModel.state.selectedIds,
            viewModel.mixesSourceLazy.value,
            { response -> continuation.resume(response) },
            { error -> continuation.resumeWithException(error) })
    }

    override fun onLoadMore(continuation: Continuation<Any?>, cursor: Any) {
        // The cursor must be a Number. For example, an Int 20 becomes offset 20L, and any other
        // type throws ClassCastException before any request is made.
        val nextCursor = (cursor as Number).toLong()
        ServiceLocator.ensureInit()
        val curUserId = ServiceLocator.instance.userService().curUserId
        ServiceLocator.ensureInit()
        val curSecUserId = ServiceLocator.instance.userService().curSecUserId
        viewModel.mixSource.loadMixes(
            curUserId,
            curSecUserId,
            nextCursor,
            viewModel.state.selectedIds,
            viewModel.mixesSourceLazy.value,
            { response -> continuation.resume(response) },
            { error -> continuation.resumeWithException(error) })
    }
}
