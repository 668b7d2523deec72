/*
 * Re-saves a live photo's video with rotation applied when the file is missing, is empty, or has a
 * modified time in seconds that differs from mediaModel.modify.
 */
package app.ui

class LivePhotoPreprocessJob(
    private val rotationSaver: MediaRotationSaver,
    private val preprocessTask: PreprocessPhotoTask,
) : Function0Job<Unit> {
    override fun run() {
        val mediaModel = preprocessTask.mediaModel
        val videoFile = LocalFile(preprocessTask.filePath)
        val videoTimeStampInSecond = videoFile.lastModified() / 1000
        val changed = videoTimeStampInSecond != mediaModel.modify

        if (!videoFile.exists() || videoFile.length() <= 0 || changed) {
            try {
                // The saver is asked to rewrite the timestamp only when the file exists and is
                // merely out of date.
                val changeVideoModifyTimeStamp = videoFile.exists() && changed
                val outputPath = MediaRotationSaver.saveWithRotation(
                    inputFile = videoFile,
                    mediaModel = mediaModel,
                    modifyFileTimeStamp = changeVideoModifyTimeStamp
                )

                // When the setting is on and the output overwrote the input, modify is written
                // back in milliseconds (modify 120 gives 120000, read back as 120), so the next
                // run sees the file as unchanged.
                val disableSync = true == ProfileSetting.setting.value
                if (disableSync && outputPath == videoFile.absolutePath) {
                    videoFile.setLastModified(mediaModel.modify.toLong() * 1000)
                }
            } catch (e: IllegalArgumentException) {
                ToolsLog.error(LogTag.DEFAULT, "rotate live photo fail: ${e.stackTrace}")
            }
        }
    }
}
