/*
 * Keeps alert tones fetched by URL in a cache folder and can mirror one of them into a fixed
 * "Custom Tone" file. downloadToneIfNeeded2 maps the URL to a local file via fileNameFor, checks
 * it against the MD5 stored in the Keva repo and against a per-URL timestamp, then starts a
 * download. That download's success callback may call replaceCustomTone. The two methods share
 * copySourceFilePath, which records the last file copied so a repeat copy of the same path is
 * skipped.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import java.io.File

/**
 * Downloads IM alert tones and keeps a copy of the chosen custom tone.
 *
 * A download is skipped when the local file's MD5 matches the one stored for its URL,
 * or when the same URL was requested again within the given interval.
 */
class AlertToneManager {
    private val kevaStore by lazy(LazyThreadSafetyMode.NONE) { Keva.getRepo("im_alert_tone_info") }
    /**
     * Start time in ms of the latest download per URL. onSuccess and onFailed remove the entry;
     * cancel and pause leave it in place.
     */
    private val lastDownloadTimes: MutableMap<String, Long> = mutableMapOf()
    /**
     * Persisted path of the file last copied into Custom Tone. An empty value records no copy, so
     * the next replaceCustomTone copies again.
     */
    private var copySourceFilePath by KevaString("im_alert_tone_info", "copy_source_file_path", "")
    private val resourceDir by lazy(LazyThreadSafetyMode.NONE) { "${cacheDir}/notification_tone_download" }

    fun toLocalPath(url: String): String = File(resourceDir, fileNameFor(url)).absolutePath

    fun downloadToneIfNeeded2(
        minIntervalMs: Long,
        url: String,
        name: String,
        replaceTone: Boolean,
    ) {
        val localPath = toLocalPath(url)
        // Returns false only when the local MD5 is non-empty and equals the stored url_to_md5_
        // value. A missing stored value (null) therefore always means a download is wanted.
        fun releaseSuccessTag(): Boolean {
            val localMd5 = FileMd5Util.md5Of(File(localPath))
            val remoteMd5 = kevaStore.getString("url_to_md5_$url", null)
            if (localMd5.isNotEmpty() && remoteMd5 == localMd5) {
                return false
            } else {
                return true
            }
        }
        // kv已经存储对应md5直接退出
        if (!releaseSuccessTag()) {
            return
        }

        val lastDownloadTime = lastDownloadTimes[url]
        if (lastDownloadTime != null) {
            val interval = System.currentTimeMillis() - lastDownloadTime
            // With minIntervalMs 5000 and a start 3000 ms ago, 3000 lies in 0..5000 and the call
            // returns. A negative interval falls outside the range and lets the download proceed.
            if (interval in 0..minIntervalMs) {
                log { "downloadToneIfNeeded() called: try too frequently, url = $url, interval = ${interval}ms < ${minIntervalMs}ms" }
                return
            }
        }

        // The time is recorded before start(), so calls made while this download runs hit the
        // throttle above.
        lastDownloadTimes[url] = System.currentTimeMillis()
        val downloadStartTime = System.currentTimeMillis()

        with(DownloadServiceManager.INSTANCE.downloadService.with(url)) {
            this.savePath = resourceDir
            this.fileName = fileNameFor(url)
            this.retryCount = 3
            listener = object : IDownloadListener {
                override fun onProgress(downloadInfo: DownloadInfo?) {

                }

                override fun onPause(downloadInfo: DownloadInfo?) {

                }

                override fun onCancel(downloadInfo: DownloadInfo?) {

                }

                override fun onSuccess(downloadInfo: DownloadInfo?) {
                    // The MD5 check is recomputed on the new file, so the replacement below runs
                    // only when the file still differs from the stored MD5.
                    val tag = releaseSuccessTag()
                    lastDownloadTimes.remove(url)
                    log { "downloadToneIfNeeded() called: download success, cost = ${System.currentTimeMillis() - downloadStartTime}ms" }

                    if (tag && replaceTone) {
                        // The file at localPath was just rewritten, so its earlier copy is stale.
                        copySourceFilePath = ""
                        if (!replaceCustomTone(localPath)) {
                            log { "downloadToneIfNeeded() called: replace failed, name = $name" }
                        }
                    }
                }

                override fun onFailed(downloadInfo: DownloadInfo?, e: BaseException?) {
                    lastDownloadTimes.remove(url)
                }

                override fun onStart(downloadInfo: DownloadInfo?) {

                }

            }
            autoRetry = true
            group = "im_alert_tone"
            start()
        }
    }

    fun replaceCustomTone(path: String): Boolean {
        val src = File(path)
        if (!src.exists())
            return false
        // A copy is skipped when this path was the last one copied. copyTo overwrites an existing
        // Custom Tone, and a failed copy leaves copySourceFilePath unchanged.
        if (path != copySourceFilePath) {
            try {
                src.copyTo(File(File(resourceDir, "Custom Tone").absolutePath), true)
                copySourceFilePath = path
            } catch (e: Exception) {
                log { "replaceCustomToneFileWith() called: e = $e" }
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * When the parsed URI has no last path segment, the URL's hashCode plus ".mp3" is used
         * instead. URLs sharing a last segment map to the same local file.
         */
        fun fileNameFor(url: String) = UriProtector.parse(url).lastPathSegment ?: "${url.hashCode()}.mp3"
    }
}
