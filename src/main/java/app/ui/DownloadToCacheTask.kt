/*
 * Resolves a path to a cached file result: local paths are checked on disk, and any other path is
 * downloaded, with each download result written to the holder.
 */
package app.ui

import com.ss.android.ugc.tools.chat.common.save.AiChatFileServiceImpl
import java.io.File
import java.io.FileNotFoundException

class DownloadToCacheTask(
    private val impl: AiChatFileServiceImpl,
    private val path: String,
    private val result: ValueHolder7<GenericTag<String>>,
    private val retryCount: Int,
    private val fileName: String
) {

    suspend fun run() {
        val cleanPath = when {
            path.startsWith("file://") -> path.substring(7)
            path.startsWith(File.separator) -> path
            else -> {
                // Not a local path: download it and forward each result
                CoroutinesJava.wrap(
                    AiChatDownloadFlowCoroutine(path, fileName, retryCount, impl, null)
                ).collect { downloadResult ->
                    this@DownloadToCacheTask.result.setValue(downloadResult)
                }
                // Returning here keeps the local-file check below from overwriting the download
                // results.
                return
            }
        }

        val file = LocalFile(cleanPath)
        result.setValue(if (file.exists() && file.isFile) {
            SuccessWithSource(data = path, source = CacheSource.CACHE)
        } else {
            // A missing file or a directory is reported with error code 2.
            ErrorCodeResult(FileNotFoundException("Local file check failed: File does not exist or is a directory at path '$cleanPath'"), 2)
        })
    }
}
