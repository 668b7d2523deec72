/*
 * Banner offered only when the current tab is 16. It can still withhold its view at creation time
 * when a gift is selected.
 */
package app.ui

import android.view.View

class MatchItemBackpackBanner(view: View) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.MATCH_ITEM_BACKPACK
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<EndTextLinearLayout> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.item_backpack_banner) }

  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean =
      info.currentTab == 16

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View? {
    // Any positive gift id returns null, so the caller gets no view. For example, giftId 5 yields
    // null, while 0 or a negative id returns the banner.
    if (info.giftId > 0L) return null
    return lazyBannerView.value
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): EndTextLinearLayout = lazyBannerView.value
}
