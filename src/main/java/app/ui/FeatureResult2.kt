/*
 * Collects per-file media metadata in background IO coroutines and merges it into one serialized
 * string that is cached in defaultRecConfig. addUploadJob starts an async job for each file and
 * stores its result in mediaMetaMap under the file path. awaitResult holds a Mutex while it queues
 * jobs for extra paths, waits for every pending job and serializes the collected values. It then
 * clears the jobs, cancels the scope and drops the map, so later calls only return the cached
 * string. buildMetaJson builds a similar array synchronously from video file info, without the
 * coroutine state.
 */
package app.ui

import android.graphics.Bitmap
import com.google.gson.h
import com.google.gson.n
import com.ss.android.vesdk.VEUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex

class FeatureResult2(
    var zipUrl: String? = null,
    var isLocal: Boolean = false,
    var statusCode: Int = 0,
    var statusMessage: String? = null,
    var zipUrlTimestamp: Long = 0L,
    var extractDuration: Long = 0L,
    var compressDuration: Long = 0L,
    var uploadDuration: Long = 0L,
    var totalDuration: Long = 0L,
    var defaultRecConfig: String? = null,
    var assetsRecConfig: String? = null,
    var finishTimestamp: Long? = null,
    var extraRecConfig: String? = null,
) {
    /**
     * Created lazily on first use; awaitResult cancels it once results are collected, and nothing
     * recreates it afterwards.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * A concurrent set lets jobs be added from other threads while awaitResult is collecting them.
     */
    val pendingJobs = ConcurrentHashMap.newKeySet<Deferred<Any?>>()
    val resultDeferred = Mutex()
    /**
     * Keyed by file path, so a duplicate path overwrites the earlier entry; set to null after
     * awaitResult, so a job finishing later stores nothing.
     */
    var mediaMetaMap: ConcurrentHashMap<String, n>? = ConcurrentHashMap()

    fun addUploadJob(file: String?, tags: List<Pair<Bitmap, String>>?) {
        // Null or empty paths start no job.
        if (file.isNullOrEmpty()) return
        val deferred = scope.async {
            val metas = getMetaDataJsonObject(file, tags)
            // A null metadata result leaves no entry for that file.
            if (metas != null) {
                mediaMetaMap?.let { metaMap ->
                    metaMap[file] = metas
                }
            }
        }
        pendingJobs.add(deferred)
    }

    suspend fun awaitResult(extraPaths: List<String>?): String {
        // Fast path without the lock when a non-empty result is already cached.
        if (StringUtils3.isNotEmpty(defaultRecConfig)) return defaultRecConfig ?: ""
        resultDeferred.lock(null)
        try {
            // Checked again once the lock is held.
            if (mediaMetaMap != null && !StringUtils3.isNotEmpty(defaultRecConfig)) {
                val array = h()
                extraPaths?.forEach { extra ->
                    if (StringUtils3.isNotEmpty(extra)) {
                        val file = PublishMediaListBuilder.resolvePath(
                            AppContextHolder16.appContext,
                            extra
                        )
                        // Extra paths are resolved and queued like any other upload, with no tags.
                        addUploadJob(file, null)
                    }
                }
                // If any job fails, awaitAll rethrows; the finally block still unlocks, but the
                // cleanup below is skipped.
                pendingJobs.awaitAll()
                mediaMetaMap?.values?.forEach { array.LJJ(it) }
                // With no collected metadata, the cached result is the empty string rather than an
                // empty array.
                defaultRecConfig = if (array.size() == 0) "" else array.toString()
                pendingJobs.clear()
                scope.cancel(null)
                mediaMetaMap?.clear()
                mediaMetaMap = null
            }
        } finally {
            resultDeferred.unlock(null)
        }
        return defaultRecConfig ?: ""
    }

    companion object {
        /**
         * Resolves each path, using the original when resolution gives null, and skips empty ones;
         * missing file info gives width and height 0; hasAudio is always false. Example: an image
         * with info 100x200 yields width 100, height 200, duration 0 and isVideo false; a null or
         * empty list returns "".
         */
        fun buildMetaJson(paths: List<String>?): String {
            val array = h()
            paths?.forEach { path ->
                val resolved = PublishMediaListBuilder.resolvePath(
                    AppContextHolder16.appContext,
                    path
                )
                if ((resolved ?: path).isNotEmpty()) {
                    val info = VEUtils.getVideoFileInfo(resolved ?: path)
                    val isImage = EmptyStringChecker.isImageFile(resolved ?: path)
                    val obj = n()
                    obj.LJJIFFI(info?.width ?: 0, "width")
                    obj.LJJIFFI(info?.height ?: 0, "height")
                    obj.LJJIFFI(if (isImage || info == null) 0 else info.duration, "duration")
                    obj.LJJI(!isImage, "isVideo")
                    obj.LJJI(false, "hasAudio")
                    obj.LJJII("path", resolved ?: path)
                    obj.LJJ("meta", h())
                    array.LJJ(obj)
                }
            }
            return if (array.size() == 0) "" else array.toString()
        }
    }
}
