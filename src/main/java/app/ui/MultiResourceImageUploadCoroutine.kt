/*
 * Brackets the task's uploadImages call between begin and end trace markers and returns its result
 * unchanged.
 */
package app.ui

suspend fun MultiResourceUploadTask.uploadImagesTraced(imageUriList: List<String>) = (run {
    TraceLogger.begin("MultiResourceUploadTask@eeac.run\$imageUploadTask\$1")
    val uploadImages = uploadImages(imageUriList)
    TraceLogger.end("MultiResourceUploadTask@eeac.run\$imageUploadTask\$1")
    uploadImages
})
