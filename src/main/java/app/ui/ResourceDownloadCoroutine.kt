/*
 * Generic form of the same locked download. The caller picks the cache directory, and
 * buildFileName combines the trimmed URL with the prefix and extension to name the file.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.sync.withLock

/**
 * 确保资源文件已下载到本地缓存目录；按 URL 加锁，避免同一资源被重复下载。
 */
internal suspend fun ensureResourceDownloaded(
  url: String,
  dirName: String,
  prefix: String,
  extension: String,
): Result<File> {
  TraceLogger.begin("EPAICreateResourceUtils@e385.ensureResourceDownloaded\$2")
  val savedUrl = url.trim()
  if (savedUrl.isEmpty()) {
    TraceLogger.end("EPAICreateResourceUtils@e385.ensureResourceDownloaded\$2")
    return Result.failure(IllegalArgumentException("url is blank"))
  }
  val dirPath = AiResourceCache.getResourceDir(dirName)
  val fileName = AiResourceCache.buildFileName(savedUrl, prefix, extension)
  val targetFile = File(dirPath, fileName)
  // The lock is keyed by the trimmed URL only, so two calls with the same URL but a different
  // dirName or prefix wait on the same lock.
  val mutex =
    AiResourceCache.resourceMutexes.getOrPut(savedUrl) { MutexFactory.create() }
  val result = mutex.withLock {
    // An existing non-empty target returns at once, so repeat calls cost only the lock and a file
    // check.
    if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0) {
      return@withLock Result.success(targetFile)
    }
    val dir = File(dirPath)
    if (!dir.exists() && !dir.mkdirs()) {
      return@withLock Result.failure<File>(
        IllegalStateException("Failed to create dir: $dirPath")
      )
    }
    val downloaded =
      AiResourceCache.downloadFile(
        downloader = null,
        url = savedUrl,
        dirPath = dirPath,
        fileName = fileName,
      )
    if (downloaded.isSuccess) {
      val resultFile = File(dirPath, fileName)
      if (resultFile.exists() && resultFile.isFile && resultFile.length() > 0) {
        Result.success(resultFile)
      } else {
        Result.failure<File>(IllegalStateException("Downloaded file invalid: ${resultFile.absolutePath}"))
      }
    } else {
      downloaded as Result<File>
    }
  }
  // The trace section ends after the lock is released, for both success and failure results.
  TraceLogger.end("EPAICreateResourceUtils@e385.ensureResourceDownloaded\$2")
  return result
}
