/*
 * Decides from the template's video slots whether matting is needed, then finishes by posting
 * onTaskFinished to the main thread. That post happens after matting runs on the default
 * dispatcher, or at once when matting is skipped.
 */
package app.ui

/**
 * 抠图任务：creative source 与模板都存在且需要抠图时，异步执行模板抠图，完成后回到主线程继续
 */
class MattingTask : BaseTask() {

    override fun getTaskName(): String = "UGCTask_Matting"

    override fun handleResult(taskContext: TaskContext): Boolean {
        // If the base class rejects the context, the method returns before posting onTaskFinished.
        if (!super.handleResult(taskContext)) return false

        val templateModel = taskContext.templateModel
        // Becomes true as soon as the template has any video slot; the slot's contents are not
        // inspected.
        val needMatting = BooleanHolder()

        // 遍历模板中的 slot，判断是否需要抠图
        templateModel?.let { model ->
            TrackSlotUtils.forEachVideoSlot(model) { slot ->
                needMatting.element = true
            }
        }

        val creativeSource = taskContext.creativeSource
        val shouldExecuteMatting = creativeSource != null && templateModel != null && needMatting.element

        if (shouldExecuteMatting) {
            CoroutineLauncher.launch(
                scope = EmptyCoroutineScope.appScope,
                dispatcher = CoroutineDispatchers.defaultDispatcher
            ) {
                val startTime = System.currentTimeMillis()
                val mattingTask = TemplateMattingTask(
                    CreativeInfoHelper.fromSource(taskContext.creativeSource),
                    taskContext.sourceName ?: "",
                    taskContext.sourceType ?: 0,
                    "",
                    taskContext.tag ?: "",
                    false
                )
                mattingTask.start(templateModel) { }
                // Logs the time from startTime until start returns.
                ToolsLog.info(
                    LogTag.TAG,
                    "MattingTask",
                    "Template_Consume: UpdateProgress magic total cost=${System.currentTimeMillis() - startTime}"
                )
                MainThreadRunner.postToMain(0L) { onTaskFinished(taskContext) }
            }
            return false // 异步处理，主线程返回 false
        } else {
            MainThreadRunner.postToMain(0L) { onTaskFinished(taskContext) }
        }

        // Both branches return false, so completion is signalled only by the posted
        // onTaskFinished.
        return false
    }
}
