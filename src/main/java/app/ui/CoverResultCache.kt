/*
 * Caches cover extraction results under a key built from the request's source media and extraction
 * settings, and lets a caller join an identical extraction already in flight. buildSourceKey folds
 * path hashes, file sizes, dimensions and output options into one string. cacheResult stores
 * successful results with a lifetime chosen per mode and marks them with "from_cache" and
 * "save_path" extras, which CoverExtractionManager reads back. lookupResult checks the result
 * cache first, then the map of active requests, and drops any expired entry it meets on the way.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

object CoverResultCache {

    /**
     * Entries carry their own expiry time; lookupResult removes expired ones when it finds them.
     */
    val resultCache = KeyedLockCache<String, CachedResult>()
    /**
     * Maps a source key to an extraction still running, so a duplicate request can await its
     * future instead of starting again.
     */
    val activeRequests = ConcurrentHashMap<String, ActiveRequest>()

    /**
     * A change to a source file's path, size, dimensions or duration, or to output size, quality,
     * format, strategy or mode, yields a different key, so such requests never share a cached
     * result.
     */
    fun buildSourceKey(request: CoverExtractionRequest): String {
        val separators = StringBuilder().apply {
            append(request.editModel.creationId)
            append("_src_")

            // Inside this nested apply, append targets the inner builder, so both the video and
            // the image sections end up in videoKey.
            val videoKey = StringBuilder().apply {
                append("videoFile_")
                val videoFiles = request.editModel.previewInfo?.videoList
                if (videoFiles != null && videoFiles.isNotEmpty()) {
                    videoFiles.forEach { video ->
                        append("path_").append(video.videoPath.hashCode())
                        append("_").append(video.videoFileInfo.let { "${it.width}x${it.height}" })
                        append("_").append(video.videoFileInfo.duration)
                        // Paths enter only as string hash codes, and the file size is added so
                        // that replacing a file at the same path changes the key.
                        append("_").append(FileUtils.getSize(video.videoPath))
                        // Entries are joined with "|", with none after the last one.
                        if (video != videoFiles.last()) append("|")
                    }
                }

                append("imageFile_")
                val imageInfo = request.editModel.imageAlbumData?.imageList
                if (imageInfo != null && imageInfo.isNotEmpty()) {
                    imageInfo.forEach { image ->
                        append("path_").append(image.srcImageInfo.path.hashCode())
                        append("_").append(image.srcImageInfo.let { "${it.width}x${it.height}" })
                        append("_").append(FileUtils.getSize(image.srcImageInfo.path))
                        if (image != imageInfo.last()) append("|")
                    }
                }
            }.toString()
            append(videoKey)


            append("_")
            if (!request.savePath.isNullOrEmpty()) {
                // Requests that save to disk are keyed apart from those that only want a bitmap.
                append("save_")
            }
            append(request.timeStamp)
            append("_w").append(request.width).append("x_h").append(request.height)
            append("_q").append(request.quality)
            append("_f").append(request.format)

            // Building a key also triggers selectStrategy's log line each time.
            val strategy = CoverExtractionManager.selectStrategy(request).strategyName
            append(strategy)

            if (request.useAI && request.batchTask != null && request.bitmapGenerator != null) {
                append("_AI_SmartCoverCount")

                // The frame count is clamped to 3..15 and defaults to 7, so 20 becomes 15, 1
                // becomes 3 and null becomes 7; all counts above 15 share one key.
                val fixedFrameCount = request.smartCoverCount?.let { it.coerceIn(3, 15) } ?: 7
                append(fixedFrameCount)
            }

            if (PublishEditHelper.isPhotoCreationMode(request.editModel)) {
                append("_ImageMode")
            }

            if (request.editorState != null) {
                append("_veEditor")
                append("_NLEModel").append(request.editorState?.let {
                    // The resolved model node is hashed through its string form, so project edits
                    // change the key; an unresolved node appends "null".
                    NleModelProvider.resolveNode(it)?.toString()?.hashCode()
                })
                append("_type").append(
                    when {
                        request.converter != null -> 2
                        request.editorState == null -> 3
                        else -> 0
                    }
                )
                if (request.coverWithoutSeek) {
                    append("_getCoverWithoutSeek")
                }
            } else {
                append("_VEUtils")
                if (request.extractFromVideoFile) {
                    append("_extractFromVideoFile")
                } else {
                    append("_extractFromRecordData")
                }
            }
        }

        return separators.toString()
    }

     fun cacheResult(key: String, request: CoverExtractionRequest?, result: ExtractionResult) {
        // Any exception while caching is swallowed, so caching never fails the extraction that
        // produced the result.
        try {
            // Failed results and calls without a request are never cached.
            if (!result.success || request == null) return

            // Conditions are checked in order, so an AI request gets the AI lifetime even in photo
            // mode or with editor state.
            val cacheDuration = when {
                request.useAI -> CacheDurations.AI_COVER_MS // AI智能封面
                PublishEditHelper.isPhotoCreationMode(request.editModel) -> CacheDurations.IMAGE_MODE_MS // 图集模式
                request.editorState != null -> CacheDurations.VE_EDITOR_MS // VE编辑器提取
                request.extractFromVideoFile -> CacheDurations.VIDEO_FILE_MS // 普通视频文件提取
                else -> CacheDurations.DEFAULT_MS
            }

            // A non-positive duration disables caching for that mode.
            if (cacheDuration > 0) {
                val cachedResult = CachedResult(
                    result = SuccessResult(
                        result.data,
                        result.extras.toMutableMap().apply {
                            // These extras are how extractCover recognises a cache hit and finds
                            // the previously saved file to copy.
                            put("from_cache", true)
                            put("save_path", request.savePath)
                        }
                    ),
                    expireTime = System.currentTimeMillis() + cacheDuration
                )
                resultCache.put(key, cachedResult)
            }
        } catch (_: Exception) {}
    }

    /**
     * Returns a fresh cached result, or else joins a matching active request still inside its own
     * timeout window. For example, one started 2000 ms ago with a 5000 ms timeout is joined. The
     * wait uses timeoutMs, or that request's own timeout when null. Any exception counts as a
     * miss.
     */
    suspend fun lookupResult(timeoutMs: Long?, key: String): ExtractionResult? {
        try {
            resultCache.get(key)?.let { cached ->
                if (System.currentTimeMillis() <= cached.expireTime) {
                    CoverExtractionMonitor.logCacheLookup(key, "result-cache", true)
                    return cached.result
                } else {
                    resultCache.remove(key)
                }
            }
            activeRequests[key]?.let { active ->
                if (System.currentTimeMillis() - active.startTime <= active.timeoutMs) {
                    CoverExtractionMonitor.logCacheLookup(key, "active-request", true)
                    return waitForActiveRequest(timeoutMs ?: active.timeoutMs, key)
                } else {
                    activeRequests.remove(key)
                }
            }
            CoverExtractionMonitor.logCacheLookup(key, null, false)
            return null
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * The map and the request's age are checked again because the entry may have been removed or
     * gone stale since lookupResult looked.
     */
    suspend fun waitForActiveRequest(timeoutMs: Long, key: String): ExtractionResult? {
        val active = activeRequests[key] ?: return null
        if (System.currentTimeMillis() - active.startTime > active.timeoutMs) return null
        return try {
            withTimeout(timeoutMs) {
                active.future.await()
            }
        } catch (_: TimeoutCancellationException) {
            // Removing the entry on timeout or failure stops later lookups from joining the same
            // stalled request.
            activeRequests.remove(key)
            null
        } catch (_: Exception) {
            activeRequests.remove(key)
            null
        }
    }
}
