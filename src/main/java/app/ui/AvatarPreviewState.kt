package app.ui

/**
 * Wraps only the primary avatar ResultMarker, and toString prints it under a prefixed label.
 */
data class AvatarPreviewState(
    val primaryAvatar: ResultMarker,
    ) {
    override fun toString(): String {
        return "AITheaterProfileAvatarPreviewState(primaryAvatar=$primaryAvatar)"
    }
}
