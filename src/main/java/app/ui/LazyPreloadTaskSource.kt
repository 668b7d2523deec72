/*
 * Creates the data source only when execute runs, subscribes the listener to its completion, and
 * returns a handle wrapping that source.
 */
package app.ui

import java.util.concurrent.ExecutorService

/**
 * 执行时才创建数据源，并在数据源结束时通知监听者
 */
internal class LazyPreloadTaskSource(
    val taskFactory: () -> TaskResult3<Any?>,
) : PreloadTaskSource {
    override fun execute(listener: TaskFinishListener): PreloadTaskHandle {
        val taskResult = taskFactory()
        val subscriber = TaskFinishSubscriber(listener)
        // Completion callbacks run on the task manager's executor when a sender exists, otherwise
        // on the shared ExecutorHolder executor.
        val executor: ExecutorService = ImageMonitorSender.holder.get()?.taskManager?.executor
            ?: ExecutorHolder.instance
        taskResult.addCallback(subscriber, executor)
        return DataSourceTaskHandle(taskResult)
    }
}
