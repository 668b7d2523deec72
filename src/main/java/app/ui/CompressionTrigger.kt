package app.ui

import com.bytedance.geckox.interceptors.zstd.compress.GeckoCompressConfig
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AFwS244S0000000_16

class CompressionTrigger(private val config: GeckoCompressConfig) : BaseTask6() {
    private var cpuTriggerCount = 0

    override fun run() {
        TraceLogger.begin("GeckoCompressUtil@ea7d.stopCompressionConfig\$1")
        val traced = BpeaTracer.beginTrace(bpeaTraceContext)
        try {
            try {
                checkCpuScoreAndCompress()
            } catch (e: Throwable) {
                // rethrown unless the crash guard consumes it
                if (!CrashGuard.isHandled(e)) {
                    throw e
                }
            }
        } finally {
            if (traced) {
                BpeaTracer.endTrace()
            }
        }

        TraceLogger.end("GeckoCompressUtil@ea7d.stopCompressionConfig\$1")
    }


    fun checkCpuScoreAndCompress() {
        val sample = TaskScheduler2.currentSample
        if (sample.cpu.score >= GeckoCompressConfig2.getInstance().cpu_usage_level) {

            if (++cpuTriggerCount >= config.decompress_trigger_count) {
                cpuTriggerCount = 0
                if (!config.enabled) {
                    GeckoLogger.debug(
                        "gecko-debug-tag", """
                     compress switch off, trigger decompress by cpu score: ${sample.cpu.score}
                    """.trimIndent()
                    )
                    val pendingMap = AccessEventReporter
                        .eventMap
                        .map { entry ->
                            val key = entry.key
                            val dic = entry.value
                            key to dic.filter { it.value.pending }
                        }
                        .filter { it.second.isNotEmpty() }
                        .toMap()

                    pendingMap.forEach { g ->
                        val bid = g.key
                        g.value.forEach { v ->
                            try {
                                val channel = v.key
                                val record = v.value
                                val ver = CastLongProtector.parseLong(record.versionText)
                                val updatePackage = UpdatePackage(
                                    record, ver, bid, channel
                                )
                                updatePackage.decompressFrom = 2
                                GeckoUpdateRunner.launchUpdate(
                                    updatePackage, AFwS244S0000000_16.`get$arr$`(570)
                                )
                            } catch (ignore: Throwable) {
                            }
                        }
                    }
                    return
                }
            }
            GeckoLogger.debug(
                "gecko-debug-tag", """
                 trigger compression by cpu score: ${sample.cpu.score}
                """.trimIndent()
            )
            GeckoCompressExecutor.execute()
        }
    }
}
