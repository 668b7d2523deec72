package app.ui

import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationCreatorResultViewModel

/**
 * Waits for the running jobs of [viewModel] to finish, then starts loading the next page.
 */
internal suspend fun loadMoreNotifications(viewModel: NotificationCreatorResultViewModel) {
    TraceSection.begin("NotificationCreatorResultViewModel@708b.onLoadMore\$1")
    // Null jobs are skipped. Joining both makes the next page wait for earlier work.
    viewModel.unusedNoticeState?.join()
    viewModel.loadMoreJob?.join()
    // Stored so the next call waits for this load.
    viewModel.loadMoreJob = CoroutineLauncher4.launch(
        viewModel.assemVMScope, Dispatchers2.dispatcher, null,
        NotificationRequestBlock(viewModel, RequestType8.LOAD_MORE, null), 2
    )
    TraceSection.end("NotificationCreatorResultViewModel@708b.onLoadMore\$1")
}
