/*
 * Holds an integer status code with an optional status message and an optional log id.
 */
package app.ui

data class LlmResponseMeta(
    val statusCode: Int,
    val statusMessage: String?,
    val logId: String?
)
