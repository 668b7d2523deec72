/*
 * Per-style download settings: watermark color, share card and mask files, and download
 * background.
 */
package app.ui

data class DownloadConfig(

    val watermarkColor: Int,

    val shareCardFileName: String,

    val shareCardUrl: String,

    val shareMaskFileName: String,

    val shareMaskUrl: String,

    val downloadBackground: AvatarRequest,

)
