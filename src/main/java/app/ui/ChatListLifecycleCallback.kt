package app.ui

import kotlin.jvm.internal.AFwS190S0000000_14

class ChatListLifecycleCallback(
    val dataSource: ChatListConversationDataSource
) : ChatListBatchTask {
    override fun onResume() {
        if (FeatureFlags17.runPendingTaskOnResume.value) {
            dataSource.resumed = true
            val task = dataSource.pendingRunnable.getAndSet(null)
            task?.run()
        }
        if (!dataSource.archiveEntranceShown && DmArchiveExp.isArchiveEnabled()) {
            val state = ChatListUpdaters.currentDmState()
            if (state != null && !state.isLoading) {
                dataSource.archiveEntranceShown = true
                val batchTasks = AFwS190S0000000_14.`get$arr$`(391)
                if (!ChatListLoadingOpt.isBatchEnabled()) {
                    batchTasks.invoke()
                } else {
                    CoroutineLauncher6.on(
                        AppCoroutineScope.scope(),
                        null,
                        null,
                        EnterChatListCoroutine(batchTasks, null),
                        3
                    )
                }
            }
        }
    }

    override fun onPause() {
        // no-op
    }

    override fun onDestroy() {
        // no-op
    }
}
