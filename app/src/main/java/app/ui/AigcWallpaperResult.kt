/*
 * Event carrying an AIGC wallpaper's picture, keywords, download progress and target file.
 */
package app.ui

data class AigcWallpaperResult(
    val picUrl: String?,
    val keyword: String?,
    val contextKeywords: String?,
    val downloadProgress: Long,
    val targetFilePath: String?
) : WallpaperEvent()
