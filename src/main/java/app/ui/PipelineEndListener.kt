/*
 * Runs the manager's pending effect tasks whose layout key matches a finished render pipeline,
 * passing each the render result.
 */
package app.ui

class PipelineEndListener(
    val manager: LayoutAnimationManager,
) : PipelineEndCallbackBase() {

    override fun onPipelineEnd(result: LinkMicLayoutRenderResult) {
        val layoutKey = result.fullInfo.layoutKey
        val list = manager.effectTasks.filter { it.layoutKeyInfo().layoutKey == layoutKey }
        // Tasks are removed before running, so a later pipeline end for the same key cannot run
        // them a second time.
        manager.effectTasks.removeAll(list)
        Logger.log(
            "LayoutAnimationManager",
            "onPipelineEndSuccess, layoutKey=$layoutKey, list:${list.map { it.taskId }}"
        )
        list.forEach {
            it.onPipelineResult(result)
        }
    }
}
