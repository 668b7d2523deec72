package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.CreationAsyncTask
import app.ui.RestoreTaskInput
import app.ui.TaskIdProvider
import app.ui.TaskInput
import com.bytedance.ies.nle.editor_jni.NLEEditor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the AI creation tasks in memory, by task id, with the jobs that run each, and the stored
 * entities (a task's saved JSON) by task id. The tables are the process's: each manager that the
 * service registry hands out (META-INF/services) shares them. Nothing here reaches the server:
 * server statuses, suggest prompts and upload keys come back empty, and the tasks stay as they are.
 */
class CreationAsyncTaskManagerImpl : ICreationAsyncTaskManager {
    val taskMap: MutableMap<String, CreationAsyncTask<*, *>> = TASKS

    @JvmField
    val taskHandles: MutableMap<String, CreationAsyncTask<*, *>> = taskMap

    val jobMap: MutableMap<String, MutableList<Job>> = JOBS

    val taskJobs: MutableMap<String, MutableList<Job>>
        get() = jobMap

    private val entities: MutableMap<String, JSONObject> = ENTITIES

    private val scope = SCOPE

    fun addTask(task: CreationAsyncTask<*, *>) {
        taskMap[task.taskId] = task
    }

    fun getTasksByCreationId(creationId: String): List<CreationAsyncTask<*, *>> =
        taskMap.values.filter { it.creationId == creationId }

    /** Starts [task] again on [input], as a job of its id. */
    @Suppress("UNCHECKED_CAST")
    fun restartTask(task: TaskIdProvider<*, *>, input: TaskInput) {
        val creationTask = task as? CreationAsyncTask<TaskInput, *> ?: return
        taskMap[creationTask.taskId] = creationTask
        creationTask.status = CreationAsyncTask.STATUS_PENDING
        val job = scope.launch { creationTask.run(input) }
        jobMap.getOrPut(creationTask.taskId) { mutableListOf() }.add(job)
        job.invokeOnCompletion { jobMap[creationTask.taskId]?.remove(job) }
    }

    override fun retryTask(taskId: String) {
        val task = taskMap[taskId] ?: return
        restartTask(task, RestoreTaskInput())
    }

    /** Runs again the paused or pending tasks of the given creations; [type] names the caller. */
    override fun resume(type: String, instanceIdList: List<String>) {
        taskMap.values.filter { it.creationId in instanceIdList && !it.isFinal() && it.status != CreationAsyncTask.STATUS_RUNNING }
            .forEach { restartTask(it, RestoreTaskInput()) }
    }

    private fun cancelJobs(taskId: String) {
        jobMap.remove(taskId)?.forEach { it.cancel() }
    }

    /** Stops the tasks: their jobs are cancelled and each is paused; they stay in the table. */
    fun stopTasks(taskIds: List<String>) {
        taskIds.forEach { taskId ->
            cancelJobs(taskId)
            taskMap[taskId]?.let { task -> scope.launch { task.onTaskStopped() } }
        }
    }

    suspend fun stopAndRemoveTasks(taskIds: List<String>) {
        taskIds.forEach { taskId ->
            cancelJobs(taskId)
            taskMap.remove(taskId)?.onTaskStopped()
        }
    }

    suspend fun cancelAndRemoveTasks(taskIds: List<String>) {
        taskIds.forEach { taskId ->
            cancelJobs(taskId)
            taskMap.remove(taskId)?.reportFinal()
        }
    }

    /** As [cancelAndRemoveTasks], and the tasks' stored entities go too. */
    suspend fun cancelAndDeleteTasks(taskIds: List<String>) {
        cancelAndRemoveTasks(taskIds)
        taskIds.forEach { entities.remove(it) }
    }

    override fun queryTaskInfo(taskId: String): Any? = taskMap[taskId]

    override fun cancelTask(taskId: String) {
        cancelJobs(taskId)
        taskMap.remove(taskId)?.status = CreationAsyncTask.STATUS_CANCELED
    }

    suspend fun getAllTasks(): List<CreationAsyncTask<*, *>> = taskMap.values.toList()

    suspend fun getTask(taskId: String): CreationAsyncTask<*, *>? = taskMap[taskId]

    suspend fun getTasks(taskIds: List<String>): List<CreationAsyncTask<*, *>> = taskIds.mapNotNull { taskMap[it] }

    suspend fun getTaskInfoByTaskId(taskId: String): CreationAsyncTask<*, *>? = taskMap[taskId]

    suspend fun getTaskInfoByServerTaskId(serverTaskId: String): CreationAsyncTask<*, *>? =
        taskMap.values.firstOrNull { it.serverTaskId == serverTaskId }

    suspend fun getTaskInfoByCreationIdAndName(creationId: String, name: String): CreationAsyncTask<*, *>? =
        taskMap.values.firstOrNull { it.creationId == creationId && it.name == name }

    suspend fun getTasksInfoByTaskIds(taskIds: List<String>): List<CreationAsyncTask<*, *>> = getTasks(taskIds)

    suspend fun getTasksInfoByCreationIds(creationIds: List<String>): List<CreationAsyncTask<*, *>> =
        taskMap.values.filter { it.creationId in creationIds }

    suspend fun getTasksInfoByTaskType(taskType: String): List<CreationAsyncTask<*, *>> =
        taskMap.values.filter { it.name == taskType }

    /** Stores a task's entity JSON (it carries "taskId" and "creationId"); false when it has no id. */
    suspend fun insertByEntityJSON(entityJson: String): Boolean {
        val entity = runCatching { JSONObject(entityJson) }.getOrNull() ?: return false
        val taskId = entity.optString("taskId")
        if (taskId.isEmpty()) {
            return false
        }
        entities[taskId] = entity
        return true
    }

    /** The stored entities of a creation, as a JSON array. */
    suspend fun getEntitiesJsonByCreationId(creationId: String): String {
        val array = JSONArray()
        entities.values.filter { it.optString("creationId") == creationId }.forEach { array.put(it) }
        return array.toString()
    }

    /** Puts back a task that a crash interrupted and runs it again. */
    suspend fun restoreTaskFromCrashByTask(task: CreationAsyncTask<*, *>) {
        restartTask(task, RestoreTaskInput(null, true))
    }

    suspend fun restoreTasksByCreationIds(creationIds: List<String>, nleEditor: NLEEditor?) {
        taskMap.values.filter { it.creationId in creationIds && !it.isFinal() }
            .forEach { restartTask(it, RestoreTaskInput(nleEditor)) }
    }

    suspend fun restoreTasksByTaskIds(taskIds: List<String>, nleEditor: NLEEditor?) {
        taskIds.mapNotNull { taskMap[it] }.filter { !it.isFinal() }
            .forEach { restartTask(it, RestoreTaskInput(nleEditor)) }
    }

    /** The server's statuses of the tasks; with no server here the tasks keep theirs. */
    suspend fun requestServerTasksStatus(taskIds: List<String>): Map<String, String> =
        taskIds.mapNotNull { taskMap[it] }.associate { it.taskId to it.status }

    suspend fun getSuggestPrompts(): List<String> = emptyList()

    suspend fun getSuggestPromptsWithImage(limit: Int, imageUri: String?): List<String> = emptyList()

    suspend fun getUploadAuthKeyForSuggestPrompts(): String? = null

    private companion object {
        val TASKS: MutableMap<String, CreationAsyncTask<*, *>> = ConcurrentHashMap()
        val JOBS: MutableMap<String, MutableList<Job>> = ConcurrentHashMap()
        val ENTITIES: MutableMap<String, JSONObject> = ConcurrentHashMap()
        val SCOPE = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
