/*
 * Describes one task request by id, index and an optional extra-parameters string.
 */
package app.ui

data class TaskRequestData(
    val taskId: String,
    val index: Int,
    val extraRequestParams: String?
)
