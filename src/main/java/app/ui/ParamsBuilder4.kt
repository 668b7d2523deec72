/*
 * Fills an EventLogger with in-app browser ad params. isIab is written as 1 or 0, the ids and
 * extras come from the tracker, and MODE is always "iab".
 */
package app.ui

class ParamsBuilder4(
    private val isIab: Boolean,
    private val source: String,
    private val adWebTracker: AdWebTracker,
    private val isH5ClickCB: Boolean?
) : Function1<EventLogger, Unit> {
    override fun invoke(builder: EventLogger) {
        builder.withParam(AdLogKey.is_iab, if (isIab) 1 else 0)
        builder.withParam(AdLogKey.source, source)
        builder.withParam(AdLogKey.ad_id, adWebTracker.adId)
        builder.withParam(AdLogKey.group_id, adWebTracker.groupId)
        builder.withParam(AdLogKey.MODE, "iab")
        builder.withParam(AdLogKey.log_extra, adWebTracker.logExtra)
        builder.withParam(AdLogKey.extra, adWebTracker.extra)
        // Because isH5ClickCB is nullable, both null and false leave is_h5_cb_click out rather
        // than writing 0.
        if (isH5ClickCB == true) {
            builder.withParam(AdLogKey.is_h5_cb_click, 1)
        }
    }
}
