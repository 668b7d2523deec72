/*
 * Decides eligibility from the selected gift's lock info and the current user-level info. When
 * shown, the banner view is put into its empty state and given a click that opens the user level
 * page. The check fetches IUserLevelService through ServiceLocator26, while the click fetches it
 * through CoreKit1.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftLockInfo

/**
 * Shown for gifts with lock type 8 while the user level status is 2.
 */
class GameplayOptOutBanner(
    private val context: Context,
    view: View
) : TopBanner {

  override val bannerType: BannerType9 = BannerType9.GAMEPLAY_OPT_OUT
  override val isDismissible: Boolean = false
  override val isPersistent: Boolean = false

  private val lazyBannerView: Lazy<GiftBannerView2> =
      lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.gift_banner_view) }

  override fun shouldShow(info: GiftPanelTopBannerInfo): Boolean {
    // A null item, or a model that is not a Gift, gives null here, and the banner is hidden.
    val gift = info.item?.model as? Gift
    val giftSubInfo: GiftLockInfo? = gift?.giftSubInfo
    if (giftSubInfo == null || giftSubInfo.mLockType != 8) return false
    val userLevelInfo =
        ServiceLocator26.resolve(IUserLevelService::class.java).getUserLevelInfo()
    // Missing level info counts as not eligible rather than failing.
    return userLevelInfo != null && userLevelInfo.levelStatus == 2
  }

  override fun createView(
      info: GiftPanelTopBannerInfo,
      resultCallback: ResultCallbackB,
      bannerCallback: BannerCallback2): View {
    lazyBannerView.value.showEmptyState()
    // The lambda captures this call's info and the context given at construction, and passes
    // "gift" as the source.
    lazyBannerView.value.setBannerClickListener {
      CoreKit1.getService(IUserLevelService::class.java)
          .launchUserLevelPage(context, info, "gift")
    }
    return lazyBannerView.value
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onRelease() {}

  override fun getBannerView(): GiftBannerView2 = lazyBannerView.value
}
