/*
 * Wallpaper event that carries a nullable error message for a failed mode creation.
 */
package app.ui

data class CreateModeFailed(val errMsg: String?) : WallpaperEvent()
