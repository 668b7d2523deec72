/*
 * Immutable group of nullable avatar and image path values for navigation.
 */
package app.ui

internal data class ProfileAigcNavMetadata(
    val avatarPath: String?,
    val imageUri: String?,
    val imageUrl: String?,
    val unCroppedAvatarPath: String?,
    val pathMode: String?,
)
