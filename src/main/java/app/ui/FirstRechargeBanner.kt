/*
 * Shows the first-recharge gift banner when the selected gift is the one RechargeService names as
 * the first-recharge gift. canShow checks the panel's current item, while show re-checks against
 * bannerInfo.giftId and the campaign state, reports exposure, and subscribes to view-model events
 * so FirstRechargeObserver can react through resultCallback.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFirstRechargeLynxBanner
import com.bytedance.android.livesdk.model.Gift
import com.ss.android.ugc.tiktok.lite.R

class FirstRechargeBanner(
	rootView: View?,
	private val lifecycleOwner: LifecycleOwner?,
	private val viewModel: GiftPanelLeafViewModel?,
) : TopBanner {
	private val bannerType = BannerType.FIRST_RECHARGE_GIFT
	/**
	 * rootView must be non-null by the first getBannerView call or the !! throws; the lookup then
	 * runs once.
	 */
	private val rechargeView = lazy(LazyThreadSafetyMode.NONE) { rootView!!.findViewById<FirstRechargeView>(R.id.live_gift_panel_first_recharge_bag) }

	override fun canShow(bannerInfo: GiftPanelTopBannerCommonInfo): Boolean {
		val currentTab = bannerInfo.currentPanel?.content
		return if (currentTab  is Gift) {
			val giftItem = currentTab as? Gift
			val firstChargedGiftId = RechargeService.get().firstRechargeGiftId()
			// With the Lynx banner setting on, an active campaign is also required; with it off, a
			// matching id alone is enough.
			return firstChargedGiftId == giftItem?.id && (if (LiveFirstRechargeLynxBanner.enabled()) RechargeService.get().isCampaignActive() else true)
		} else {
			false
		}
	}

	override fun show(
		bannerInfo: GiftPanelTopBannerCommonInfo,
		resultCallback: ResultCallbackB,
		callback: BannerCallback,
	): View? {
		// Nothing is shown while a campaign is active (unless the Lynx banner setting is on) or
		// when the selected gift id differs from the first-recharge gift id.
		if ((!LiveFirstRechargeLynxBanner.enabled() && RechargeService.get().isCampaignActive()) || (RechargeService.get().firstRechargeGiftId() != bannerInfo.giftId)) {
			return null
		} else {
			bannerView.reportShow()
			// The extra "show" action is reported only when the host leaf is a locked GiftPanel.
			bannerInfo.parentLeaf.let {
				if (it is GiftPanel && it.isPanelLocked) {
					bannerView.reportAction(bannerInfo.giftId, "show")
				}
			}
			// An observer is registered only when both viewModel and lifecycleOwner exist, and it
			// is bound to lifecycleOwner.
			viewModel?.let {
				lifecycleOwner?.run {
					viewModel.events.observe(this, FirstRechargeObserver(this@FirstRechargeBanner, resultCallback, bannerInfo))
				}
			}
			return bannerView
		}
	}

	override fun onAttach() {

	}

	override fun onDetach() {

	}

	override fun isSticky() = false
	override fun isHideable() = false
	override fun getBannerView(): FirstRechargeView {
		return rechargeView.value
	}

	override fun onHide() {

	}

	override fun getBannerType(): BannerType {
		return bannerType
	}
}
