/*
 * Shows challenge progress for the selected gift in a GiftChallengePanel. It does so only when the
 * gift is one of the challenge stage gifts and no lynx banner is to be shown for it. canShow uses
 * hasLynxBannerToShow with the progress status, the banner's lynx extra and the gift's lock flag
 * to pick between this panel and a lynx banner. show passes GiftManager's current progress to the
 * panel. refreshState subscribes to GiftChallengeBannerChannel for the lifecycle owner, through a
 * ChallengeBannerChannelObserver built with this banner.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.GiftChallengeBannerChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.ies.sdk.datachannel.DataChannel

class GiftChallengeBanner(
    view: View,
    val lifecycleOwner: LifecycleOwner,
    val dataChannel: DataChannel?
) : TopBanner {

    override val bannerType: BannerType9 = BannerType9.CHALLENGE
    val bannerLazy: Lazy<GiftChallengePanel> = lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<GiftChallengePanel>(2131172453)
    }

    override fun canShow(info: GiftPanelTopBannerInfo): Boolean {
        val listResult = info.giftListResult
        // Stays false when the list result, gifts info, challenge progress or stage data is null.
        var isPartOfChallenge = false

        val subInfo = listResult?.giftsInfo
        if (subInfo != null) {
            val challenge = subInfo.giftChallengeProgress
            if (challenge != null) {
                val pack = challenge.stageData
                if (pack != null) {
                    val giftIds = mutableListOf<Long?>()
                    for (stage in pack) {
                        giftIds.add(stage.giftId)
                    }
                    val targetGiftId = info.item?.getGiftId()
                    // Example: stage gift ids [10, 20] with a selected gift 20 gives true. Because
                    // the list holds nullable ids, a null targetGiftId matches a stage whose
                    // giftId is null.
                    isPartOfChallenge = giftIds.contains(targetGiftId)
                }
            }
        }

        // The gift banner only takes part when no lynx banner replaces it for this gift's progress
        val giftBanner = info.giftBanner
        // When the progress belongs to this gift, banner keeps giftBanner only if
        // hasLynxBannerToShow already passes. Otherwise it stays null, which makes the later check
        // fail. When the progress is for another gift, banner is giftBanner as is.
        var banner: GiftPanelBanner? = null
        val progressForGift = ChallengeProgressMapper.isProgressForGift(info.giftId, GiftManager.inst().getGiftChallengeProgress())
        if (progressForGift) {
            val bannerData = info.giftBanner
            val progress = GiftManager.inst().getGiftChallengeProgress()
            val gift = GiftManager.inst().findGiftById(info.giftId)
            val giftSubInfo = gift?.giftSubInfo
            val isLocked = giftSubInfo?.mLock == true
            val hasBanner = hasLynxBannerToShow(bannerData, progress, isLocked)
            if (hasBanner) {
                banner = giftBanner
            }
        } else {
            banner = giftBanner
        }

        // Non-members of the challenge return false here, whatever banner was computed above.
        if (isPartOfChallenge != true) {
            return false
        }

        val progress = GiftManager.inst().getGiftChallengeProgress()
        val gift = GiftManager.inst().findGiftById(info.giftId)
        val giftSubInfo = gift?.giftSubInfo
        val isLocked = giftSubInfo?.mLock == true
        // Example: status 2, non-empty lynx extra and an unlocked gift give true, so canShow
        // returns false and the lynx banner takes the slot instead.
        val hasRichBanner = hasLynxBannerToShow(banner, progress, isLocked)
        if (hasRichBanner) {
            return false
        }

        return true
    }

    override fun show(info: GiftPanelTopBannerInfo, callback: ResultCallbackB, bannerCallback: BannerCallback2): View {
        val progress = GiftManager.inst().getGiftChallengeProgress()
        val parent = info.parentLeaf
        val isSelectedTab = parent is GiftPanel && parent.isLeafEnabled
        val differentItem = info.compareItem != info.item
        // The panel reports only when the leaf is an enabled GiftPanel and the selected item has
        // changed.
        val shouldReport = isSelectedTab && differentItem
        getBannerView().updateProgress(info.giftId, progress, shouldReport)
        return getBannerView()
    }

    override fun getBannerView(): GiftChallengePanel {
        return bannerLazy.value
    }

    override fun isAlwaysVisible(): Boolean {
        return false
    }

    override fun isBlockingPanel(): Boolean {
        return false
    }

    override fun onDetach() {
    }

    override fun refreshState() {
        val channel = dataChannel
        if (channel != null) {
            val clazz = GiftChallengeBannerChannel::class.java
            channel.observeWithOwner(lifecycleOwner, clazz, ChallengeBannerChannelObserver(this))
        }
    }

    override fun release() {
    }

    companion object {
        /**
         * Returns false for a locked gift or null progress. Otherwise it returns true only for
         * status 1, 2 or 3 with a non-null banner whose bannerLynxExtra is non-empty. The !! is
         * reached only after hasLynxExtra is true, because && short-circuits.
         */
        fun hasLynxBannerToShow(
            banner: GiftPanelBanner?,
            progress: GiftChallengeProgress?,
            isLocked: Boolean
        ): Boolean {
            if (isLocked) {
                return false
            }
            if (progress == null) {
                return false
            }
            val status = progress.status
            val isValidStatus = status == 1 || status == 2 || status == 3
            val hasBanner = banner != null
            val lynxExtra = banner?.bannerLynxExtra
            val hasLynxExtra = lynxExtra != null
            val canShow = isValidStatus && hasBanner && hasLynxExtra && lynxExtra!!.length > 0
            return canShow
        }
    }
}
