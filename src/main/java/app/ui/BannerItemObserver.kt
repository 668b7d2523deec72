/*
 * Ties one banner name to an assem and a widget; observeBannerItem collects the assem's
 * bannerState through a BannerStateCollector built from that widget and name.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.banner.InboxBannerAssem
import com.ss.android.ugc.aweme.notification.banner.InboxBannerWidget
import Y.BannerStateCollector

/**
 * Banner Item 数据观测器
 */
class BannerItemObserver(
    private val bannerName: String,
    private val assem: InboxBannerAssem,
    private val widget: InboxBannerWidget
) {
    suspend fun observeBannerItem() {
        Trace.beginSection("InboxBannerWidget@8875.observerBannerItem$1")
        LogUtils.i("InboxBannerWidget", "observerBannerItem, bannerName: $bannerName")
        assem.bannerState.collect(BannerStateCollector(widget, bannerName))
        // Reached only after collect returns, so the trace section spans the whole collection.
        Trace.endSection("InboxBannerWidget@8875.observerBannerItem$1")
    }
}
