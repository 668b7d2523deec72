/*
 * Checks whether the cameo IDs referenced by an AI creation task may be used, and moves the task's
 * shared status through its states. runTask first logs the raw input and records the start, then
 * builds one list of IDs from two JSON sources in the parent input. It then either finishes at
 * once when no IDs are found, or hands the list to checkMentions. The status changes go through
 * dispatchChild with copies of taskStatusHolder. The returned output is read back from that
 * holder, so it reflects whatever the earlier steps recorded.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.aigc.asynctask.CheckCameoPermissionTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel
import java.lang.reflect.Type
import java.util.Date

/**
 * Collects the cameo IDs referenced by the task input (CAMEO_ID prompt items plus
 * "replace_cameo_id" generate-extra values) and checks the permission to use them.
 * A failed check reports an error; otherwise the task is marked finished.
 */
class CheckCameoPermissionTask2 : BaseAigcTask<TaskInput, CheckCameoPermissionTaskOutput?>() {
    /**
     * The scene property returns this value.
     */
    val asyncTaskType = TaskType8.CAMEO_PERMISSION.type

    override val scene: String
        get() = asyncTaskType

    override val taskType: String
        get() = TaskType7.AI_CREATION_CHECK_CAMEO_PERMISSION.typeName

    override suspend fun runTask(taskInput: TaskInput?): CheckCameoPermissionTaskOutput? {
        super.runTask(taskInput)
        logInput(taskInput)
        // A typed input is used directly; otherwise the stored param string is parsed as JSON. If
        // both fail, the task returns null before recordStart runs.
        val input = taskInput as? CheckCameoPermissionTaskInput
            ?: (InputResolver.fromJson(
                taskStatusHolder.param,
                CheckCameoPermissionTaskInput::class.java
            ) ?: return null)
        recordStart(input)
        var promptValue: String? = null
        // Ends up equal to promptValue: null when there is no parent input or no items, otherwise
        // the value of the first item whose type is exactly 1. An item with a null type never
        // matches.
        val flagValue = input.commonParentTaskInput?.let { cti ->
            val items = cti.inputItems
            if (items == null) {
                promptValue
            } else {
                val first = items.firstOrNull { elem ->
                    val t = elem?.type
                    t != null && t == 1
                }
                promptValue = first?.value
                promptValue
            }
        }
        // A null or empty prompt string gives no mentions without attempting to parse.
        val promptMentions: List<String> = if (flagValue == null || flagValue.isEmpty()) {
            emptyList()
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
                // can build PromptJsonModel elements instead of plain maps.
                val type: Type = object : TypeToken<List<PromptJsonModel?>?>() {

                }.type
                (GSON.fromJson<List<PromptJsonModel>>(flagValue, type))?.let { models ->
                    val acc = java.util.ArrayList<String>()
                    for (item in models) {
                        val value = item.content
                        // Only CAMEO_ID items with non-blank content count. For example, a
                        // CAMEO_ID item "a", a CAMEO_ID item " " and an item of another type "b"
                        // yield just ["a"].
                        if (value != null && (item.type == PromptType2.CAMEO_ID.value && !value.isBlank())) {
                            acc.add(value)
                        }
                    }
                    unmodifiable(acc)
                } ?: emptyList()
            } catch (_: Exception) {
                // Malformed prompt JSON gives no prompt mentions rather than failing the task.
                emptyList()
            }
        }
        val flagValue2 = input.commonParentTaskInput?.generateExtra?.get("replace_cameo_id")
        val replaceMentions: List<String> = if (flagValue2 == null || flagValue2.isEmpty()) {
            emptyList()
        } else {
            try {
                // The replace_cameo_id entry is parsed as a JSON object, and only its values are
                // collected; the keys are ignored.
                val map = GSON.fromJson(flagValue2, Map::class.java) as? Map<*, *>
                map?.let { fromCollection<String>(it.values) } ?: emptyList()
            } catch (_: Exception) {
                emptyList()
            }
        }
        // The prompt mentions come first, then the replace values, and duplicates are kept. For
        // example, ["a"] and ["b", "a"] give ["a", "b", "a"].
        val mentions = java.util.ArrayList<String>(promptMentions)
        mentions.addAll(replaceMentions)
        if (mentions.isNotEmpty()) {
            checkMentions(mentions)
        } else {
            // With no IDs to check, the task is marked FINISHED without calling the permission
            // service.
            dispatchChild(
                CreationAsyncTaskInfo.copy(
                    taskStatusHolder,
                    null,
                    null,
                    null,
                    null,
                    "FINISHED",
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    null,
                    268435439
                )
            )
            reportMobResult(this, true)
        }
        // The output is built after the dispatch calls above, from the holder's status, error
        // code, error message and error source.
        return CheckCameoPermissionTaskOutput(
            taskStatusHolder.status,
            taskStatusHolder.errorCode,
            taskStatusHolder.errorMsg,
            taskStatusHolder.logExtra.errorSource
        )
    }

    suspend fun logInput(taskInput: TaskInput?) {
        // Runs before the input is resolved, so an input recovered from the JSON param is not
        // recorded here.
        if (taskInput !is CheckCameoPermissionTaskInput) return
        dispatchChild(
            CreationAsyncTaskInfo.copy(
                taskStatusHolder,
                null,
                null,
                null,
                null,
                "DEFAULT",
                null,
                "DEFAULT",
                0,
                null,
                null,
                null,
                0,
                null,
                InputResolver.serialize(taskInput) ?: "",
                null,
                0,
                null,
                null,
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                268427183
            )
        )
        // Logs the input's string form after the serialized input has been dispatched.
        logInfo("CheckCameoPermissionTaskInput $taskInput")
    }

    suspend fun recordStart(input: CheckCameoPermissionTaskInput?) {
        // A task already FINISHED or CANCELED is not restarted; in that case parentInput is not
        // set and notifyNextTask is not called.
        if (checkStatus(listOf("FINISHED", "CANCELED"))) return
        // Records STARTED along with the source, resource ID, the current time in milliseconds and
        // the creation ID and entrance scene. A null input or parent input falls back to empty
        // strings for the IDs.
        dispatchChild(
            CreationAsyncTaskInfo.copy(
                taskStatusHolder,
                null,
                null,
                null,
                null,
                "STARTED",
                null,
                "CHECK_CAMEO_PERMISSION",
                0,
                null,
                null,
                null,
                0,
                input?.source,
                null,
                null,
                0,
                null,
                null,
                input?.commonParentTaskInput?.resourceId
                    ?: "",
                Date().time,
                null,
                0L,
                TaskLogExtra.copy(
                    taskStatusHolder.logExtra,
                    null,
                    null,
                    input?.commonParentTaskInput?.creationId
                        ?: "",
                    null,
                    0,
                    null,
                    input?.commonParentTaskInput?.entranceScene
                        ?: "",
                    null,
                    null,
                    244735
                ),
                null,
                null,
                0,
                null,
                258469807
            )
        )
        // parentInput is assigned before notifyNextTask is called.
        parentInput = input?.commonParentTaskInput
        notifyNextTask()
    }

    suspend fun checkMentions(cameos: List<String>) {
        // An empty list finishes the task just as runTask's empty case does, without calling the
        // service.
        if (cameos.isEmpty()) {
            dispatchChild(
                CreationAsyncTaskInfo.copy(
                    taskStatusHolder,
                    null,
                    null,
                    null,
                    null,
                    "FINISHED",
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    null,
                    268435439
                )
            )
        } else {
            val result = AigcServices.getInstance().checkMentions(cameos)
            // A null response is treated the same as a response where not every permission is
            // granted.
            if (result == null || !allPermissionsGranted(result)) {
                // Reports error 7015 as a server business error. The message carries the
                // response's status code and message, which read "null" when the response itself
                // is null.
                reportError(
                    7015,
                    "check cameo permission failed, code:" + result?.statusCode + ", " + result?.statusMsg,
                    ClientType.SERVER_BUSINESS.value,
                    null
                )
                // The early return skips the success report at the end, so a failed check is never
                // reported as successful.
                return
            }
            dispatchChild(
                CreationAsyncTaskInfo.copy(
                    taskStatusHolder,
                    null,
                    null,
                    null,
                    null,
                    "FINISHED",
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    null,
                    268435439
                )
            )
        }
        // Reached after either FINISHED dispatch in this method.
        reportMobResult(this, true)
    }

    companion object {
        /**
         * A single parser from GsonProvider is shared by every instance and used for both JSON
         * sources.
         */
        @JvmField
        val GSON: Gson = GsonProvider.getJsonParseGson()
    }
}
