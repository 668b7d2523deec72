/*
 * Immutable animation request: an animation id plus optional background value, icon URL and icon
 * name.
 */
package app.ui

data class AnimationTask(
    val animationId: String,
    val bgColor: Int?,
    val iconUrl: String?,
    val iconName: String?,
)
