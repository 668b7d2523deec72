/*
 * Decides whether a search-coin tooltip anchored to a feed view may appear, then builds it and
 * hands it to the popup system. canShow checks a protection rule, any showing push, the feed panel
 * state from BubbleManager and the coin helper's switches and show record. show calls buildPopup,
 * which picks a guide tooltip or a banner tooltip depending on the experiment flag. When the popup
 * monitor is off, the popup is registered and shown directly; otherwise it goes to LiveTracker as
 * a tracked request, with a dismiss callback bound to the state machine. Companion helpers read
 * the campaign from the coin helper's touch point and report module-show events.
 */
package app.ui

import android.graphics.Color
import android.view.View
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@PopupTaskName("global_search_tips_pop")
open class BaseBubble(@JvmField val view: View, @JvmField val activity: HostActivity) :
    BasePopup() {

    final override fun createParams(): PopupRequest = PopupRequest(activity, activity, null)

    final override val priority: Int = 390

    /**
     * Any exception from the protection check counts as a refusal. The final check passes only
     * when all of these hold: the experiment and switch are on, a task is available, the record's
     * day differs from today's yyyy-MM-dd string in the default locale, fewer than two shows are
     * recorded, and new-user protection is off. For example, todayCount 1 passes and 2 fails.
     */
    override fun canShow(): Boolean {
        try {
            if (!SearchTaskBubbleProtection(
                    FeedSearchTaskBubbleTooltip(view),
                    activity
                ).shouldShow()
            ) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        if (AlveVexServiceProxy.hasShowingPush(false)) {
            return false
        }
        if (!BubbleManager.isFeedPanelIdle(activity)) {
            return false
        }
        val helper = SearchCoinHelper.instance
        return SearchCoinExperiment.isEnabled() && helper.isTaskAvailable()
                && helper.enableSwitch
                && helper.getShowRecord().today != SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(Date())
                && helper.getShowRecord().todayCount < 2
                && !helper.getShowRecord().protectNewUser
    }

    /**
     * Nothing happens if the freshly built popup already reports isShowing. With monitoring on,
     * showing is left to LiveTracker, which gets a non-blocking request with a 5000 ms timeout and
     * a new-page jump type.
     */
    final override fun show(request: PopupRequest, stateMachine: PopupStateMachine) {
        val realPopup = buildPopup(stateMachine)
        if (realPopup.isShowing.not()) {
            if (!PopupShowMonitor.isEnabled()) {
                LiveTracker.registerPopup(realPopup, "search_coin")
                realPopup.show()
                return
            }
            LiveTracker.trackRequest(
                TrackedRequestParams(
                    "search_coin",
                    scene = MallScene.SEARCH,
                    blocking = false,
                    timeout = 5000L,
                    jumpType = PopupJumpType.JUMP_NEW_PAGE,
                    popup = realPopup
                ),
                SearchBubbleDismissCallback(stateMachine)
            )
        }
    }

    /**
     * Builds a bottom-positioned tooltip with the configured banner icon URL, which may be null,
     * and a 5000 ms duration. Its offsets are 8 dp right and 12 dp up, converted to pixels and
     * rounded. A click dismisses through the state machine.
     */
    fun buildBannerPopup(stateMachine: PopupStateMachine): Popup {
        val iconUrl = CoinTaskConfigProvider.getConfig()?.coinBannerIcon
        var bannerPopup: Popup? = null
        val builder = TooltipBuilder(activity)
        builder.iconProvider = { iconUrl }
        builder.textRes(R.string.a4r)
        val params = builder.params
        params.anchorView = view
        params.position = PopupPosition.BOTTOM
        params.duration = 5000L
        builder.params.offsetX = RoundUtils.round(DpUtils.toPx(8))
        builder.circleColor(
            ThemeAttrResolver.resolveColor(R.attr.tt, activity) ?: Color.BLACK
        )
        builder.params.offsetY = -RoundUtils.round(DpUtils.toPx(12))
        builder.setClickTracking("search_coin", MallScene.SEARCH) {
            stateMachine.dismiss()
        }
        builder.setShowTracking("search_coin", true) {
            bannerPopup?.dismiss()
        }
        val realPopup = builder.build()
        // Assigned after build because the show-tracking callback captures this variable; this way
        // the callback dismisses the built popup instead of seeing null.
        bannerPopup = realPopup
        return realPopup
    }

    /**
     * With the experiment on, builds an icon-less tooltip whose show-tracking callback clicks the
     * anchor view. It notifies the host's bubble helper and gets a listener with a guide-show
     * action. Otherwise it uses the banner popup with a banner-show action. In both paths the
     * circle color falls back to black when the theme attribute doesn't resolve.
     */
    open fun buildPopup(stateMachine: PopupStateMachine): Popup {
        if (SearchCoinExperiment.isEnabled()) {
            val builder = TooltipBuilder(activity)
            builder.iconProvider = { null }
            builder.textRes(R.string.a4r)
            val params = builder.params
            params.anchorView = view
            params.position = PopupPosition.BOTTOM
            params.duration = 5000L
            builder.circleColor(
                ThemeAttrResolver.resolveColor(R.attr.yr, activity) ?: Color.BLACK
            )
            builder.params.offsetX = RoundUtils.round(DpUtils.toPx(8))
            val scene = MallScene.SEARCH
            builder.setClickTracking("search_coin", scene) {
                stateMachine.dismiss()
            }
            builder.setShowTracking("search_coin", true) {
                view.performClick()
            }
            AHAndroidLogicProvider.getHost().getSearchService().getBubbleHelper().notifyBubbleShow(null)
            builder.params.offsetY = -RoundUtils.round(DpUtils.toPx(12))
            val realPopup = builder.build()
            realPopup.addListener(BubbleShowListener("search_coin", scene, CoinGuideShowAction(this)))
            return realPopup
        }
        val realPopup = buildBannerPopup(stateMachine)
        realPopup.addListener(
            BubbleShowListener("search_coin", MallScene.SEARCH, CoinBannerShowAction(this))
        )
        return realPopup
    }

    companion object {
        @JvmStatic
        fun getCampaignName(): String {
            // Returns an empty string when there is no touch point, no extra map or no campaign
            // entry.
            val touchPoint = SearchCoinHelper.instance.getTouchPoint()
            return (CollectionUtils.getValue("campaign", touchPoint?.extra) as String?).orEmpty()
        }

        @JvmStatic
        fun reportModuleShow(moduleName: String) {
            val builder = ParamsBuilder()
            // The region is lowercased with the default locale before it is sent.
            builder.putSanitized("region", RegionProvider.getRegion().lowercase(Locale.getDefault()))
            builder.putSanitized("campaign", getCampaignName())
            builder.putSanitized("gameplay", "activation")
            builder.putSanitized("position", "feed")
            builder.putSanitized("module_form", "bubble")
            builder.putSanitized("module_name", moduleName)
            EventTracker.trackEventAll("incentive_module_show", builder.params)
        }
    }
}
