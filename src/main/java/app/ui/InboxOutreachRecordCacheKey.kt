/*
 * Builds the key "<type name>_<bannerKey>_<strategyKey>"; a null bannerInfo or null field appears
 * as the text null.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo

data class InboxOutreachRecordCacheKey(
    val bannerInfo: InboxBannerInfo?
) : ReportKeyProvider {
    override fun getKey(): String {
        return "${CardType2.INBOX_BANNER.getTypeName()}_${bannerInfo?.bannerKey}_${bannerInfo?.strategyKey}"
    }
}
