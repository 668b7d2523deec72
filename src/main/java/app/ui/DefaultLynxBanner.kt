/*
 * Non-persistent banner shown when the shared repository's lynxUrl passes hasText. createView
 * gives the lazily found view, the info, that URL and the result callback to
 * BannerHelper3.bindBanner and returns whatever that call produces.
 */
package app.ui

import android.view.View

class DefaultLynxBanner(view: View) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.DEFAULT_LYNX
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<BlastBannerView> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.blast_banner) }

  /**
   * The URL is read again in createView, so a change between the two calls binds the newer value.
   */
  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean =
      GiftRepositoryHolder.repository.lynxUrl.hasText()

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View {
    return BannerHelper3.bindBanner(
        lazyBannerView.value, info, GiftRepositoryHolder.repository.lynxUrl, resultCallback)
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): BlastBannerView = lazyBannerView.value
}
