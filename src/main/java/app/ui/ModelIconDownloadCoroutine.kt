/*
 * Trims the URL and derives from it a file name in the model_icons directory. The icon is
 * downloaded only if no non-empty file is already there, and a per-URL mutex from
 * AiResourceCache.modelIconMutexes is held around both the check and the download.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.sync.withLock

/**
 * 确保模型图标已下载到本地 model_icons 目录；按 URL 加锁，避免重复下载。
 */
internal suspend fun ensureModelIconDownloaded(url: String): Result<File> {
  TraceLogger.begin("EPAICreateResourceUtils@e385.ensureModelIconDownloaded\$2")
  val savedUrl = url.trim()
  // A blank or whitespace-only URL fails here, before any directory, file name or lock is derived.
  if (savedUrl.isEmpty()) {
    TraceLogger.end("EPAICreateResourceUtils@e385.ensureModelIconDownloaded\$2")
    return Result.failure(IllegalArgumentException("modelIconUrl is blank"))
  }
  val dirPath = AiResourceCache.getResourceDir(dirName = "model_icons")
  val fileName = AiResourceCache.modelIconFileName(savedUrl)
  val targetFile = File(dirPath, fileName)
  val mutex =
      AiResourceCache.modelIconMutexes.getOrPut(savedUrl) { MutexFactory.create() }
  val result = mutex.withLock {
      if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0) {
          return@withLock Result.success(targetFile)
      }
      val dir = File(dirPath)
      // mkdirs runs only when the directory is missing. If it cannot create it, the failure is
      // returned without attempting a download.
      if (!dir.exists() && !dir.mkdirs()) {
          return@withLock Result.failure<File>(IllegalStateException("Failed to create dir: $dirPath"))
      }
      val downloaded =
          AiResourceCache.downloadFile(downloader = null, url = savedUrl, dirPath = dirPath, fileName = fileName)
      if (downloaded.isSuccess) {
          val resultFile = File(dirPath, fileName)
          // A reported success is not trusted alone: a missing or empty file returns a failure.
          if (resultFile.exists() && resultFile.isFile && resultFile.length() > 0) {
              Result.success(resultFile)
          } else {
              Result.failure<File>(IllegalStateException("Downloaded icon file invalid: ${resultFile.absolutePath}"))
          }
      } else {
          // A failed download's own Result is passed through unchanged.
          downloaded as Result<File>
      }
  }
  TraceLogger.end("EPAICreateResourceUtils@e385.ensureModelIconDownloaded\$2")
  return result
}
