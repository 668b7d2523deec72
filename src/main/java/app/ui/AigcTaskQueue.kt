/*
 * Collects boolean-returning tasks, each wrapped by AigcLazyFactory.createTask, in insertion
 * order.
 */
package app.ui

class AigcTaskQueue {
    val tasks = mutableListOf<AigcTaskItem>()
    fun addTask(task: () -> Boolean) {
        val lazyTask = AigcLazyFactory.createTask { task() }
        tasks.add(lazyTask)
    }
}
