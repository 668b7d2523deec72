/*
 * Holds the sticker id, remote url and local file path of an applied wallpaper.
 */
package app.ui

data class AigcWallpaperData (
    val dummyStickerId: String,
    val wallpaperUrl : String?,
    val imgFilePath: String?,
)
