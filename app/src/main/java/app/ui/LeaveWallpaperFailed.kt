/*
 * WallpaperEvent subtype carrying a nullable error message, emitted when leaving a wallpaper
 * fails.
 */
package app.ui

data class LeaveWallpaperFailed constructor(
	val errMsg: String?,
): WallpaperEvent()
