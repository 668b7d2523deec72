/*
 * Carries the parsed fields of an AI live push that the accept filter and the click action check.
 */
package app.ui

data class AILivePushMessage(
    val businessType: String?,
    val serverTaskId: String?,
    val schemaUrl: String?,
    val enterFrom: String
)
