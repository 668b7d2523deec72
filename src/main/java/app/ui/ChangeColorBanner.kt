/*
 * Decides whether the gift panel's top color-picker banner applies to the selected item and, if it
 * does, fills a GiftColorPicker with that item's colors. canShow must run before show, because
 * canShow stores the mapper's color list and Long in colorPair and show hands them to the picker
 * with the gift id.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.ss.android.ugc.tiktok.lite.R

class ChangeColorBanner(private val bannerView: View) : TopBanner {
	private val bannerType = BannerType.CHANGE_COLOR
	/**
	 * Starts empty with 0 and is replaced whenever canShow reaches the mapper.
	 */
	var colorPair: Pair<List<GiftColorInfo>, Long> = Pair(listOf(), 0L)
	private val picker by lazy(LazyThreadSafetyMode.NONE) {
		ViewUtils2.calmView<GiftColorPicker>(bannerView, R.id.live_gift_panel_color_picker)
	}

	/**
	 * 是否可以展示
	 */
	override fun canShow(bannerInfo: GiftPanelTopBannerCommonInfo): Boolean {
		//是否已经配置换色礼物,视频直播场景下不展示
		val configGift = (bannerInfo.gift?.isColorGift() ?: false) && bannerInfo.gift?.giftPanelBanner != null && bannerInfo.room?.streamType == LiveMode.VIDEO
		// Hidden when the gift is a color gift with its own panel banner in a video-stream room;
		// otherwise the mapper decides.
		return if (configGift) {
			return false
		} else {
			colorPair = BannerColorMapper.colorsFor(bannerInfo.currentPanel)
			// Needs at least two colors, so a single color yields false.
			return colorPair.first.size > 1
		}
	}

	/**
	 * 展示位显示 Banner
	 */
	override fun show(
		bannerInfo: GiftPanelTopBannerCommonInfo,
		resultCallback: ResultCallbackB,
		callback: BannerCallback,
	): View? {
		picker.setColors(colorPair.first, colorPair.second, bannerInfo.giftId)
		picker.onDefaultColorIndex = { _: Int ->
		}
		return picker
	}

	override fun onAttach() {

	}

	override fun onDetach() {

	}

	/**
	 * 当前显示的banner是否为阻切类型banner
	 */
	override fun isSticky() = false

	/**
	 * 当在展示本banner时，如需切换到其他banner，是否允许切换
	 */
	override fun isHideable() = false

	override fun getBannerView(): IBannerView = picker

	override fun onHide() {
	}

	override fun getBannerType(): BannerType {
		return bannerType
	}

}
