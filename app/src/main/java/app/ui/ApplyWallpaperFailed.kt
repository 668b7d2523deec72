/*
 * A wallpaper event carrying the error message of a failed apply, which may be null.
 */
package app.ui

data class ApplyWallpaperFailed(
    val errMsg: String?
) : WallpaperEvent()
