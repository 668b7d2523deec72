/*
 * A lynx top banner that shows only while the current user's enigma mask is on, the live has
 * started and the interact service is connected. A passing canShow writes true into
 * AppSettingsHolder3.bannerSetting. refreshState copies that setting into suppressed, so once the
 * setting is true, canShow fails after the next refreshState. show builds the schema URL with
 * match and enigma parameters, subscribes the click logger once and hands loading to
 * BannerHelper3.buildLynxView.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEnigmaMatchBannerSchemaSetting
import com.bytedance.android.livesdk.userservice.UserService

class EnigmaMatchBanner(context: Context, view: View) : TopBanner {

    override val bannerType: BannerType9 = BannerType9.ENIGMA_MATCH
    /**
     * The lookup runs on first access with no synchronization, so the value must be read from a
     * single thread.
     */
    val bannerLazy: Lazy<BlastBannerView> = lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<BlastBannerView>(2131168078)
    }
    val eventLogger = BannerClickEventObserver(context, 2)
    /**
     * Prevents subscribing eventLogger twice. show sets it, and onDetach clears it so the next
     * show subscribes again.
     */
    var clickListenerRegistered = false
    /**
     * False until refreshState has run. Once true, canShow fails whatever the other conditions
     * are.
     */
    var suppressed = false

    override fun canShow(info: GiftPanelTopBannerInfo): Boolean {
        // A missing enigmaInfo counts as mask off.
        val isEnigma = UserService.getInstance().user().getCurrentUser().enigmaInfo?.isEnigmaMaskOn == true
        val isMatching = GiftPollStore.isLiveStarted()
        val isConnected = GiftPollStore.interactService.isConnected()
        val shouldShow = isEnigma && isMatching && isConnected && !suppressed
        if (shouldShow) {
            AppSettingsHolder3.bannerSetting.set(true)
        }
        return shouldShow
    }

    override fun show(info: GiftPanelTopBannerInfo, callback: ResultCallbackB, bannerCallback: BannerCallback2): View? {
        val schema = LiveGiftEnigmaMatchBannerSchemaSetting.getValue()
        val builder = EventBuilder7(schema)
        builder.addValue(GiftPollStore.getChannelId(), "channel_id")
        builder.addValue(GiftPollStore.getPkId(), "pk_id")
        builder.addStringParam("sub_match_type", GiftPollStore.getSubMatchType())
        builder.addIntParam(1, "is_enigma")
        val service = GiftPollStore.interactService
        builder.addValue(service.getEnigmaCount(), "enigma_count")
        builder.addValue(service.getEnigmaTotalPoints(), "enigma_total_points")
        builder.addValue(info.giftId, "gift_id")
        val url = builder.build()
        url.toString()
        val registered = clickListenerRegistered
        if (!registered) {
            // Subscription happens before the lynx-disabled check, so it stays in place even when
            // buildLynxView returns null, until onDetach.
            EventBus17.subscribe("ENIGMA_MATCH_GIFT_BANNER_CLICK", eventLogger)
            clickListenerRegistered = true
        }
        val bannerView = bannerLazy.value
        // Returns null when lynx rendering is disabled for the panel, so the caller gets no view.
        val result = BannerHelper3.buildLynxView(bannerView, info, url, callback)
        return result
    }

    override fun isAlwaysVisible(): Boolean {
        return false
    }

    override fun isBlockingPanel(): Boolean {
        return false
    }

    override fun getBannerView(): BlockableView {
        return bannerLazy.value
    }

    override fun onDetach() {
        EventBus17.unsubscribe("ENIGMA_MATCH_GIFT_BANNER_CLICK", eventLogger)
        clickListenerRegistered = false
    }

    override fun refreshState() {
        suppressed = AppSettingsHolder3.bannerSetting.get()
    }

    override fun release() {
    }
}
