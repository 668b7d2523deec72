/*
 * Prefetches the files of H5 mini apps into a per-app cache directory ahead of use, and can cancel
 * the work and report how long it ran. preDownload throttles by client key and optionally to
 * Wi-Fi, then launches a background job tracked in preDownloadJobs and stamps
 * lastPreloadTimeMillis. cancelAllAndReport cancels those jobs and may report the elapsed time.
 * The preload functions fetch minis.manifest.json, flatten its folder tree into relative paths,
 * filter them by extension, and queue each file not yet on disk through downloadResourceIfMissing.
 */
package app.ui

import android.app.Application
import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.bytedance.ttnet.INetworkApi
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.exp.MinisPreDownloadConfig
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.performance.MinisFPResourceData
import com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.MinisManifestData
import com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.MinisResourceData
import com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.fetcher.MinisH5ResourceFetcher
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import org.json.JSONObject

internal object  MinisH5PreDownloadProcessor {
    /**
     * Built when the object is first touched, so AppContextHolder.context must already be an
     * Application or the cast throws.
     */
    val metaDataRepository =
        MetaDataRepository(AppContextHolder.context as Application)
    /**
     * Keyed by client key; a second launch for the same key replaces the entry without cancelling
     * the earlier job.
     */
    val preDownloadJobs by LazyFactory.createLazy { ConcurrentHashMap<String, Job>() }
    val forest by LazyFactory.createLazy { Forest() }
    /**
     * Time of the latest preDownload call per key, written even when that call is then throttled.
     */
    val lastDownloadTimes by LazyFactory.createLazy { ConcurrentHashMap<String, Long>() }
    val preDownloadConfig by LazyFactory.createLazy { MinisPreDownloadConfig() }

    /**
     * Shared by all keys: the latest launch wins, and null means there is nothing to report.
     */
    var lastPreloadTimeMillis: Long? = null

    fun cancelAllAndReport(exitType: ExitType, source: String?) {
        // copy before clearing, values is a live view of the map
        val jobs =   preDownloadJobs.values.toList()
        preDownloadJobs.clear()
        // A null source under ENTER_MINIS becomes an empty string.
        val enterFrom =  when(exitType) {
               ExitType.LEAVE_ADS -> {
                   "ads_display"
               } ExitType.ENTER_MINIS -> {
                   source?: ""
               }
           }
        jobs.forEach {
                it.cancel(CancellationException("MinisH5PreDownloadProcessor : canceled by #cancelAll"))
          }
            // Reports only if a preload was launched and the setting is 2; e.g. launched at 10_000
            // and cancelled at 12_500 gives 2500, sent as preload_duration and, unless enter_from
            // is "ads_display", also as watch_duration.
            lastPreloadTimeMillis?.let {
                if (MinisPreloadParamsConfig.setting.value == 2) {
                    val duration = System.currentTimeMillis() - it // ms
                    val eventName = "tm_preload_perf"
                    val params = hashMapOf<String, String?>()
                    params["enter_from"] = enterFrom
                    val metrics = hashMapOf<String, Any?>()
                    metrics["preload_duration"] = duration.toString()
                    if (enterFrom != "ads_display") {
                        metrics["watch_duration"] = "$duration"
                    }
                    EventTracker.reportEvent(eventName, params, metrics, null)
                }

        }
        // Cleared whether or not an event was sent, so a later cancel reports nothing until the
        // next launch.
        lastPreloadTimeMillis = null
    }

    /**
     * Gives the whitelist everything after the first dot, so "app.min.js" is checked as "min.js"
     * and "a.js" as "js".
     */
    fun isMimeTypeAllowed(path: String): Boolean {
        val fileName = path.trim()
        
        // Special handling for importmap files
        if (fileName.equals("importmap", ignoreCase = true) || 
            fileName.endsWith(".importmap", ignoreCase = true) ||
            fileName.endsWith(".importmap.json", ignoreCase = true)) {
            return true
        }
        
        val firstDot = fileName.indexOf('.')
        // Rejects names with no dot (-1), a leading dot such as ".env", or a trailing dot.
        if (firstDot <= 0 || firstDot == fileName.length - 1) {
            return false
        } else {
            val ext = fileName.substring(firstDot + 1).lowercase()
            return ext in preDownloadConfig.mimeTypeWhiteList
        }
    }

    /**
        * Recursively collect actual file paths in manifest resource tree
        * @param manifest The manifest data to collect paths from
        * @return List of all file paths in the manifest, including nested files
        */
       fun collectFilePaths(manifest: MinisManifestData): List<String> {
           // Paths are relative and joined with "/"; folders themselves never appear, only files.
           val filePaths = mutableListOf<String>()
           
           // Iterate through all top-level resources
           manifest.resourceList.forEach { resource ->
               collectFilePathsRecursive(filePaths, resource, "")
           }
           
           return filePaths
       }
       
       /**
        * Recursively collect file paths from resource tree
        * @param filePaths Mutable list to collect paths into
        * @param resource Current resource being processed
        * @param parentPath Path of parent folder (empty string for root level)
        */
       fun collectFilePathsRecursive(
           filePaths: MutableList<String>,
           resource: MinisResourceData,
           parentPath: String
       ) {
           // Build current resource path
           val currentPath = if (parentPath.isEmpty()) {
               resource.name
           } else {
               "$parentPath/${resource.name}"
           }
           
           // Types other than "folder" and "file" are skipped, as is a folder with null children.
           when (resource.type) {
               "folder" -> {
                   // Recursively process children
                   resource.children?.forEach { child ->
                       collectFilePathsRecursive(filePaths, child, currentPath)
                   }
               }
               "file" -> {
                   // Add file path to collection
                   filePaths.add(currentPath)
               }
           }
       }

    fun preDownload(schemaData: SchemaParserData, timestamp: Long, mmr: MinisMetaResp) {
        // Registers the fetcher on the forest from LiveSheetCache when one is provided, not on
        // this object's forest.
        LiveSheetCache.provide(null, false)?.forest?.registerCustomFetcher("MinisH5ResourceFetcher", MinisH5ResourceFetcher::class.java)
        val key =  schemaData.clientKey ?: return
        val now = System.currentTimeMillis()
        // With an interval of 60_000, a previous call at 100_000 and now 130_000, the next allowed
        // time is 160_000, so the call returns; since the time is stored before the check,
        // repeated calls keep pushing the window forward.
        val nextAllowedTime = (lastDownloadTimes[key] ?: 0L) + preDownloadConfig.sameAppDownloadInterval
        lastDownloadTimes[key] = now
        if (nextAllowedTime > now) {
            return
        }
        // Throttled or off-Wi-Fi calls return before the preload time or a job is recorded.
        if (preDownloadConfig.downloadOnWifiOnly && !NetworkUtils.isWifiConnected(AppContextHolder.context)) {
            return
        }
        lastPreloadTimeMillis = now
        val job = CoroutineLauncher.launch(
            PreDownloadScopeHolder.scope.value,
            AppDispatchers.background + CoroutineLabel(key),
            block = PreDownloadTask(timestamp, mmr, schemaData, key)
        ).also {
            preDownloadJobs[key] = it
        }
        // The handler receives the key so completion can be tied back to this launch.
        job.invokeOnCompletion(PreDownloadCompletionHandler(key))
    }

    fun downloadResourceIfMissing(
       targetDir: File,
       key: String,
       h5Url: String,
       filePath: String,
   ) {
   
       // Only existence is checked, so a partially written file counts as present.
       val file = FileUtils.resolveChild(targetDir, filePath)
       if (!file.exists()) {
           file.parent?.let { parentDir ->
               AutoCutSettings.instance.ensureDir(parentDir)
           }
           // Tasks are submitted in order under the H5 URL plus path as key.
           KeyedJobRunnerHolder.runner.submit(
               taskOrder = TaskOrder.IN_ORDER.ordinal,
               key = "$h5Url/$filePath",
               block = MinisExecuteTaskContinuation(h5Url, filePath, key)
           )
       }
   }

    suspend fun downloadManifest(key: String): MinisManifestData? {
        // The empty block only waits until no other thread holds that monitor.
        synchronized(InstanceHolder.instance) { }
        // Callers in this object pass the H5 URL as the key.
        val service = PageFactoryHolder.createService(INetworkApi::class.java, key)
        val deferred = service.downloadFile(false, -1, "minis.manifest.json", null)
        // Returns null on failure after ManifestRequestErrorHandler has seen the error.
        val content = NetworkAwaitHelper.awaitWithHandler(deferred = deferred, handler = ManifestRequestErrorHandler) ?: return null
        // Reports manifest_req 0 only after a response arrives.
        JSONObject().put("manifest_req", 0).let { EventTracker.reportMetrics("tm_preload_perf", null, it, null) }
        val text = try {
            val charset = content.mimeType()?.let {
            try {
                // "application/json; charset=ISO-8859-1" yields "ISO-8859-1"; without "charset="
                // the default "utf-8" is used, and an unknown name falls back to UTF-8.
                Charset.forName(it.substringAfter("charset=", "utf-8"))
            } catch (e: Throwable) {
                null
            }
        } ?: Charsets.UTF_8
            content.`in`().use { io ->
                BufferedStreamSource(StreamSourceFactory.source(io)).readString(charset)
            }
        } catch (e: IOException) {
            null
        } ?: return null
        val model = JsonUtils.fromJson(text, MinisManifestData::class.java)
    return model
    }

    suspend fun preloadFpResources(mmr: MinisMetaResp) {
        val h5Url = (mmr.minisUrl ?: return)
        val key = (mmr.clientKey ?: return)
        val id = MinisUrlParser.getMinisId(h5Url) ?: return
        // Files land under a directory per client key and mini-app id.
        val targetDir = StickerCacheDirs.ensureSubDir(key, id)
        val request = RequestParams().apply {
            disableBuiltin = true
            resourceScene = ResourceScene.OTHER
            enableRequestReuse = true
            enableMemoryCache = true
            enableCDNCache = true
            channel = "tiktok_mini_game_h5_fp_manifests"
            // One first-paint list per client key, fetched from this channel.
            bundle = "/$key.json"
            waitGeckoUpdate = true
        }
        // Bridges the Forest callback; a null result ends the preload.
        val data = (suspendCoroutine<MinisFPResourceData?> { cont ->
            forest.fetchResourceAsync("", request, FpResourceCallback(cont))
        } ?: return)
        // When the list's URL differs from the current one, assets are downloaded only if the
        // current manifest still contains them; when it matches, every listed asset is trusted.
        if (data.minisUrl != mmr.minisUrl)  {
            val needDownloadResources = mutableListOf<String>()
            val delayDownloadResources = mutableListOf<String>()
            //get manifest.json
             val manifest =  downloadManifest(h5Url) ?: return
              val filePaths = collectFilePaths(manifest)
              // Listed assets present in the manifest are queued now; the rest are deferred.
              data.assets.forEach {
                if (filePaths.contains(it)) {
                    //fp准入的资源直接下载
                    downloadResourceIfMissing(targetDir,key,h5Url,it)
                    needDownloadResources.add(it)
                } else {
                    //先不下载
                    delayDownloadResources.add(it)
                }
              }
            // With setting 2, if any deferred asset has a whitelisted extension, every whitelisted
            // manifest file not already queued is downloaded too.
            if (PreloadStrategyConfig.setting.value == 2) {
                //retry !fpkey
                if (delayDownloadResources.isNotEmpty() && delayDownloadResources.any { isMimeTypeAllowed(it) }) {
                    val manifestfilePaths = collectFilePaths(manifest)
                    manifestfilePaths.forEach {
                        if(!needDownloadResources.contains(it) && isMimeTypeAllowed(it)){
                            downloadResourceIfMissing(targetDir,key,h5Url,it)
                        }
                    }
                }
            }
        } else {
            // No whitelist check here: each asset in the list is queued.
            data.assets.forEach {
                downloadResourceIfMissing(targetDir,key,h5Url,it)
            }
        }
    }

    /**
     * Fetches the whole manifest and queues each whitelisted file that is missing.
     */
    suspend fun preloadManifestResources(mmr: MinisMetaResp) {
        val h5Url = (mmr.minisUrl ?: return)
        val key = (mmr.clientKey ?: return)
        val id = MinisUrlParser.getMinisId(h5Url) ?: return
        val targetDir = StickerCacheDirs.ensureSubDir(key, id)
        val manifest =  downloadManifest(h5Url) ?: return
        val filePaths = collectFilePaths(manifest)
        filePaths.forEach {
            if (MinisH5PreDownloadProcessor.isMimeTypeAllowed(it)) {
                MinisH5PreDownloadProcessor.downloadResourceIfMissing(targetDir,key,h5Url,it)
            }
        }
    }
}
