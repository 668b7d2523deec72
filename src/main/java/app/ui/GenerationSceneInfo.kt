/*
 * Holds a generation screen's required entry source plus optional story, user, conversation and
 * launcher context.
 */
package app.ui

internal data class GenerationSceneInfo(
    val enterFrom: String,
    val storyId: String?,
    val targetUserId: String?,
    val conversationId: String?,
    val isAnimation: Boolean?,
    val launcherEnterFrom: EnterFrom4?,
)
