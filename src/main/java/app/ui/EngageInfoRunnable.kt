/*
 * Records one ad landing-page engagement event into the provider's bucket for a key, on whatever
 * thread runs it. A "show" event creates the bucket if it is absent. Other events only append to
 * an existing bucket, and an event missing from allowedEvents must also match a composed name in
 * serializerLazy. Each append marks the bucket dirty.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.recording.AdLandPageEngageInfoProvider
import com.ss.android.ugc.aweme.ad.recording.model.EngageInfo

class EngageInfoRunnable(
    private val eventName: String,
    private val provider: AdLandPageEngageInfoProvider,
    private val key: String,
    private val extra: String,
    private val detail: String?
) : Runnable {

    private fun dispatchEvent() {
        val value: EngageInfoBucket? = if (eventName == "show") {
            provider.engageInfoMap.getOrPut(key) { EngageInfoBucket() }
        } else {
            if (!provider.allowedEvents.contains(eventName)) {
                // Blank parts are skipped when building the name: "click" with extra "btn" and a
                // null detail gives "click+btn".
                val event = buildString {
                    append(eventName)
                    if (!extra.isBlank()) {
                        append("+")
                        append(extra)
                    }
                    if (!detail.isNullOrBlank()) {
                        append("+")
                        append(detail)
                    }
                }
                if (!provider.serializerLazy.value.contains(event)) return
            }
            // The result is null when no "show" has created a bucket for this key yet, and then
            // nothing is recorded.
            provider.engageInfoMap[key]
        }
        if (value != null) {
            // "realtime_click" is stored under the same name as a plain click.
            val engageEvent = if (eventName == "realtime_click") "click" else eventName
            value.infos.add(EngageInfo(extra, engageEvent, detail, key, System.currentTimeMillis()))
            value.dirty.set(true)
        }
    }

    override fun run() {
        TraceLogger.begin("AdLandPageEngageInfoProvider@cb5c.onAdEvent$1")
        try {
            dispatchEvent()
        } catch (th: Throwable) {
            // Throwables the filter accepts are swallowed; any other is rethrown, and then
            // TraceLogger.end is skipped.
            if (!ExceptionFilter.isIgnorable(th)) throw th
        }
        TraceLogger.end("AdLandPageEngageInfoProvider@cb5c.onAdEvent$1")
    }
}
