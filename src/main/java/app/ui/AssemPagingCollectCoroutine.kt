package app.ui

import kotlin.coroutines.CoroutineContext

// If the context is DefaultDispatcher, refresh the paging state directly;
// otherwise run a PagingRefreshSuspendLambda in that context via CoroutineLauncher4.
internal class AssemPagingCollectCoroutine(
    private val context: CoroutineContext,
    private val pagingState: PagingLazyState<Any>,
) {
    suspend operator fun invoke() {
        // Only a context equal to DefaultDispatcher refreshes inline; any other context goes
        // through the launcher.
        if (context == DefaultDispatcher) {
            pagingState.refresh()
        } else {
            val lambda = PagingRefreshSuspendLambda(pagingState, null)
            CoroutineLauncher4.launch(context, lambda)
        }
    }
}
