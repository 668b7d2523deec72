/*
 * Holds the end of an asynchronous task as an immutable value. It has the same fields as the
 * sub-task end event, except that an optional trigger type takes the place of the retry marker.
 * The public constructor forwards its fifteen arguments in order to the private one.
 */
package app.ui

/**
 * Unlike the cancel event, status here is a non-null Int, so every instance carries one.
 */
data class AsyncTaskEndEvent private constructor(
    val clientTaskId: String,
    val taskType: String,
    val business: String,
    val serverTaskType: String?,
    val status: Int,
    val serverTaskID: String,
    val creationId: String?,
    val triggerType: String?,
    val resourceID: String?,
    val deviceID: String?,
    val userID: String?,
    val errorCode: Int?,
    val errorMsg: String?,
    val durationMs: Long?,
    val enterFrom: String?,
    val logID: String?
) : AigcTaskListener {
    // enterFrom is not supplied by callers and always stays null
    constructor(
        clientTaskId: String,
        taskType: String,
        business: String,
        serverTaskType: String?,
        status: Int,
        serverTaskID: String,
        creationId: String?,
        triggerType: String?,
        resourceID: String?,
        deviceID: String?,
        userID: String?,
        errorCode: Int?,
        errorMsg: String?,
        durationMs: Long?,
        logID: String?
    ) : this(
        clientTaskId, taskType, business, serverTaskType, status, serverTaskID, creationId, triggerType,
        resourceID, deviceID, userID, errorCode, errorMsg, durationMs, null, logID
    )
}
