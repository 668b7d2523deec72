/*
 * Waits 500 ms, then builds a task record from the handler's shoot context and the given effect
 * and logs it as "ai_task_create". If the record has no trigger type, a copy is logged with the
 * long-press record type as its trigger. The whole work runs between a matching trace begin and
 * end.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.delay

internal suspend fun AigcStatusHandler.logAiTaskCreate(
    query: Effect
) {
    TraceLogger.begin("AIGCStatusHandler@5733.logAiTaskCreate\$1\$1")
    // delay throws if the coroutine is cancelled, so a cancelled call logs no event and never
    // reaches TraceLogger.end.
    delay(500L)
    val label = shortVideoContext
    val data = AigcLogger2.buildTaskData(label, query)
    if (hasText(data.triggerType)) {
        AigcLogger2.logEvent("ai_task_create", data, emptyMap())
    } else {
        // Without a trigger type the task is attributed to long-press recording
        val autoCloseable = RecordMode.LONG_PRESS_TO_RECORD.getType()
        val cursor = data.shootWay
        val scanResult = data.creationId
        val taskItem = data.shootTabName
        val number = data.propId
        val value1 = data.isAiProp
        val value2 = data.aiPropType
        val value3 = data.aiPropModelName
        val value4 = data.clientTaskId
        val taskType = data.taskType
        val value5 = data.userId
        val value6 = data.deviceId
        val value7 = data.resourceId
        val value8 = data.enterFrom
        AigcLogger2.logEvent("ai_task_create", AigcTaskData(
            cursor,
            scanResult,
            taskItem,
            number,
            value1,
            value2,
            value3,
            value4,
            autoCloseable,
            "shooting_effect",
            taskType,
            value5,
            value6,
            value7,
            value8
        ), emptyMap())
    }
    TraceLogger.end("AIGCStatusHandler@5733.logAiTaskCreate\$1\$1")
}
