/*
 * Discards an auto-pick loading flow and leaves its screen. A non-blank creation id triggers
 * cleanup first: the host's task is cancelled when cancelTasks is false, and failed async tasks
 * for that id are cleared and logged when it is true.
 */
package app.ui

class AutoPickDiscardTask(
    private val host: AutoPickLoadingComponent,
    private val cancelTasks: Boolean
) {
    suspend fun execute() {
        host.initParams?.creationId?.let { creationId ->
            if (creationId.isNotBlank()) {
                if (!cancelTasks) {
                    host.cancelTask()
                } else {

                    val asyncTaskManager = AsyncTaskManagerHolder.get()
                    asyncTaskManager?.clearFailedTasks(creationId)

                    ToolsLog.log(Tag.logChannel, "AutoPick-Loading",  "Cleared failed tasks for creationId=$creationId")
                }
            }
        }

        val navigationScene = host.host.findNavigationScene()
        // Popping needs at least two stacked scenes; otherwise the host's component is finished.
        if (navigationScene != null && navigationScene.sceneList.size > 1) {
            navigationScene.pop()
        } else {
            val component = FragmentManagerProvider.findComponent(host.host)
            component?.finish()
        }
    }
}
