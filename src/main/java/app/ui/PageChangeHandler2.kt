/*
 * Pager listener that sends each page callback to one of three behaviours chosen by caseIndex,
 * casting target and extra to the types that behaviour expects. Case 0 drives a
 * SeaPdpBlackLightActivity: it tracks drag state, fades a page indicator by closeness to listed
 * pages, and sets fragment visibility on selection. Case 1 serves a GlobalHeaderVH gallery with
 * preload, similar-items and video handling, and case 2 runs a looping EcTrendingBannerAssem
 * banner. A caseIndex that does not match the passed objects fails at the casts.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.api.SeaPdpDetailFragmentApiProxy
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.global.GlobalHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpVideoViewOptExperiment
import com.ss.android.ugc.aweme.ecommerce.ug.trending.banner.EcTrendingBannerAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerFrame
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.math.abs

class PageChangeHandler2(private val target: Any, private val extra: Any?, private val caseIndex: Int) : LiveRoomPageListener {
    override fun onPageScrollStateChanged(state: Int) {
        when (caseIndex) {
            0 -> onPageScrollStateChanged0(state)
            1 -> onPageScrollStateChanged1(state)
            2 -> onPageScrollStateChanged2(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Case 2 has no scroll handling, so banner scroll progress is ignored.
        when (caseIndex) {
            0 -> onPageScrolled0(position, positionOffset)
            1 -> onPageScrolled1(positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        when (caseIndex) {
            0 -> onPageSelected0(position)
            1 -> onPageSelected1(position)
            2 -> onPageSelected2(position)
        }
    }

    private fun onPageScrollStateChanged0(state: Int) {
        // State 0 is the pager's idle state and 1 is dragging; settling (2) leaves the flag as it
        // was.
        when (state) {
            0 -> (target as SeaPdpBlackLightActivity).isPageDragging = false
            1 -> (target as SeaPdpBlackLightActivity).isPageDragging = true
        }
    }

    private fun onPageScrollStateChanged1(state: Int) {
    }

    private fun onPageScrollStateChanged2(state: Int) {
        // While the user drags, pending auto-scroll messages are cleared so the banner does not
        // move under the finger; once idle, auto-scroll starts again.
        when (state) {
            1 -> (target as EcTrendingBannerAssem).autoScrollHandler?.removeCallbacksAndMessages(null)
            0 -> (target as EcTrendingBannerAssem).startAutoScroll()
        }
    }

    private fun onPageScrolled0(position: Int, positionOffset: Float) {
        val activity = target as SeaPdpBlackLightActivity
        val indexArray = extra as List<Int>?
        if (indexArray != null) {
            activity.pageIndicator?.let { indicator ->
                if (indexArray.isNotEmpty()) {
                    // Fade the indicator in as the pager nears the closest listed page
                    val target = position + positionOffset
                    // On a tie minByOrNull keeps the first listed index; for example position 2
                    // with offset 0.25 gives 2.25, and with indexes [0, 3] the nearest is 3.
                    val nearest = indexArray.minByOrNull { idx -> abs(target - idx) }
                    if (nearest != null) {
                        val offset = target - nearest
                        // Continuing the example, offset is -0.75, so alpha is 0.25; anything more
                        // than one page away hides the indicator fully.
                        val alpha = if (offset < -1.0f || offset > 1.0f) {
                            0.0f
                        } else {
                            MathUtils4.clamp(1.0f - abs(offset), 0.0f, 1.0f)
                        }
                        ViewAttachTracker.ensureAttached(indicator)
                        indicator.alpha = alpha
                    }
                }
            }
        }
    }

    private fun onPageScrolled1(positionOffsetPixels: Int) {
        // A zero pixel offset, as when the pager rests on a page, skips the preload.
        if (positionOffsetPixels > 0) {
            (target as GlobalHeaderVH).viewModel75.preloadController.preload()
        }
    }

    private fun onPageSelected0(position: Int) {
        val routerModel = (target as SeaPdpBlackLightActivity).routerModel
        val group = routerModel?.groups?.let { groups -> ListUtils17.getOrNull(position, groups) }
        // A missing group, from no groups or an out-of-range position, is treated as a non-video
        // tab.
        if (group?.type != GroupType.VIDEO) {
            pluggableSpi(SeaPdpDetailFragmentApiProxy::class.java)?.notifyNonVideoTab()
        } else {
            EcSeaPdpVideoViewOptExperiment.getVideoViewManager().selectScene(routerModel?.extraParams?.videoScene, true)
        }

        val groups = (target as SeaPdpBlackLightActivity).routerModel?.groups
        if (groups != null) {
            // Only the fragment at the selected index gets a true visible hint; every other
            // fragment is told it is hidden.
            for ((index, item) in groups.withIndex()) {
                item.fragment?.setUserVisibleHint(index == position)
            }
        }

        (target as SeaPdpBlackLightActivity).pageIndicator?.let { indicator ->
            val tabs = extra as List<Int>?
            val alpha = if (tabs?.any { idx -> idx == position } == true) 1.0f else 0.0f
            // Alpha is 1 only when the selected position is one of the listed indexes; a null list
            // also gives 0.
            ViewAttachTracker.ensureAttached(indicator)
            indicator.alpha = alpha
        }
    }

    private fun onPageSelected1(position: Int) {
        val headerVH = target as GlobalHeaderVH
        val viewModel = headerVH.getViewModel75()
        val origin = if (viewModel.isViewerMode) "viewer" else "main"
        val entrance = viewModel.productPack?.headerSlideEntrance
        val showSimilar = SimilarItemsNavigator.isValidEntrance(entrance) && headerVH.showMoreEntry == true
        // The more page counts as shown only with a valid entrance, showMoreEntry true and
        // position equal to similarItems.size, for example position 3 with three similar items.
        if (showSimilar && position == headerVH.headerVo.similarItems.size) {
            (extra as HeadPagerView).setMoreVisible(true)
            viewModel.pdpTracker?.let { tracker ->
                tracker.trackShown()
                tracker.trackPageEvent(origin, viewModel.isTryOn, "", "similar_items_page")
            }
        } else {
            (extra as HeadPagerView).setMoreVisible(false)
        }

        if (headerVH.countVideos() > 0) {
            // Visibility 8 and 0 are View.GONE and View.VISIBLE; leaving the video page hides its
            // control and pauses, and playback restarts here only when the video sits at index 0.
            when {
                position != headerVH.indexOfVideo() -> {
                    ViewUtils5.setVisibility(headerVH.getVideoControlButton(), 8)
                    headerVH.getPlayer().pause()
                }
                headerVH.indexOfVideo() == 0 -> {
                    headerVH.getPagerAdapter().play()
                    ViewUtils5.setVisibility(headerVH.getVideoControlButton(), 0)
                }
            }
        }

        headerVH.initialPosition = position
        headerVH.getCountView().setSelectedIndex(position)
        // Positions past the images list stop here, after the index and count view are updated, so
        // no image tracking happens for them.
        val image = ListUtils17.getOrNull(position, headerVH.headerVo.images) ?: return
        viewModel.onImageSelected(position, image)
        viewModel.pdpTracker?.setImageUri(image.uri)
        viewModel.setMediaType("picture")
        viewModel.pdpTracker?.trackPageEvent(origin, viewModel.isTryOn, image.uri ?: "")
        headerVH.trackImageShown(image)
    }

    private fun onPageSelected2(position: Int) {
        val banner = target as EcTrendingBannerAssem
        val banners = extra as List<BannerFrame>
        // The first and last pages are loop copies; jump back onto the matching real page
        val index = when {
            // With three banners the pager has five pages: position 0 jumps to page 3 and reports
            // index 2, position 4 jumps to page 1 and reports index 0, and position 2 reports
            // index 1.
            position == 0 -> {
                banner.viewPager?.setCurrentItem(banners.size, false)
                banners.size - 1
            }
            position == banners.size + 1 -> {
                banner.viewPager?.setCurrentItem(1, false)
                0
            }
            else -> position - 1
        }
        banner.indicator?.setSelectedIndex(index)
        val frame = ListProtector.get(banners, index) as BannerFrame?
        val pageFinder = banner.getBannerState().pageFinder
        val info = banner.getBannerState().bannerInfo
        // The show event carries the real banner index, not the pager position.
        BannerTracker3.reportBannerEvent(frame, "tiktokec_banner_show", index, pageFinder, info?.bannerId, info?.bannerType)
    }
}
