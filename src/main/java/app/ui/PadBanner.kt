/*
 * Banner gated on the pad gift panel switch and on a boolean flag read from an optional data
 * channel. When shown, createView returns the marquee layout without binding anything.
 */
package app.ui

import android.view.View
import com.bytedance.ies.sdk.datachannel.DataChannel

class PadBanner(
    view: View,
    private val channel: DataChannel?
) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.PAD
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<MarqueeTextLinearLayout> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.pad_banner) }

  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean {
    // A null channel or a missing flag value defaults to true, which hides the banner. Only an
    // explicit false, with PadGiftPanelUtils enabled, shows it.
    val isPad = channel?.get(FlagTrueStateC::class.java) as Boolean? ?: true
    return PadGiftPanelUtils.isPadGiftPanelEnabled() && !isPad
  }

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
