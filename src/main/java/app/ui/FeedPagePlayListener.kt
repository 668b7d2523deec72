/*
 * A page-change listener that acts only on onPageSelected(position). Once a current page holder
 * exists, it unregisters itself and applies the stored scale to the player when that page's
 * current Aweme has the FeedParam's aid. Every other callback does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class FeedPagePlayListener(
    val viewPagerAbility: IViewPagerComponentAbility,
    val feedParam: FeedParam,
    val initialScale: Float,
) : PageChangeListener {
    override fun onPageSelected(position: Int) {
        // With no current holder the listener stays registered and waits for the next selection.
        val cellHolder = viewPagerAbility.getCurrentPageHolder() ?: return
        val ability = viewPagerAbility
        val param = feedParam
        val scale = initialScale
        // Removal happens before the aid check, so a page with a different aweme also ends
        // listening, and the scale is never applied later.
        ability.removePageChangeListener(this)
        val root = CellHolderAdapters.toRootCellHolder(cellHolder)
        val platformAbility = root?.let {
            AbilityRegistry.getAbility(it, IFeedPanelPlatformAbility::class.java, null)
        }
        if (platformAbility?.getCurrentAweme()?.aid == param.aid) {
            platformAbility?.getPlayerComponentAbility()?.applyScale(scale)
        }
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageUnSelected(pageInfo: FeedPageHolder) {
    }

    override fun onScrollToItemStart(position: Int) {
    }

    override fun onScrollToItemStart(position: Int, smoothScroll: Boolean) {
    }

    override fun onPageSelected(position: Int, smoothScroll: Boolean) {
    }

    override fun onBeforePageChange() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
