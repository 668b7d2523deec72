/*
 * Runs after a package download and decides whether a channel whose files are kept compressed
 * should keep that form. For a full zstd update of a compressed channel, it moves the downloaded
 * res.zst into a <version>--compress folder, marks the record compressed and returns without
 * calling the rest of the chain. If that fails, it cleans up and lets the chain continue. For
 * other updates, it either flags a full update for recompression or throws for a patch update
 * whose parallel decompress produced no result.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.model.UpdatePackage
import java.io.File

class PostDownloadCompressStage : BaseInterceptor2() {
    private var stateManager: DecompressStateManager? = null

    /**
     * Takes the manager from the first bound argument. Any other type leaves it null, which turns
     * off the parallel-failure check below.
     */
    override fun bind(vararg objects: Any?) {
        stateManager = objects[0] as? DecompressStateManager
    }

    @Throws(Throwable::class)
    override fun intercept(chain: InterceptorChain2, data: Any?): Any? {
        val pair = data as Pair<DownloadedFile?, UpdatePackage>
        val isZstd = pair.second.isZstd
        val channel = pair.second.channel
        val accessKey = pair.second.accessKey
        val version = pair.second.version

        var fileType = if (isZstd) {
            "zstd"
        } else if (pair.second.packageType == 0) "zip" else "single file"
        GeckoLogger.logDebug(
            Tag,
            "start check for ak:" + accessKey + " channel:" + channel + ", fileType:" + fileType
        )

        // define flag for compress record's existence and state
        val isCompressedLatest =
            if (pair.second.shouldReCompressed()) true else AccessEventReporter.isCompressed(
                accessKey,
                channel
            )
        // A package already flagged for recompression counts as compressed without asking
        // AccessEventReporter. Only a full (non-patch) zstd update takes this branch.
        if (!pair.second.updateWithPatch && isZstd) {
            if (isCompressedLatest) {
                GeckoLogger.logDebug(
                    Tag, "[full update]original channel:" + channel + " is compressed, start process"
                )

                // original file of res.zst from server update
                val originalFile = pair.first!!.file()
                // If the downloaded file has no parent or grandparent folder, there is no channel
                // folder to move into, so the chain continues as for an uncompressed channel.
                val parentFile = originalFile.parentFile ?: return chain.proceed(data)
                val channelDir = parentFile.parentFile ?: return chain.proceed(data)
                // For version 5 this is <channelDir>/5--compress, the same folder layout that
                // RecompressInterceptor deletes after a failed recompress.
                val versionId =
                    File(
                        channelDir,
                        version.toString() + "--compress"
                    )
                versionId.mkdirs()
                // move to /accessKey/channel/<version>--compress/res.zst
                val compressedFile = File(versionId, "res.zst")
                try {
                    GeckoLogger.logDebug(
                        Tag,
                        "[full update]move zstd file for channel: " + channel + ", version: " + version
                    )
                    originalFile.renameTo(compressedFile)
                    val listener = decompressListener
                    listener?.onDecompressed(channel)
                    GeckoLogger.logDebug(
                        Tag,
                        "[full update]Successfully processed compressed for channel: " + channel + ", version: " + version
                    )
                    // The lambda gets the stored record or null. For null, it starts a new record
                    // with the current time as lastAccessTime. packageFrom keeps the
                    // decompressFrom value of the package.
                    AccessEventReporter.updateRecord(accessKey, channel) { current ->
                        val updated = current ?: CompressRecord(System.currentTimeMillis())
                        updated.compressState = true
                        updated.version = version.toString()
                        updated.packageFrom = pair.second.decompressFrom
                        updated
                    }
                    val downloadFolder = channelDir.absolutePath
                    DownloadStarter.startDownload(version, downloadFolder, false, true)
                    pair.second.setCompressEnd(true)
                    // Returning data instead of calling chain.proceed ends the pipeline here for
                    // this package.
                    return data
                } catch (e: Throwable) {
                    GeckoLogger.logError(
                        Tag,
                        "[full update]Failed to process compressed file for channel: " + channel + ", version: " + version,
                        e
                    )
                    // Removes the half-built <version>--compress folder, then falls through to
                    // chain.proceed at the end.
                    FileDeleter.delete(versionId)
                    GeckoLogger.logDebug(
                        Tag,
                        "[full update]ak:" + accessKey + " channel:" + channel + " not compressed or error occurred, continue pipeline"
                    )
                }
            }
        } else {
            GeckoLogger.logDebug(
                Tag,
                "channel: " + channel + " is not zstd full, continue the pipeline"
            )
            // if parallel decompress failed, skip patch update
            val manager = stateManager
            // isCompressFailed is also true when no manager is bound, but isAsyncTask is then
            // false. The throw below therefore needs a bound manager with parallelEnabled and a
            // null decompressResult.
            val isAsyncTask = manager != null && manager.parallelEnabled
            val isCompressFailed =
                (if (manager != null) manager.decompressResult() else null) == null
            if (!pair.second.updateWithPatch && isCompressedLatest) {
                GeckoLogger.logDebug(
                    Tag,
                    "[full update] set recompress for channel: " + channel
                )
                // Flags a full update of a compressed channel so that later checks of
                // shouldReCompressed, such as those in RecompressInterceptor, treat it as due for
                // recompression.
                pair.second.setReCompressed(true)
            } else if (isCompressedLatest && isAsyncTask && isCompressFailed) {
                throw ParallelDecompressException(
                    "Parallel decompress failed, skip patch update",
                    Throwable("Parallel decompress failed, skip patch update")
                )
            }
        }
        return chain.proceed(data)
    }

    companion object {

        private const val Tag = "gecko-debug-tag-PostDownloadCompress"
    }
}
