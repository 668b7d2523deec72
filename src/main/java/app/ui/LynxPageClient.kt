/*
 * Receives Lynx view callbacks for one card URL and records load timings on the card model's
 * monitor. On success it marks the loader SUCCESS, notifies the client params, then applies any
 * update data stored before loading finished. On timing setup it copies timestamps from the timing
 * map into the monitor before accumulating durations and filling timing info.
 */
package app.ui

import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxViewClient

class LynxPageClient(
    val loader: SparkLiteCardHolder,
    val url: String,
    val cardModel: HybridCardModel,
    val hostView: KitView
): LynxViewClient() {

    override fun onLoadSuccess() {
        // The message is built, but the logger call takes no arguments
        val message = "lynx_callback, onLoadSuccess, $url"
        PerfLogger.flush()
        cardModel.cardMonitor.loadEndTime = System.currentTimeMillis()
        SparkLiteCardHolder.markTimestamp(true, false, cardModel)

        // Only runtime_card cards stamp a cache time and fill timing info here, with no timing
        // map.
        if (cardModel.bffType == "runtime_card") {
            cardModel.cardMonitor.cacheTime = System.currentTimeMillis()
            SparkLiteCardHolder.fillTimingInfo(true, cardModel, null)
        }

        loader.loadStatus = LoadStatus.SUCCESS
        loader.clientParams?.onLoadSuccess()

        // Without pending data the method ends here; otherwise the stored triple is replayed:
        // third is injected as template data, and first and second go to applyUpdateData.
        val pending = loader.pendingData ?: return
        PerfLogger.checkLocalTestFor(PerfLogger)
        SparkLiteCardHolder.injectTemplateData(hostView, pending.third)
        loader.applyUpdateData(pending.first, pending.second)
        // Cleared afterwards so the same pending update is not applied twice.
        loader.pendingData = null
    }

    override fun LJJIFFI() {
        loader.clientParams?.onPageEnd()
    }

    override fun onTimingSetup(timing: Map<String, Any>?) {
        super.onTimingSetup(timing)

        // The message is built, but the logger call takes no arguments
        val message = "lynx_callback, onTimingSetup, url=$url"
        PerfLogger.flush()

        val gc = cardModel.cardMonitor

        // Each value is copied only when it is a Long; missing keys or other types leave that
        // monitor field unchanged.
        if (gc != null && timing != null) {
            val extra = timing["extra_timing"]
            if (extra is Map<*, *>) {
                val fetchEnd = extra["prepare_template_start"]
                if (fetchEnd is Long) gc.fetchEndTime = fetchEnd
                val parseStart = extra["prepare_template_end"]
                if (parseStart is Long) gc.parseStartTime = parseStart
            }
            val setup = timing["setup_timing"]
            if (setup is Map<*, *>) {
                val bindEnd = setup["load_template_start"]
                if (bindEnd is Long) gc.bindEndTime = bindEnd
                val preDecodeEnd = setup["load_template_end"]
                if (preDecodeEnd is Long) gc.preDecodeTime = preDecodeEnd
                val parseEnd = setup["create_lynx_start"]
                if (parseEnd is Long) gc.parseEndTime = parseEnd
                val bindStart = setup["create_lynx_end"]
                if (bindStart is Long) gc.bindStartTime = bindStart
                val cacheEnd = setup["draw_end"]
                if (cacheEnd is Long) gc.cacheTime = cacheEnd
            }
        }

        // Runs after the copy above, whether or not the timing map was usable.
        SparkLiteCardHolder.accumulateDuration(true, cardModel.refreshType, cardModel.cardMonitor, cardModel.pageMonitor)
        SparkLiteCardHolder.fillTimingInfo(true, cardModel, timing)
        loader.clientParams?.onDataReady(timing)
    }

    /**
     * All four error callbacks are left empty.
     */
    override fun LJFF(error: LynxError?) {
    }

    override fun LJIJJLI(error: LynxError?) {
    }

    override fun LJIL(error: LynxError?) {
    }

    override fun LJJ(error: LynxError?) {
    }
}
