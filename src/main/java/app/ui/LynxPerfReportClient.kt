/*
 * Reports render timings for a Lynx card once its view has painted. LJIIJ gets the
 * PerfTimingContext service from the optional SparkContext and merges any extra timestamps into
 * its shared timestamps map. It then reads the meaningful-paint time from the LynxView returned by
 * viewProvider and passes five derived durations, plus the normalized source URL, to
 * LynxTimingUtils.reportTiming. After a report it resets createRVViewStart to 0, so later calls
 * return early until a new positive start is stored.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient

class LynxPerfReportClient(
    private val hybridContext: SparkContext?,
    private val extraTimings: MutableMap<String, Long>?,
    private val viewProvider: () -> KitView?,
    private val skipReport: Boolean,
) : LynxViewClient() {
    override fun LJIIJ() {
        val kitView = viewProvider()
        val context = hybridContext ?: return
        val timing = context.getService(PerfTimingContext::class.java) ?: return
        // Extra timings are copied in first. createRVViewStart is then removed from the caller's
        // map so a later call cannot copy the same start back in after the reset at the end.
        if (extraTimings != null) {
            timing.timestamps.putAll(extraTimings)
            extraTimings.remove("createRVViewStart")
        }
        val createRVViewStart = timing.timestamps["createRVViewStart"] ?: return
        // A zero start means the previous report already consumed it, so nothing is measured.
        if (createRVViewStart <= 0L) return

        val lynxView = kitView?.getView() as? LynxView ?: return
        timing.timestamps["lynxDrawEnd"] = lynxView.getMeaningfulPaintTiming()
        val sourceUrl = context.getSourceUrl().normalizeCardName()
        // With skipReport set, lynxDrawEnd is still stored, but nothing is reported and
        // createRVViewStart is not reset.
        if (skipReport) {
            return
        }
        // Missing timestamps count as 0
        LynxTimingUtils.reportTiming(
            false,
            (timing.timestamps["lynxDrawEnd"] ?: 0L) - (timing.timestamps["createRVViewStart"] ?: 0L),
            (timing.lynxEnd ?: 0L) - (timing.timestamps["createRVViewStart"] ?: 0L),
            (timing.timestamps["searchSparkCreateEnd"] ?: 0L) - (timing.timestamps["createRVViewStart"] ?: 0L) +
                ((timing.lynxEnd ?: 0L) - (timing.startTime ?: 0L)) -
                LynxTimingUtils.getCostOf(timing) - (timing.extraCost ?: 0L),
            (timing.lynxEnd ?: 0L) - (timing.startTime ?: 0L) - LynxTimingUtils.getCostOf(timing) - (timing.extraCost ?: 0L),
            LynxTimingUtils.getCostOf(timing) + (timing.extraCost ?: 0L),
            sourceUrl,
        )
        // For example, with createRVViewStart 100, lynxDrawEnd 900 and lynxEnd 700, the first two
        // durations reported above are 800 and 600.
        timing.timestamps["createRVViewStart"] = 0L
    }
}
