package app.ui

import app.listeners.TooltipListener
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS259S0000000_25

// -- Tooltip display --
fun showToolTip(
    owner: CoinBottomTabPresenter,
) {
    TraceLogger.begin("CoinTabLogic@62ed.showToolTip$1")
    val coinApi = CoinServiceDelegate
    if (coinApi.isCoinVisible() && !owner.lottieIconAdded) {
        val existingPopup = owner.bubblePopup
        if (existingPopup == null || !existingPopup.isShowing) {
            coinApi.setCoinEnabled(true)

            val builder = TooltipBuilder2(owner.tabView.context)
            val anchor = owner.tabView
            builder.params.apply {
                this.anchorView = anchor
                this.position = PopupPosition4.TOP
            }
            builder.text = anchor.context.getString(R.string.jap)
            builder.params.duration = coinApi.getCoinDurationSeconds() * 1000L
            builder.params.keepShowing = false
            builder.setDismissListener(true, TooltipListener(owner, 97))
            builder.setAnchorStyle(AFwS259S0000000_25.`get$arr$`(479))

            val popup = builder.build()

            val tracker = LiveTracker2
            tracker.attachPopup(popup, "pro_guide_rewards")

            popup.show()

            // Touch point show event
            val pairs = mutableMapOf<String, String?>(
                "touch_point_id" to "9999",
                "touch_point_name" to "remind_bubble",
            )
            val taskImpl = IncentiveManagerHolder
            val regionProvider = taskImpl.activityProvider(0) as RegionProvider?
            pairs["region"] = regionProvider?.getRegion()
            pairs["cold_start_cnt"] = ColdBootStats.coldStartCount.toString()
            pairs["is_login"] = if (TouchPointUtil.isLoggedInVisibleOrActiveState()) "1" else "0"
            taskImpl.tapHandler()?.route("touch_point_show", pairs)

            owner.lottieIconAdded = true

            pluggableSpi(ILiveOuterService::class.java)
                ?.bootStateListener()?.getConfigHolder()?.update()
            coinApi.refreshCoin()
        }
    }
    TraceLogger.end("CoinTabLogic@62ed.showToolTip$1")
}
