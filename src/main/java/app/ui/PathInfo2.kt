/*
 * Locates a path by type, location and indices; itemIndex defaults to -1.
 */
package app.ui

data class PathInfo(
    val originalPath: String,
    val type: PathType,
    val location: String,
    val compositeIndex: Int,
    val textElementIndex: Int,
    val itemIndex: Int = -1
)
