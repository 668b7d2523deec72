/*
 * A wallpaper event carrying the data of a successfully applied wallpaper.
 */
package app.ui

data class ApplyWallpaperSuccess(
        val wallpaperData: AigcWallpaperData
) : WallpaperEvent()
