/*
 * Banner for backpack entries wrapped in GiftItemWrapper. shouldShow accepts only that wrapper
 * type, and createView binds the parent's banner display text into the first-recharge view before
 * returning it.
 */
package app.ui

import android.view.View

class FirstRechargeBackpackBanner(private val view: View) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.FIRST_RECHARGE_BACKPACK
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<FirstRechargeView> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.first_recharge_view) }

  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean = info.item is GiftItemWrapper

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View {
    // Unchecked cast: calling createView when shouldShow would return false, including for a null
    // item, throws here.
    val wrapper = info.item as GiftItemWrapper
    // A missing parent banner passes null text to bindBanner.
    lazyBannerView.value.bindBanner(wrapper.parent.banner?.displayText)
    return lazyBannerView.value
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): FirstRechargeView = lazyBannerView.value
}
