/*
 * Runs a poll task with a 350 delay between runs until its cancelable flag is true, then removes
 * it from the queue.
 */
package app.ui

suspend fun PollTaskRunner(task: PollTask, queue: PollTaskQueue) {
    TraceLogger.begin("SimplePollTaskManager@d204.addTask$1")

    // A task that is already cancelable never runs but is still removed.
    while (!task.cancelable) {
        task.run()
        DelayHelper2.delay(350)
    }

    queue.tasks.remove(task)

    TraceLogger.end("SimplePollTaskManager@d204.addTask$1")
}
