package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS16S2000000_16

class PrefetchHtmlCoroutine(
    private val html: String,
    private val ad: AwemeRawAd
) {
    suspend fun prefetch() {
        TraceLogger.begin(
            "CommerceLandPageRealtimeResourceModule@7cec.prefetchHTML\$1"
        )
        val host = RealtimeResourceHelper.getHost(html)
        AdWebEventLogger().logAd(
            HtmlPrefetchEvent.CATEGORY,
            ad,
            AwS16S2000000_16(html, host, 8)
        )
        DefaultLogger().log(
            RealtimeResourceEvents.PREFETCH_HTML,
            AFwS244S0000000_16.`get$arr$`(405)
        )
        TraceLogger.end(
            "CommerceLandPageRealtimeResourceModule@7cec.prefetchHTML\$1"
        )
    }
}
