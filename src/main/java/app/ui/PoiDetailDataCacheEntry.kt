/*
 * Caches one slash page with its source type, log id, creation time and pre-rendering flag.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashPage

data class PoiDetailDataCacheEntry private constructor(
    val timeStamp: Long,
    val slashPage: SlashPage,
    val sourceType: CacheStrategy6,
    var extras: Map<String, String>?,
    val logId: String?,
    var wasUsedForPreRendering: Boolean
) {
    /**
     * Stamps the current time and starts with no extras and the pre-rendering flag false.
     */
    constructor(
        slashPage: SlashPage,
        sourceType: CacheStrategy6,
        logId: String?
    ) : this(System.currentTimeMillis(), slashPage, sourceType, null, logId, false)
}
