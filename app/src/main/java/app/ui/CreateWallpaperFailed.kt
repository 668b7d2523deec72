/*
 * WallpaperEvent subtype carrying a nullable error message, emitted when wallpaper creation fails.
 */
package app.ui

data class CreateWallpaperFailed constructor(
	val errMsg: String?,
): WallpaperEvent()
