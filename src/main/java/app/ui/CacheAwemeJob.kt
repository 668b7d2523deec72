/*
 * Caches one Aweme through the pluggable IAwemeService and brackets the call with begin and end
 * trace markers under the same label.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CacheAwemeJob(private val aweme: Aweme) {
	suspend fun invoke() {
		TraceLogger.begin("SeaPdpCreatorInnerListVM@3055.cacheAweme\$1\$1")
		// If no service resolves, the nullable cast yields null and caching is skipped, but the
		// end marker still runs.
		val service = pluggableSpi(IAwemeService::class.java) as IAwemeService?
		service?.cacheAweme(aweme)
		TraceLogger.end("SeaPdpCreatorInnerListVM@3055.cacheAweme\$1\$1")
	}
}
