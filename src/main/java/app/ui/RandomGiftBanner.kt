/*
 * Shows the random-effect gift banner for panel items whose gift, looked up by id in GiftManager,
 * has randomEffectInfo. canShow stores that info and show reads the stored value, so canShow must
 * run first for the same item.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.GiftRandomEffectInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class RandomGiftBanner(
	private val context: Context,
	rootView: View,
	private val dataChannel: DataChannel?,
) : TopBanner {
	private val bannerType = BannerType.RANDOM
	private var randomEffectInfo: GiftRandomEffectInfo? = null
	private val randomView = lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById<RandomGiftBannerView>(R.id.live_gift_panel_pachinko_bag) }

	override fun canShow(bannerInfo: GiftPanelTopBannerCommonInfo): Boolean {
		randomEffectInfo =
			bannerInfo.currentPanel?.getGiftId()?.let { GiftManager.inst().findGiftById(it) }?.randomEffectInfo
		return randomEffectInfo != null
	}

	override fun show(
		bannerInfo: GiftPanelTopBannerCommonInfo,
		resultCallback: ResultCallbackB,
		callback: BannerCallback,
	): View? {
		// Data and the click listener are set only when the banner has non-blank display text; the
		// view is returned either way.
		randomEffectInfo?.randomGiftPanelBanner?.let { banner ->
			if (!banner.displayText.isNullOrBlank()) {
				bannerView.setData(banner)
				val giftId: Long = bannerInfo.giftId
				bannerView.setBannerClickListener(GiftCountdownCallback(giftId, this, banner, 3))
				bannerInfo.parentLeaf.let {
					// Tracked only when the host is a locked GiftPanel and the current panel item
					// is not equal to the previous one, so showing again for the same item records
					// nothing.
					if (it is GiftPanel && it.isPanelLocked && bannerInfo.previousPanel != bannerInfo.currentPanel) {
						TravelGiftTracker.track(giftId);
					}
				}
			}
		}
		return bannerView
	}

	override fun onAttach() {

	}

	override fun onDetach() {

	}

	override fun isSticky() = false
	override fun isHideable() = false
	override fun getBannerView(): RandomGiftBannerView {
		return randomView.value
	}

	override fun onHide() {}

	override fun getBannerType(): BannerType {
		return bannerType
	}
}
