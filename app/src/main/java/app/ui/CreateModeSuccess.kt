/*
 * Wallpaper event that carries a wallpaper id, its URL, a player user id and a start time.
 */
package app.ui

data class CreateModeSuccess(val wallpaperId: Long, val wallPaperUrl: String, val playerUserId: Long, val startTime: Long) : WallpaperEvent()
