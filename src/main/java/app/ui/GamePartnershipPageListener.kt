/*
 * Forwards only the unselection of a feed page to the live service's top bar header; every other
 * page-change and scroll callback does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.panel.live.GamePartnershipComponent

/**
 * Notifies the live service when a feed item is unselected.
 */
internal class GamePartnershipPageListener(
    private val component: GamePartnershipComponent
) : FeedPageChangeListener {
    override fun onBeforePageChange() {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, offsetPixels: Int) {}


    override fun onPageSelected(position: Int, isByUser: Boolean) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(prevPos: Int) {}

    override fun onScrollToItemStart(position: Int) {}

    override fun onScrollToItemStart(position: Int, isByUser: Boolean) {}

    /**
     * The header is looked up through pluggableSpi on each call, so if the service or its header
     * is null, the unselection is silently dropped.
     */
    override fun onPageUnSelected(pageInfo: PageInfo) {
        val aweme = pageInfo.aweme;
        pluggableSpi(ILiveOuterService::class.java)?.topBarHeaderComponent()?.let { header ->
            aweme?.aid
            header.onFeedItemUnselected()
        }
    }
}
