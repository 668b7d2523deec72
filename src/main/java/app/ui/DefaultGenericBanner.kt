/*
 * Persistent, non-dismissible banner that lets its own banner view decide eligibility through
 * checkFansClubGift on the gift id. createView returns that same view without binding anything.
 */
package app.ui

import android.view.View

class DefaultGenericBanner(view: View) : TopBanner {

    override val bannerType: BannerType9 = BannerType9.DEFAULT_GENERIC
    override val isDismissible: Boolean = false
    override val isPersistent: Boolean = true

    private val lazyBannerView: Lazy<GiftPanelBannerView> =
        lazy(LazyThreadSafetyMode.NONE) {
            view.findViewById(R.id.gift_panel_banner)
        }

    override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean {
        // Calling shouldShow forces the lazy findViewById lookup, so the parent view must already
        // contain the banner at this point.
        return lazyBannerView.value.checkFansClubGift(info.giftId)
    }

    override fun createView(info: GiftPanelTopBannerInfo, resultCallback: ResultCallbackB, bannerCallback: BannerCallback2): View {
        return lazyBannerView.value
    }

    override fun onAttach() {}
    override fun onDetach() {}
    override fun onRelease() {}

    override fun getBannerView(): GiftPanelBannerView = lazyBannerView.value
}
