/*
 * Runs image compression with the given format, quality and width limit on the IO dispatcher. It
 * then hands the resulting path, which may be null, to the callback back on the caller's context.
 */
package app.ui

internal suspend fun ResCompressTask(
    srcPath: String,
    format: CompressFormat,
    keepOriginal: Boolean,
    quality: Int,
    maxWidth: Int,
    callback: (String?) -> Unit
) {
    TraceLogger.begin("Tool@ecaf.compressRes$1")
    val resultPath = CoroutineLauncher6.withContext(CoroutineDispatchers.getIoDispatcher()) {
        ResCompressor.compressImage(srcPath, format, keepOriginal, quality, maxWidth)
    }
    callback(resultPath)
    TraceLogger.end("Tool@ecaf.compressRes$1")
}
