/*
 * Shows the local-currency gift banner as a Lynx page when the selected panel item is the gift in
 * LocalCurrencyGiftHelper's current info and that info carries a Lynx URL; show builds the view
 * through BannerHelper3.attach.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class LocalCurrencyBanner(rootView: View?) : TopBanner {
	private val bannerType = BannerType.LOCAL_CURRENCY_GIFT
	private val blastView = lazy(LazyThreadSafetyMode.NONE) { rootView!!.findViewById<BlastBannerView>(R.id.live_gift_panel_local_currency_bag) }

	override fun canShow(bannerInfo: GiftPanelTopBannerCommonInfo): Boolean {
		val segment = LocalCurrencyGiftHelper.currentInfo() ?: return false
		val switchTabGiftId = bannerInfo.currentPanel?.getGiftId()
		return segment.giftId == switchTabGiftId && hasText(segment.banner?.bannerLynxUrl)
	}

	override fun show(
		bannerInfo: GiftPanelTopBannerCommonInfo,
		resultCallback: ResultCallbackB,
		callback: BannerCallback,
	): View? {
		// The info is read again here rather than kept from canShow, and a missing URL becomes an
		// empty string.
		val linked = LocalCurrencyGiftHelper.currentInfo()?.banner?.bannerLynxUrl ?: ""
		return BannerHelper3.attach(bannerView, bannerInfo, linked, resultCallback)
	}

	override fun onAttach() {

	}

	override fun onDetach() {

	}

	override fun isSticky() = false
	override fun isHideable() = false
	override fun getBannerView(): BlastBannerView {
		return blastView.value
	}

	override fun onHide() {

	}

	override fun getBannerType(): BannerType {
		return bannerType
	}
}
