/*
 * Shows a banner only while LinkMicUtils2 reports the live as started and the selected item's id
 * equals the current link-mic round id. createView calls loadBanner on the lazily found view on
 * every call and then returns it.
 */
package app.ui

import android.view.View

class MatchOnlyBanner(view: View) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.MATCH_ONLY
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<GiftPanelBannerView> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.match_only_banner_view) }

  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean {
    // Checked first, so the round id is not read before the live has started.
    if (!LinkMicUtils2.isLiveStarted()) return false
    val item = info.item
    // A null item hides the banner. For example, round id 7 with item id 7 shows it, and item id 8
    // does not.
    return item != null && LinkMicUtils2.getLinkMicRoundId() == item.id
  }

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View {
    val bannerView = lazyBannerView.value
    bannerView.loadBanner()
    return bannerView
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): GiftPanelBannerView = lazyBannerView.value
}
