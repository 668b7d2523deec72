/*
 * Always-eligible, persistent, non-dismissible banner that hands back a marquee layout found
 * inside the given view. The layout is looked up once, on first use, and the same instance is
 * returned by both createView and getBannerView.
 */
package app.ui

import android.view.View

class DefaultBanner(view: View) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.DEFAULT
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = true

  /**
   * NONE mode does no locking, so the first access must come from a single thread.
   */
  private val lazyBannerView: Lazy<MarqueeTextLinearLayout> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.default_banner_layout) }

  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean = true

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View = lazyBannerView.value

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): MarqueeTextLinearLayout =
      lazyBannerView.value
}
