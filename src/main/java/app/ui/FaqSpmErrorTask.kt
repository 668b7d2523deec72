/*
 * A Runnable that sends an "unknown_entrance_track" event unless the referring SPM matches a regex
 * configured for its entrance. run brackets the work with trace markers and rethrows any throwable
 * that ExceptionFilter does not mark as ignorable.
 */
package app.ui

import kotlin.text.Regex

class FaqSpmErrorTask(
    val entrance: String?,
    val referSPM: String?,
    val faqId: String?,
    val multireferers: String?,
    val onComplete: (() -> Unit)?
) : Runnable {

    val pageType = "topic_list_na"

    private fun trackUnknownEntrance() {
        val defaultConfig = SpmMappingConfigHolder.defaultConfig
        val spmRefer = referSPM
        val spmEntrance = entrance
        // When either entrance or referSPM is null, the mapping check is skipped and the event is
        // always sent. For example, with entrance "a", mapping a → ["^x"] and referSPM "xyz", the
        // regex matches and the method returns without tracking.
        if (spmEntrance != null && spmRefer != null) {
            val config = SpmMappingConfigHolder.config
            if (config != null && config.spmMapping != null && config.spmMapping?.mapping != null && config.spmMapping?.mapping?.contains(spmEntrance) == true) {
                val list = config.spmMapping?.mapping?.get(spmEntrance)
                if (list != null) {
                    for (regex in list) {
                        if (Regex(regex).containsMatchIn(spmRefer)) {
                            return
                        }
                    }
                }
            }
        }

        val params = ParamsBuilder()
        params.putSanitized("access_version", "v2")
        params.putSanitized("enter_from", FaqEventTracker.enterFromMap["enter_from"])
        params.putSanitized("entrance", entrance)
        params.putSanitized("faq_id", faqId)
        params.putSanitized("referSPM", referSPM)
        params.putSanitized("multirefers", multireferers)
        params.putSanitized("page_type", pageType)
        EventTracker.trackEventAll("unknown_entrance_track", params.params)
        // This runs only after the event is sent, not on the early return for a recognised
        // entrance.
        onComplete?.invoke()
    }

    override fun run() {
        TraceLogger.begin("FaqEventTrack@30b9.tryTrackSPMError\$1")
        try {
            trackUnknownEntrance()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("FaqEventTrack@30b9.tryTrackSPMError\$1")
    }
}
