/*
 * Wallpaper event that carries a nullable error message for a failed mode teardown.
 */
package app.ui

data class DestroyModeFailed(val errMsg: String?) : WallpaperEvent()
