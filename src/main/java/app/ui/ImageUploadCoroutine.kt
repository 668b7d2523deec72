/*
 * Brackets the avatar image upload between begin and end trace markers and hands back the upload's
 * result unchanged.
 */
package app.ui

suspend fun AICreationMultiResourceUploadTask.uploadAvatarImagesTraced(imageUriList: List<String>) = (run {
    TraceLogger.begin("AICreationMultiResourceUploadTask@a170.run\$imageUploadTask\$1")
    val uploadAvatarImages = uploadAvatarImages(imageUriList)
    TraceLogger.end("AICreationMultiResourceUploadTask@a170.run\$imageUploadTask\$1")
    uploadAvatarImages
})
