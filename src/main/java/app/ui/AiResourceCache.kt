/*
 * Caches remote AI creation resources as files under per-type subdirectories of the AI create
 * directory, downloading each one the first time it is requested. Each fetch first looks for a
 * non-empty target file. If there is none, it takes a Mutex from one of the lock maps, checks
 * again, and only then passes the URL to fetchBackgroundLightDownloadCoroutine, which turns the
 * download service's listener callback into a suspend result. Target names join a prefix, the
 * SHA-256 of the full URL and an extension read from the URL path, so each distinct URL, query
 * string included, gets its own file. Downloads are first written under a ".temp" name, and
 * renameTempFile moves such a file onto its final name.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import com.ss.android.ugc.aweme.download.component_api.service.IDownloadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Local file cache for AI creation resources, downloaded on demand.
 */
internal object AiResourceCache {

    private val guideLocks = ConcurrentHashMap<String, Mutex>()
    /**
     * Keyed by the model icon file name, so only fetches of the same URL wait on each other.
     */
    private val modelIconLocks = ConcurrentHashMap<String, Mutex>()
    /**
     * Keyed by a resource group or by the fixed "background_light" key, so one mutex serializes
     * every download in that group, whatever its URL.
     */
    private val resourceLocks = ConcurrentHashMap<String, Mutex>()
    // Every started download request (null when the download service was unavailable)
    private val pendingDownloads = lazy { mutableListOf<Any?>() }

    /**
     * Only looks up an already cached guide and never downloads. A blank URL, a missing file or a
     * zero-length file gives null. It uses the same directory, prefix and extension as
     * fetchLottieGuide, so it finds what that call stored.
     */
    fun getGuideFile(url: String): File? {
        if (url.trim().isEmpty()) return null
        val dir = getResourceDir("lottie_creation_aicreate_guide")
        val fileName = buildFileName(url.trim(), "lottie_guide", "json")
        val file = File(dir, fileName)
        if (file.exists() && file.isFile && file.length() > 0L) return file
        return null
    }

    /**
     * Fetch resource into local cache. Returns local File on success.
     * Lock: same-key calls are serialized; different keys run in parallel.
     */
    suspend fun fetchResource(
        url: String,
        subDir: String,
        namePrefix: String,
        defaultExt: String
    ): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val resourceDir = getResourceDir(subDir)
            val fileName = buildFileName(url, namePrefix, defaultExt)
            val targetFile = File(resourceDir, fileName)
            // A zero-length file counts as absent, so a leftover empty file leads to a fresh
            // download.
            if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0L) {
                return@runCatching targetFile
            }

            // The key comes from the group, not the URL. For example,
            // "lottie_creation_aicreate_guide_lottie_guide_json" is shared by every guide URL, so
            // two different guides still wait on one another.
            val groupKey = arrayOf(subDir, namePrefix, defaultExt).joinToString(separator = "_")
            // ConcurrentMap.getOrPut may build a spare Mutex under contention, but every caller
            // gets back the single instance stored for the key.
            val lock = resourceLocks.getOrPut(groupKey) { Mutex() }
            lock.withLock {
                // Re-check after acquiring lock (double-checked locking)
                if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0L) {
                    return@withLock targetFile
                }
                // getOrThrow turns a download failure into an exception, which the outer
                // runCatching turns back into Result.failure.
                fetchBackgroundLightDownloadCoroutine(null, url, resourceDir, fileName).getOrThrow()
            }
        }
    }

    suspend fun fetchLottieGuide(url: String): Result<File> =
        fetchResource(
            url = url,
            subDir = "lottie_creation_aicreate_guide",
            namePrefix = "lottie_guide",
            defaultExt = "json"
        )

    // --- Model Icon ---

    private fun modelIconFileName(url: String): String {
        // Falls back to "webp" when the URL path has no usable extension. For example,
        // ".../icon.PNG?x=1" gives "model_icon_<hash>.png".
        val ext = getFileExtension(url)
        val hash = sha256Hex(url)
        return "model_icon_${hash}.${ext}"
    }

    /**
     * Unlike fetchResource, the cached-file fast path runs outside runCatching, so an exception
     * while resolving the directory is thrown to the caller instead of being returned as a
     * failure.
     */
    suspend fun fetchModelIcon(url: String): Result<File> = withContext(Dispatchers.IO) {
        val resourceDir = getResourceDir("yyzg_app_aimodel_show_png")
        val fileName = modelIconFileName(url)
        val targetFile = File(resourceDir, fileName)
        if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0L) {
            return@withContext Result.success(targetFile)
        }
        return@withContext runCatching {
            val lock = modelIconLocks.getOrPut(fileName) { Mutex() }
            lock.withLock {
                if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0L) {
                    return@withLock targetFile
                }
                fetchBackgroundLightDownloadCoroutine(null, url, resourceDir, fileName).getOrThrow()
            }
        }
    }

    // --- Background Light ---

    private fun backgroundLightFileName(url: String): String {
        val ext = getFileExtension(url)
        val hash = sha256Hex(url)
        return "background_light_${hash}.${ext}"
    }

    suspend fun fetchBackgroundLight(url: String): Result<File> = withContext(Dispatchers.IO) {
        val resourceDir = getResourceDir("yyzg_background_light")
        val fileName = backgroundLightFileName(url)
        val targetFile = File(resourceDir, fileName)
        if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0L) {
            return@withContext Result.success(targetFile)
        }
        return@withContext runCatching {
            // Every background light URL shares this one lock, so downloads of different images
            // run one after another.
            val lock = resourceLocks.getOrPut("background_light") { Mutex() }
            lock.withLock {
                if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0L) {
                    return@withLock targetFile
                }
                fetchBackgroundLightDownloadCoroutine(null, url, resourceDir, fileName).getOrThrow()
            }
        }
    }

    // --- Helpers ---

    private fun getResourceDir(subDir: String?): String {
        val cacheDir = ToolsServiceProvider.get().infrastructure().getPathService().getOrCreateDir(
            PathType3.EP_AI_CREATE,
            "ep_ai_create_resources",
            true
        ).absolutePath
        // Trims whitespace, then leading and trailing slashes, so " /guide/ " becomes "guide". A
        // null or blank value gives the base directory itself.
        val normalizedSubDir = subDir
            ?.trim()
            ?.trim('/')
            .orEmpty()
        return if (normalizedSubDir.isNotEmpty()) {
            "$cacheDir/$normalizedSubDir"
        } else {
            cacheDir
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, high nibble first (0xAB gives "ab"), so a
     * SHA-256 digest yields 64 characters.
     */
    private fun sha256Hex(input: String): String {
        return try {
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray(Charsets.UTF_8))
            buildString(bytes.size * 2) {
                for (byte in bytes) {
                    // Masking with 0xFF undoes sign extension and keeps value in 0..255 for
                    // negative bytes.
                    val value = byte.toInt() and 0xFF
                    append(HEX[value ushr 4])
                    append(HEX[value and 0x0F])
                }
            }
        } catch (_: NoSuchAlgorithmException) {
            ""
        }
    }

    /**
     * Drops the query and fragment, takes the last path segment, then keeps the letters and digits
     * after its last dot, lowercased. For example, "a/b/photo.JPG?s=1" gives "jpg", while
     * "a/b/photo" gives "".
     */
    private fun getFileExtension(url: String): String {
        val rawPath = url.substringBefore('?').substringBefore('#')
        val fileName = rawPath.substringAfterLast('/', rawPath)
        val ext = fileName.substringAfterLast('.', "")
            .lowercase(Locale.ROOT)
            .takeWhile { it.isLetterOrDigit() }
        // An extension shorter than 2 or longer than 5 characters is rejected, so "x.jpeg2000"
        // also falls back to "webp".
        return if (ext.length in 2..5) ext else "webp"
    }

    /**
     * Applies the same extension rule as getFileExtension but with a caller-supplied default. The
     * hash covers the whole URL, so ".../g.json" with prefix "lottie_guide" gives
     * "lottie_guide_<64 hex>.json".
     */
    private fun buildFileName(url: String, namePrefix: String, defaultExt: String): String {
        val rawPath = url.substringBefore('?').substringBefore('#')
        val urlExt = rawPath.substringAfterLast('/', rawPath)
            .substringAfterLast('.', "")
            .lowercase(Locale.ROOT)
            .takeWhile { it.isLetterOrDigit() }
        val ext = if (urlExt.length in 2..5) urlExt else defaultExt
        val hash = sha256Hex(url)
        return "${namePrefix}_${hash}.${ext}"
    }

    /**
     * Moves resourceDir/tempName onto targetName and returns true only if the rename succeeded. A
     * missing or empty temp file is logged and leaves the target untouched.
     */
    fun renameTempFile(
        resourceDir: String,
        tempName: String,
        targetName: String
    ): Boolean {
        val tempFile = File(resourceDir, tempName)
        val targetFile = File(resourceDir, targetName)
        if (tempFile.exists() && tempFile.length() > 0L) {
            // File.renameTo does not overwrite an existing file on every platform, so the old
            // target is deleted first.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val renamed = tempFile.renameTo(targetFile)
            if (!renamed) {
                ToolsLog.error(
                    LogTag4.AI_CREATE,
                    "EPAiCreateResource",
                    "Rename failed: $tempName -> $targetName"
                )
            }
            return renamed
        }
        ToolsLog.error(
            LogTag4.AI_CREATE,
            "EPAiCreateResource",
            "Temp file invalid: $tempName"
        )
        return false
    }

    private const val HEX = "0123456789abcdef"

    /**
     * Downloads [url] into [resourceDir] as "[fileName].temp"; the download listener
     * resumes with the result once the download ends.
     */
    suspend fun fetchBackgroundLightDownloadCoroutine(
        listener: AbsDownloadListener?,
        url: String,
        resourceDir: String,
        fileName: String
    ): Result<File> {
        // The service saves the download under this temp name, and the listener receives both this
        // name and the final one.
        val tempName = "$fileName.temp"
        // The caller stays suspended until bu is resumed, and a continuation may be resumed only
        // once. Apart from the unavailable-service case below, resuming is left to the listener,
        // which receives bu.
        return suspendCoroutine { bu ->
            val downloadListener: AbsDownloadListener = if (listener == null) {
                DownloadSharkTransactionLambda(resourceDir, tempName, fileName, bu)
            } else {
                DelegatingDownloadListener(listener, resourceDir, tempName, fileName, bu)
            }
            // If pluggableSpi yields null, the safe calls below leave request null.
            val downloadService: IBaseDownloadService? = pluggableSpi(IDownloadService::class.java)
            val request = downloadService?.with(url)?.apply {
                downloadType = 3
                name = tempName
                savePath = resourceDir
                this.listener = downloadListener
            }
            pendingDownloads.value.add(request)
            // Without a request nothing would ever call back, so the continuation is failed here
            // at once.
            if (request == null) {
                bu.resume(Result.failure(IllegalStateException("IDownloadService unavailable for url=$url")))
            } else {
                request.start()
            }
        }
    }
}
