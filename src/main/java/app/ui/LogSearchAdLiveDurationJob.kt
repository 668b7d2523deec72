/*
 * Waits the given delay inside a traced section, then logs a live ad click event whose duration is
 * that delay.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

private suspend fun logSearchAdLiveDuration(delayMs: Long, aweme: Aweme) = "SearchAdMainService@1d03.logSearchAdLiveDurationEvent\$1".let { tag ->
    SectionTracer.beginSection(tag)
    DelayHelper2.delay(delayMs)
    SearchAdEventLogger(aweme, AdUtils.liveExtra(aweme)).logAd(SearchAdEvents.LIVE_AD_CLICK) { params ->
        params.put("duration", delayMs)
    }
    SectionTracer.endSection(tag)
}
