/*
 * Carries an optional task id, which is null when the request is built without arguments.
 */
package app.ui

data class AvatarProgressRequest(
    val taskId: String? = null,
)
