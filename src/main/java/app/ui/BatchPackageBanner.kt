/*
 * Supplies the batch-package top banner as one lazily built BatchBannerView. createView fills that
 * view from the current tab's gift and returns it. On the first show after a different banner,
 * createView also passes true to the channel call. hideBanner passes false to that same channel
 * call. canBind and isEnabled always accept, and isSticky is always false.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.BatchBannerVisibilityChannel
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.ies.sdk.datachannel.DataChannel

class BatchPackageBanner(view: View, private val channel: DataChannel?) : TopBanner {
    override val bannerType: BannerType9 = BannerType9.BATCH_PACKAGE

    /**
     * Built on first access through bannerView or createView, using the constructor view's
     * context; NONE mode adds no locking, so access is expected from one thread.
     */
    private val bannerViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        BatchBannerView(view.context)
    }

    override val isEnabled = true

    override val isSticky: Boolean
        get() = false

    override val bannerView: Toggleable3
        get() = bannerViewLazy.value

    override fun canBind(topBannerInfo: GiftPanelTopBannerInfo): Boolean {
        return true
    }

    override fun createView(topBannerInfo: GiftPanelTopBannerInfo, onSendGift: ResultCallbackB,
        please: BannerCallback2): View {
        val item = topBannerInfo.currentTab

        // When there is no tab or its data is not a Gift, nothing is bound or reported, and the
        // view is still returned.
        if (item != null && item.data is Gift) {
            val gift = item.data as Gift
            // imageOverride wins over image, and binding is skipped when both are null.
            val image = item.imageOverride ?: item.image
            if (image != null) {
                bannerViewLazy.value.bindGift(
                    item.giftId,
                    image,
                    gift.diamondCount,
                    gift.name,
                    gift.batchGiftInfo?.availableCounts ?: emptyList()
                )
            }
            // Falls back to an empty reason when the callback is not a BannerExtra.
            val reason = (please as? BannerExtra)?.triggerReason ?: ""
            // Only runs when the previously shown banner is not this same view, so rebuilding a
            // banner already on screen does not repeat the channel call or the report.
            if (topBannerInfo.previousBanner != bannerViewLazy.value) {
                channel?.nU(BatchBannerVisibilityChannel::class.java, true)
                bannerViewLazy.value.setTriggerReason(reason)
                Analytics3.reportBannerClick(item.giftId, reason)
            }
        }
        return bannerViewLazy.value as View
    }

    override fun hideBanner() {
        // A null channel makes this a no-op.
        channel?.nU(BatchBannerVisibilityChannel::class.java, false)
    }

    override fun onAttached() {}

    override fun onDetached() {}
}
