/*
 * A wallpaper event whose url, player user id and start time all default to null.
 */
package app.ui

data class DestroyModeSuccess(
    val wallPaperUrl: String? = null,
    val playerUserId: Long? = null,
    val startTime: Long? = null,
) : WallpaperEvent()
