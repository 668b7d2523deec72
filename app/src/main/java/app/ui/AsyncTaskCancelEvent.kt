/*
 * Holds the cancellation of an asynchronous task as an immutable value, with a nullable status and
 * an optional trigger type alongside the ids and error details. The public constructor reorders
 * its fourteen arguments into the private constructor's property order.
 */
package app.ui

/**
 * For example, the third argument, status, becomes the seventh property, and the sixth,
 * durationMs, becomes the last.
 */
data class AsyncTaskCancelEvent private constructor(
    val clientTaskId: String,
    val business: String,
    val serverTaskID: String,
    val serverTaskType: String?,
    val creationId: String?,
    val taskType: String,
    val status: Int?,
    val triggerType: String?,
    val resourceID: String?,
    val deviceID: String?,
    val userID: String?,
    val errorCode: Int?,
    val errorMsg: String?,
    val durationMs: Long?
) : AigcTaskListener {
    // Callers pass the values in a different order than the properties are declared
    constructor(
        clientTaskId: String,
        business: String,
        status: Int?,
        serverTaskID: String,
        serverTaskType: String?,
        durationMs: Long?,
        errorCode: Int?,
        creationId: String?,
        taskType: String,
        triggerType: String?,
        resourceID: String?,
        deviceID: String?,
        userID: String?,
        errorMsg: String?
    ) : this(
        clientTaskId, business, serverTaskID, serverTaskType, creationId, taskType, status, triggerType,
        resourceID, deviceID, userID, errorCode, errorMsg, durationMs
    )
}
