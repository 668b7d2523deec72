/*
 * Banner driven by the selected gift's diamond count and lock state. DiamondRule.matches decides
 * visibility, and createView passes the same count to the diamond view.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.model.Gift

class HammerBanner(view: View) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.HAMMER
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<DiamondBannerView> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.diamond_banner) }

  /**
   * When the item is null or its model is not a Gift, the count falls back to 0. The locked flag
   * is false for a null item, since null == true is false.
   */
  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean =
      DiamondRule.matches(
          (info.item?.model as? Gift)?.diamondCount ?: 0,
          info.item?.isLocked() == true)

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View {
    // Uses the same fallback of 0 as shouldShow, so both see the same count.
    lazyBannerView.value.setData((info.item?.model as? Gift)?.diamondCount ?: 0)
    return lazyBannerView.value
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): DiamondBannerView = lazyBannerView.value
}
