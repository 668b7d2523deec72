package app.ui

/**
 * ResultMarker variant holding a CubeList of url strings, and toString labels it Remote.
 */
data class RemoteAvatarSource(val url: CubeList<String>) : ResultMarker {
    override fun toString(): String {
        return "Remote(url=$url)"
    }
}
