package app.ui

/**
 * ResultMarker variant holding a local path, and toString shortens the label to Local.
 */
data class LocalAvatarSource(val path: String) : ResultMarker {
    override fun toString(): String {
        return "Local(path=$path)"
    }
}
