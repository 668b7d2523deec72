/*
 * Keeps the latest timestamps of four page-state events in shared fields of one singleton, and
 * sends player events as business logs. recordPageEvent writes the timestamps, and takeTimings
 * reads them and then resets them, so each snapshot covers only the events since the previous
 * take. All three public report methods pass through reportEventInternal, which builds the event
 * name and sends it through MobClickHelper, keyed by aid.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object AwemeEventLogger {
    /**
     * Each timestamp stays 0 until its event arrives, and takeTimings sets it back to 0, so a 0 in
     * a snapshot means that event was not recorded since the last take.
     */
    private var selectTime: Long = 0
    private var settlingTime: Long = 0
    private var scrollToItemTime: Long = 0
    private var tryPlayTime: Long = 0
    private val logger = FeedScene("VQOSMobReporter")

    /**
     * Matches the string against each PageStateEnum value's toString. A null or unknown event
     * changes nothing, and a repeated event overwrites the earlier time.
     */
    fun recordPageEvent(event: String?) {
        if (event != null) {
            if (event == PageStateEnum.S_PAGE_SELECT.toString()) {
                selectTime = System.currentTimeMillis()
            } else if (event == PageStateEnum.S_PAGE_SETTLING.toString()) {
                settlingTime = System.currentTimeMillis()
            } else if (event == PageStateEnum.S_SCROLL_TO_ITEM.toString()) {
                scrollToItemTime = System.currentTimeMillis()
            } else if (event == PageStateEnum.S_PAGE_TRY_PLAY.toString()) {
                tryPlayTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * The snapshot is taken before the reset, so a second call right after returns four zeros.
     * LinkedHashMap keeps the keys in the order they are put.
     */
    fun takeTimings(): Map<String, Long> {
        val timings = LinkedHashMap<String, Long>()
        timings["s_p_select"] = selectTime
        timings["s_p_settling"] = settlingTime
        timings["s_p_s_to_item"] = scrollToItemTime
        timings["s_p_t_play"] = tryPlayTime
        selectTime = 0
        settlingTime = 0
        scrollToItemTime = 0
        tryPlayTime = 0
        return timings
    }

    fun reportEventWithAweme(aweme: Aweme?, eventType: PlayerEventType, extra: String?) {
        reportEventInternal(aweme?.getAid(), eventType.toString(), extra)
    }

    fun reportEvent(aid: String?, eventType: PlayerEventType) {
        reportEventInternal(aid, eventType.toString(), null)
    }

    fun reportEventWithExtra(aid: String?, tag: PlayerEventType, extra: String?) {
        reportEventInternal(aid, tag.toString(), extra)
    }

    /**
     * Example: event "PLAY" with extra "x" gives "S_PLAY E_x", and with a null extra it gives
     * "S_PLAY". Nothing is sent when the switch is off or aid is null or empty. A failing send is
     * logged, if it has a message, and reported, not rethrown.
     */
    fun reportEventInternal(aid: String?, event: String, extra: String?) {
        if (ReportSwitch.isReportEnabled() && !aid.isNullOrEmpty()) {
            val extraString = extra?.let { "" + " E_" + it } ?: ""
            val fullEvent = "" + "S_" + event + extraString
            try {
                MobClickHelper.getService().setBusinessLog(fullEvent, aid)
            } catch (e: Exception) {
                e.message?.let { logger.log(it) }
                ErrorReporter.report(e)
            }
        }
    }
}
