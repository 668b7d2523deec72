/*
 * Default state for the loading screen: every visual part on, no progress, a remaining time of -1
 * with no label, and no rotation actions.
 */
package app.ui

data class GenerationLoadingState(
    val progress: Int = 0,
    val remainTime: Pair<Long, String?> = -1L to null,
    val showRedDot: Boolean = true,
    val showAvatarAnimation: Boolean = true,
    val showTextRotation: Boolean = true,
    val avatarHollowChainConfig: AvatarStackBuilder = AvatarStackBuilder(),
    val usernames: List<String> = emptyList(),
    val textRotationActions: List<String>? = null
)
