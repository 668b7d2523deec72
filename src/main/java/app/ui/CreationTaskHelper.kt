/*
 * Turns stored async task entities into runnable task objects and into DraftTask values. runTask
 * asks TaskRepository for a task matching the entity's type, hands it the entity id through
 * loadNextTask, and then calls onRunCompleted if it is a parent task. toDraftTask parses the two
 * JSON string fields, using default objects when parsing gives null, and copies the other fields
 * one by one. The list helpers apply these to each entity in turn.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra

/**
 * Returns null when the repository makes no task for this type, and both later steps are then
 * skipped. onRunCompleted is called only after loadNextTask has received the entity id.
 */
suspend fun CreationAsyncTaskEntity.runTask(): AbstractChildUploadTask? {
    val taskView = TaskRepository.createTask(this.type)
    if (taskView != null) {
        AbstractChildUploadTask.loadNextTask(taskView, this.id)
    }
    if (taskView is AbstractParentTask) {
        taskView.onRunCompleted()
    }
    return taskView
}

/**
 * Entities are run one after another, and those whose type yields no task are dropped, so the
 * result can be shorter than the input.
 */
suspend fun List<CreationAsyncTaskEntity>.runTasks(): List<AbstractChildUploadTask> {
    return mapNotNull { it.runTask() }
}


fun CreationAsyncTaskEntity.toDraftTask(): DraftTask {
    val logExtra = GsonProvider2.fromJson<TaskLogExtra?>(
        logExtra,
        TaskLogExtra::class.java
    )
        ?: TaskLogExtra(
            0,
            "",
            null,
            null,
            false,
            false,
            "",
            0,
            "",
            "",
            "",
            "",
            0,
            "",
            "",
            "",
            0,
            null
        )

    // The stored name is uppercased before lookup, so "abc" is looked up as "ABC". An empty
    // string, or a name that matches no Source constant, gives null instead of throwing.
    val source =
        this.source.uppercase().takeIf { it.isNotEmpty() }
            ?.let { runCatching { Source.valueOf(it) }.getOrNull() }
    // errorSource comes from the parsed log extra, or from the default object's value, and never
    // from a field of the entity itself.
    val errorSource = logExtra.errorSource

    // When quotaResult parses to null, a default QuotaResult with mostly null fields is used, so
    // DraftTask never receives null here.
    val quotaResult =
        GsonProvider2.fromJson<QuotaResult?>(quotaResult, QuotaResult::class.java) ?: QuotaResult(
            null,
            null,
            null,
            "",
            null
        )

    // logExtra and quotaResult are passed as parsed objects, not raw strings, and aiCreationId is
    // not carried over.
    return DraftTask(
        id = id,
        name = name,
        icon = icon,
        type = type,
        status = status,
        asyncStatus = asyncStatus,
        step = step,
        progress = progress,
        childTaskId = childTaskId,
        parentTaskId = parentTaskId,
        creationId = creationId,
        creationVersion = creationVersion,
        source = source,
        extra = extra,
        prompt = prompt,
        errorCode = errorCode,
        errorMsg = errorMsg,
        errorSource = errorSource,
        failReasonMsg = failReasonMsg,
        resourceId = resourceId,
        createdAt = createdAt,
        serverTaskId = serverTaskId,
        remainTime = remainTime,
        logExtra = logExtra,
        quotaResult = quotaResult,
        remainTimeStage = remainTimeStage,
        inputCache = inputCache
    )
}

fun List<CreationAsyncTaskEntity>.toDraftTasks(): List<DraftTask> {
    return map { it.toDraftTask() }
}
