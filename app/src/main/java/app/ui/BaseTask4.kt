package app.ui

import java.util.concurrent.atomic.AtomicLong

/**
 * Base class for all extraction tasks
 */
abstract class BaseTask4(val taskId: String) {
    val dependencies = mutableListOf<BaseTask4>()
    val dependents = mutableListOf<BaseTask4>()
    /**
     * Captured at construction and passed into extraction metrics.
     */
    val createdAt = System.currentTimeMillis()

    // Task timeout in milliseconds
    val timeoutMs: Long = 30000L // 30 seconds

    /**
     * Execute the task with dependency results
     */
    abstract suspend fun execute(dependencyResults: Map<String, ExtractionResult>): ExtractionResult

    /**
     * Add a dependency task
     */
    fun addDependency(task: BaseTask4) {
        // Both sides are linked so the graph can be walked either way. Nothing rejects duplicates,
        // self-links or cycles.
        dependencies.add(task)
        task.dependents.add(this)
    }

    /**
     * Get task log tag for debugging
     */
    open val logTag: String
        get() = "BaseTask"

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseTask4) return false
        // Equality depends on taskId alone, so tasks of different subclasses with the same id are
        // equal and hash alike.
        return taskId == other.taskId
    }

    final override fun hashCode(): Int = taskId.hashCode()

    final override fun toString(): String = buildString {
        append(this@BaseTask4::class.java.simpleName)
        append("(id=").append(taskId)
        append(", deps=").append(dependencies.size)
        append(')')
    }

    companion object {
        private val taskIdCounter = AtomicLong(0)
    }
}
