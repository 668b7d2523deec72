/*
 * Shows one gift-panel top banner at a time. The chosen banner is the first entry in a lazily
 * built banner list whose canShow accepts a GiftPanelTopBannerInfo. Its view is created, and
 * showBannerView hides the previous banner's view, makes the new one visible and records the
 * banner and view as a pair. The coordinator passes itself to createView as the ResultCallbackB.
 * onResult falls back to the default banners and is also called directly by the leaf when a
 * selectable banner yields no view. When the debug flag is on, banner state is written into a
 * shared name map and handed to the debug panel.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.GsonBuilder
import kotlin.Pair

/**
 * Coordinates display of [TopBanner] instances. Uses lazy banner list and requires [TopBanner.canShow]
 * to decide which banner to show; tracks current banner/view and reports banner list for debug.
 */
class BannerCoordinator(bannerListFactory: () -> BannerList2) : ResultCallbackB {

    /**
     * NONE mode does no locking, so first access is expected from a single thread; the factory
     * runs on the first bannerList() call, not at construction.
     */
    val lazyBanners: Lazy<BannerList2> = lazy(LazyThreadSafetyMode.NONE) {
        bannerListFactory()
    }
    /**
     * Null until the first showBannerView call; its view is what the next show compares against to
     * decide whether to hide the old banner.
     */
    var currentBannerAndView: Pair<TopBanner, View>? = null

    /**
     * Returns silently when no default banner accepts the info, and logs an error only when the
     * chosen banner yields no view.
     */
    override fun onResult(giftPanelTopBannerInfo: GiftPanelTopBannerInfo) {
        val banner = bannerList().defaultBanners()
            .find { it.canShow(giftPanelTopBannerInfo) } ?: return
        val view = banner.createView(giftPanelTopBannerInfo, this, null)
        if (view != null) {
            showBannerView(banner, view, giftPanelTopBannerInfo)
            return
        }
        Logger26.error("GiftPanelTopBannerCoordinator", "Failed to find default banner to show")
    }

    fun currentBanner(): TopBanner? = currentBannerAndView?.first

    fun bannerList() = lazyBanners.value

    /** Destroys all banners currently in the list. */
    fun destroyBanners() {
        bannerList().allBanners().forEach { it.destroy() }
    }

    /** Prepares every banner and, when debug info is enabled, reports the banner types. */
    fun reportBannerList(notifier: () -> Unit) {
        val bannerList = bannerList().allBanners()
        // Every banner is prepared before the debug check, so preparation happens whether or not
        // debug info is enabled.
        bannerList.forEach { it.prepare() }
        if (ChannelNameMap.debugEnabled.value) {
            bannerList
                .map { it.getBannerType().name }
                .let { bannerTypeList ->
                    ChannelNameMap.nameMap.apply {
                        // The value is in List.toString form: bracketed, comma-separated type
                        // names.
                        put("top_banner_list", bannerTypeList.toString())
                        (ServiceLocator26.getService(IDebugService::class.java).getDebugPanel() as DebugParamsPanel?)
                            ?.addParams(this)
                    }
                }
        }
    }

    fun showBannerView(
        newBanner: TopBanner,
        newBannerView: View,
        giftPanelTopBannerInfo: GiftPanelTopBannerInfo,
    ) {
        val currentBanner = currentBannerAndView?.first
        val currentBannerView = currentBannerAndView?.second

        // Views are compared by equality, so re-showing the same view skips hiding it and skips
        // onHide, even if the banner object differs.
        if (currentBannerView != newBannerView) {
            if (currentBannerView != null) {
                ViewMarginUtils.setVisible(currentBannerView, false)
            }
            currentBanner?.onHide()
        }

        if (newBannerView.getVisibility() != View.VISIBLE) {
            ViewMarginUtils.setVisible(newBannerView, true)
        }
        // Recorded before the debug block so that currentBanner() there reports the new banner.
        currentBannerAndView = newBanner to newBannerView
        if (ChannelNameMap.debugEnabled.value) {
            val activeBanner = currentBanner()
            val bannerType = activeBanner?.bannerType?.name ?: ""
            // Empty strings are used when no banner type or panel is available.
            val panel = activeBanner?.getPanel()?.javaClass?.name ?: ""
            val gson = GsonBuilder().apply { LJIILIIL = true }.create()
            ChannelNameMap.nameMap.apply {
                put("top_banner_arch", "New (GiftPanelTopLeafV2)")
                put("top_banner_gift_id", giftPanelTopBannerInfo.giftId.toString())
                put("top_banner_current_banner_type", bannerType)
                put("top_banner_current_banner_panel", panel)
                put("top_banner_gift_banner", GsonProtectorUtils.toJson(gson, giftPanelTopBannerInfo.giftBanner))
                put("top_banner_gift_page_banner", GsonProtectorUtils.toJson(gson, giftPanelTopBannerInfo.giftPageBanner))
                (ServiceLocator26.getService(IDebugService::class.java).getDebugPanel() as DebugParamsPanel?)
                    ?.addParams(this)
            }
        }
    }
}
