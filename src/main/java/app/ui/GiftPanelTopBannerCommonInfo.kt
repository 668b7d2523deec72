package app.ui

import android.view.View
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * 顶部 Banner Info
 */
data class GiftPanelTopBannerCommonInfo constructor(
	val currentTab: Int,
	val currentPanel: BaseGiftItem2<out LinkBase>?,
	val previousPanel: BaseGiftItem2<out LinkBase>?,
	val previousBannerView: View?,
	val gift: Gift?,
	val giftId: Long,
	val giftListResult: GiftListResult?,
	val giftBanner: GiftPanelBanner?,
	val giftPageBanner: GiftPanelBanner?,
	val dispatchSource: BannerOrigin,
	val parentLeaf: BaseLeaf?, // 这里需要判断宿主是否为礼物面板
	val room: Room?,
	val giftGalleryInfo: ImageFlagHolder?,
)
