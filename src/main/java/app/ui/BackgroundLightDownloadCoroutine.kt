/*
 * Returns a local file for the light background image, either through
 * AiResourceCache.fetchResource when FetchResourceSwitch is on or through a locked download into
 * the backgrounds directory. Every return path closes the TraceLogger section opened at entry.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.sync.withLock

/**
 * 确保浅色背景图已下载到本地 backgrounds 目录。
 *
 * 开关打开时改由 [AiResourceCache.fetchResource] 获取；否则按 URL 加锁下载，避免重复下载。
 */
internal suspend fun ensureBackgroundLightDownloaded(url: String): Result<File> {
  TraceLogger.begin("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded\$2")
  // With the switch on, the raw, untrimmed URL goes straight to fetchResource, and none of the
  // checks below run.
  if (FetchResourceSwitch.isEnabled()) {
      val flagged =
          AiResourceCache.fetchResource(url, "backgrounds", "background_light", "webp")
      TraceLogger.end("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded\$2")
      return flagged
  }
  val savedUrl = url.trim()
  if (savedUrl.isEmpty()) {
      TraceLogger.end("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded\$2")
      return Result.failure(IllegalArgumentException("backgroundLightUrl is blank"))
  }
  val dirPath = AiResourceCache.getResourceDir(dirName = "backgrounds")
  val fileName = AiResourceCache.backgroundLightFileName(savedUrl)
  val targetFile = File(dirPath, fileName)
  // There is one mutex per trimmed URL, so " a " and "a" share a lock, and concurrent callers for
  // one image download it only once.
  val mutex =
      AiResourceCache.backgroundMutexes.getOrPut(savedUrl) { MutexFactory.create() }
  val result = mutex.withLock {
      // This check runs inside the lock, so a waiter sees the file the previous holder wrote. A
      // zero-length file counts as absent and is downloaded again.
      if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0) {
          return@withLock Result.success(targetFile)
      }
      val dir = File(dirPath)
      if (!dir.exists() && !dir.mkdirs()) {
          return@withLock Result.failure<File>(IllegalStateException("Failed to create dir: $dirPath"))
      }
      val downloaded =
          AiResourceCache.downloadFile(downloader = null, url = savedUrl, dirPath = dirPath, fileName = fileName)
      if (downloaded.isSuccess) {
          val resultFile = File(dirPath, fileName)
          if (resultFile.exists() && resultFile.isFile && resultFile.length() > 0) {
              Result.success(resultFile)
          } else {
              Result.failure<File>(IllegalStateException("Downloaded background file invalid: ${resultFile.absolutePath}"))
          }
      } else {
          downloaded as Result<File>
      }
  }
  TraceLogger.end("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded\$2")
  return result
}
