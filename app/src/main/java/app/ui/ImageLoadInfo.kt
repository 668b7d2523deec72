/*
 * Immutable record of one image load's outcome: status and size, HEIC support and hardware
 * decoding, timing and preload origin, bitrate ladder selection, file size and error codes.
 */
package app.ui

data class ImageLoadInfo(
    val status: Int,
    val imageInfo: ImageSize,
    val isHeicFormatSupported: Boolean,
    val isHeicHardDecoded: Boolean,
    val imageLoadDuration: Long,
    val isFromPreload: Boolean,
    val useMultiBitRate: Boolean,
    val allBitrateGears: String?,
    val playLadderGearName: String,
    val ladderErrCode: Int,
    val isImageLoaded: Boolean,
    val imageLoadStartTime: Long?,
    val fileSize: Int,
    val statusCode: Int?,
    val srLevel: Double,
    val playLadderCnt: Int,
    val playLadderSelectedIndex: Int,
)
