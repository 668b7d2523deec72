/*
 * Runs before download. For a patch update of a channel whose record says it is kept compressed,
 * it starts a second update built from that record, so the compressed files can be decompressed in
 * parallel. Most other cases clear the manager's compress task. Without a bound
 * DecompressStateManager the stage only logs. In every case the chain proceeds.
 */
package app.ui

import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

internal class PreDownloadCompressStage : BaseInterceptor2() {
    private var stateManager: DecompressStateManager? = null

    init {
        // the scope is built here but not kept
        CoroutineScopes.create(CoroutineContexts.background.plus(CoroutineJobs.create()))
    }

    override fun bind(vararg objects: Any?) {
        stateManager = objects[0] as? DecompressStateManager
    }

    @Throws(Throwable::class)
    override fun intercept(chain: InterceptorChain2, data: Any?): Any? {
        val pair: UpdatePackage = data as UpdatePackage
        val manager = stateManager
        if (manager != null) {
            val accessKey = pair.accessKey
            val channel = pair.channel
            val record = AccessEventReporter.getRecord(accessKey, channel)

            // A missing record, an uncompressed record and a full update all clear the compress
            // task. A compressed record on a patch update that is neither zstd nor single file
            // leaves the task untouched.
            if (record == null) {
                // no record find, may be first update
                manager.setCompressTask(null)
            } else if (!record.compressState || !pair.updateWithPatch) {
                // not compressed
                GeckoLogger.logDebug(
                    Tag,
                    "ak:" + pair.accessKey + " channel:" + pair.channel + " is not compressed"
                )
                manager.setCompressTask(null)
            } else {
                if (pair.isZstd || pair.isSingleFile) {
                    // record.version is stored as text, so it is parsed back to a number for the
                    // new UpdatePackage.
                    val version = CastLongProtector.parseLong(record.version)
                    GeckoLogger.logDebug(
                        Tag,
                        "[Parallel Line] current channel[" + pair.channel + "], version:[" + record.version + "] is compressed, parallel decompress it, " + pair + '.'
                    )
                    pair.setReCompressed(true)
                    val p1 = UpdatePackage(record, version, pair.accessKey, pair.channel)
                    // decompressFrom 3 marks the parallel line. ResourceValidateStage labels any
                    // value other than 1 or 2 as [Parallel Line].
                    p1.decompressFrom = 3
                    UpdateRunner.updatePackage(p1) { _, _, error ->
                        if (error != null) {
                            // Only a failed update calls releaseWaiters on the manager. The main
                            // package is not failed, and the chain still proceeds below.
                            manager.releaseWaiters()

                            // parallel async compress cannot affect public pipeline
                            GeckoLogger.logWarn(
                                Tag, "ak:" + pair.accessKey + " channel:" + pair.channel + " parallel decompress failed"
                            )
                        }
                    }
                }
            }
            return chain.proceed(data)
        }
        GeckoLogger.logDebug(
            Tag,
            "decompressStateManager is null, skip check for ak:" + pair.accessKey + " channel:" + pair.channel
        )
        return chain.proceed(data)
    }

    companion object {
        private const val Tag = "gecko-debug-tag-PreDownloadCompress"
    }
}
