/*
 * Event type for the wallpaper event stream that carries a nullable error message.
 */
package app.ui

data class FetchPlayerFailed(val errMsg: String?) : WallpaperEvent()
