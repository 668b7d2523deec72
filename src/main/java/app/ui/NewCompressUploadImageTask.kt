/*
 * Compresses one source image. When the result path passes PathChecker, it is recorded with the
 * source's original size and MIME type in both the caller's list and ImageCompressor3's cache,
 * keyed by the source path. A null or rejected path adds nothing.
 */
package app.ui

private suspend fun NewCompressUploadImageTask(
    newPicSrcPath: String,
    bitCompressTask: ImageCompressTask,
    uploadImgTime: Long,
    picBufferInfo: LsImageInfo,
    compressPhotoList: MutableList<CompressPhotoParams>
) {
    TraceLogger.begin("LocalServiceAlbumVM\$GenerateMultiResponseTask@d954.newCompressUploadImageTask\$1\$1")
    val filePath = ImageCompressor3.compress(origPath = newPicSrcPath, activity = bitCompressTask.activity)
    if (filePath != null) {
        val key = newPicSrcPath
        System.currentTimeMillis()
        if (PathChecker.isValid(filePath)) {
            CompressPhotoParams(
                filePath = filePath,
                originSize = picBufferInfo.originSize,
                mimeType = picBufferInfo.mimeType
            ).let {
                compressPhotoList.add(it)
                ImageCompressor3.compressedCache.put(key, it)
            }
        }
    }
    TraceLogger.end("LocalServiceAlbumVM\$GenerateMultiResponseTask@d954.newCompressUploadImageTask\$1\$1")
}
