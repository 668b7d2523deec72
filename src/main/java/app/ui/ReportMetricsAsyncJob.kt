/*
 * Sends one prefetch entry's metrics. It logs the entry's map as the rd_ec_deals_native_prefetch
 * event and, when a cache key exists, records the update type and update time under that key with
 * EcLynxPerfTracker. It then calls PrefetchOptConfig.warmUp.
 */
package app.ui

import kotlin.jvm.internal.AwS545S0100000_18

internal class ReportMetricsAsyncJob(
    private val entry: PrefetchEntry,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("MetricsTrackManager@9690.reportMetricsAsync\$1")

        val perfData = entry.toMap()
        EventLogger.onEventV3(
            "rd_ec_deals_native_prefetch",
            perfData
        )

        entry.cacheKey?.let {
            EcLynxPerfTracker.recordField(it, "update_type", false, entry.updateType, false)
            EcLynxPerfTracker.recordField(it, "update_data_time", false, entry.updateDataTime, false)
        }

        AwS545S0100000_18(entry, 2610)
        PrefetchOptConfig.warmUp()

        TraceLogger.end("MetricsTrackManager@9690.reportMetricsAsync\$1")
    }
}
