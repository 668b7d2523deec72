/*
 * Builds a MediaModel for a file path. Images get their size from ImageSizeReader and a fixed
 * duration of 3000. Other files are probed as video, and the function returns null if the probe
 * fails. Either way, generated AIGC info tagged with the given source is attached.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.vesdk.VEUtils

private suspend fun covert2MediaModel(
    path: String,
    duration: Long,
    aiGeneratedSource: String
): MediaModel? {
    val mediaModel = MediaModel(duration)
    val isPhoto = FileUtils3.isImageFile(path, true, null)
    val extension = FileUtils3.getFileExtension(path, true)
    // A second image test: the extension counts as an image if it contains any listed image
    // extension as a substring.
    val isPhotoByType = FileUtils3.IMAGE_EXTENSIONS.any { type -> extension.contains(type) }
    if (isPhoto || isPhotoByType) {
        val imgSize = ImageSizeReader.readSize(path)
        mediaModel.duration = 3000
        mediaModel.width = imgSize.first
        mediaModel.height = imgSize.second
        mediaModel.setFilePath(path)
        // Type 1 when the file check recognised an image, 2 when only the extension matched.
        mediaModel.type = if (isPhoto) 1 else 2
    } else {
        val videoFileInfo = VEUtils.getVideoFileInfo(path)
        if (videoFileInfo == null) {
            ToolsLog.info("openVideoEdit ; file invalid :$path")
            return null
        }
        // A zero or negative probed duration falls back to 3000.
        mediaModel.duration = if (videoFileInfo.duration > 0) videoFileInfo.duration else 3000L
        mediaModel.width = videoFileInfo.width
        mediaModel.height = videoFileInfo.height
        mediaModel.setFilePath(path)
        mediaModel.type = 4
    }
    val aigcInfo = C2paManifestUtils.generateAigcInfo(mediaModel, null, C2paManifestUtils.getTimeoutMs(), null)
    aigcInfo.setAiGeneratedSource(aiGeneratedSource)
    mediaModel.aigcInfo = aigcInfo
    return mediaModel
}
