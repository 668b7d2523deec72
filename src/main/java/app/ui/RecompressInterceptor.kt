/*
 * Decides, after an update, whether a channel's new files should be compressed again, and keeps
 * its CompressRecord in step. The checks run in a fixed order. Packages from the compress line
 * pass untouched. Patch updates are excluded unless the config allows patch recompression. A
 * record that says compressed while the package is not flagged is left alone. Otherwise, an
 * eligible idle channel is recompressed when flagged, and every other case clears the flags and
 * only refreshes or creates the record.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.model.UpdatePackage
import java.io.File

internal class RecompressInterceptor : BaseInterceptor2() {
    @Throws(Throwable::class)
    override fun intercept(chain: InterceptorChain2, data: Any?): Any? {
        // Unlike the download stages, this pair puts the UpdatePackage first and the downloaded
        // file second.
        val pair = data as Pair<UpdatePackage, DownloadedFile?>
        val accessKey = pair.first.accessKey
        val channel = pair.first.channel
        val version = pair.first.version.toString()
        val record = AccessEventReporter.getRecord(accessKey, channel)
        GeckoLogger.logDebug(
            RECOMPRESS_TAG,
            "check if recompress for ak:" + accessKey + " channel:" + channel + ", isPatchUpdate:" + pair.first.updateWithPatch + " compressState:" + (record?.compressState ?: null)
        )
        // 如果最新版本来自压缩包解压，不做重压缩流程
        if (pair.first.decompressFrom == 2) {
            GeckoLogger.logWarn(
                RECOMPRESS_TAG,
                "channel " + channel + " decompress from compress, no need re-compress"
            )
            return chain.proceed(data)
        }
        if (pair.first.updateWithPatch && !GeckoCompressConfig.current().patch_recompress) {
            //patch还原的不重压缩
            pair.first.compressEnd = false
            pair.first.setReCompressed(false)
            // The record, if any, is marked uncompressed at the new version. When no record
            // exists, the lambda yields null.
            AccessEventReporter.updateRecord(accessKey, channel) { current ->
                current?.also {
                    it.compressState = false
                    it.version = version
                }
            }
            GeckoLogger.logWarn(
                RECOMPRESS_TAG,
                "stop recompress in patch update for ak:" + accessKey + " channel:" + channel + " version:" + version
            )
            return chain.proceed(data)
        }
        // Reached when the record says compressed but no earlier stage flagged the package. The
        // state is left as it is rather than recompressed or reset.
        if (!pair.first.shouldReCompressed() && record != null && record.compressState) {
            GeckoLogger.logWarn(
                RECOMPRESS_TAG,
                "conflict state for recompress for ak:" + accessKey + " channel:" + channel + ", Plz check if update pipeline run in right logic"
            )
            return chain.proceed(data)
        }
        // All must hold: the record exists, now minus lastAccessTime exceeds compress_interval
        // days in milliseconds, compression is enabled, the record is not willDelete, the access
        // key is listed and the channel is not skipped. The 24L literal keeps the product in Long;
        // 30 days gives 2,592,000,000 ms, more than an Int can hold.
        if (record != null && (System.currentTimeMillis() - record.lastAccessTime > GeckoCompressConfig.current().compress_interval * 24L * 3600L * 1000L && GeckoCompressConfig.current().enabled && !record.willDelete && GeckoCompressConfig.current().aks.contains(
                accessKey
            ) && !GeckoCompressConfig.current().skip_channel_list.contains(channel))
        ) {
            try {
                if (pair.first.shouldReCompressed()) {
                    // compressEnd is set only when this call returns without throwing.
                    Recompressor.recompress(accessKey, channel, record, 1, null)
                    pair.first.compressEnd = true
                } else {
                    GeckoLogger.logWarn(
                        RECOMPRESS_TAG,
                        "no need re compress for ak:" + accessKey + " channel:" + channel
                    )
                }
            } catch (throwable: Throwable) {
                GeckoLogger.logWarn(
                    RECOMPRESS_TAG,
                    "recompress exception for ak:" + accessKey + " channel:" + channel + ", error: " + throwable.message
                )
                // 如果发生异常，清理临时目录
                val holder = GeckoEnvironment.configHolder
                holder.ensureInit()
                // Rebuilds <root>/<accessKey>/<channel>/<version>--compress, the layout
                // PostDownloadCompressStage uses for moved zstd files.
                val tempDir = File(
                    StringBuilder()
                        .append(holder.config.rootDirectory.absolutePath)
                        .append(File.separator)
                        .append(accessKey)
                        .append(File.separator)
                        .append(channel)
                        .append(File.separator)
                        .append(pair.first.version)
                        .append("--compress")
                        .toString()
                )
                try {
                    FileDeleter.delete(tempDir)
                } catch (e: Throwable) {
                    // ignore
                }
                pair.first.compressEnd = false
                pair.first.setReCompressed(false)
                // After a failure, the record is kept but marked uncompressed at the new version,
                // matching the flags just cleared.
                AccessEventReporter.updateRecord(accessKey, channel) { current ->
                    current?.also {
                        it.compressState = false
                        it.version = version
                    }
                }
            }
        } else {
            pair.first.compressEnd = false
            pair.first.setReCompressed(false)
            if (record == null) {
                val now = System.currentTimeMillis()
                val latestVersion = pair.first.version
                // A first record gets the current time as lastAccessTime and compressState false.
                // The idle test above cannot pass for it until compress_interval days have gone
                // by.
                AccessEventReporter.updateRecord(accessKey, channel) { _ ->
                    CompressRecord(now, latestVersion.toString())
                }
            } else {
                AccessEventReporter.updateRecord(accessKey, channel) { current ->
                    current?.also {
                        it.version = version
                    }
                }
            }
            GeckoLogger.logWarn(
                RECOMPRESS_TAG,
                "no need re compress for ak:" + accessKey + " channel:" + channel
            )
        }
        return chain.proceed(data)
    }

    private val RECOMPRESS_TAG = "gecko-debug-tag-recompress"
}
