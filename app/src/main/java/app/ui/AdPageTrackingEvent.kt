/*
 * Bundles one ad page tracking event's page type, optional aweme, tag, event name, refer and
 * extras.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class AdPageTrackingEvent(
        val pageType: Int?,
        val aweme: Aweme? = null,
        val tag: String,
        val event: String,
        val refer: String?,
        val extra: Map<String, Any>? = null
)
