package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30
import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

class FirstRechargeCountdown(
    primaryAction: AwS557S0100000_30,
    secondaryAction: AwS557S0100000_30
) {
    var expired = false
    var rootView: View? = null
    val primaryAction: Function0<Unit> = primaryAction
    val secondaryAction: Function0<Unit> = secondaryAction
    val campaign: GetFirstRechargeInfoV2Resp.FirstRechargeCampaignV2? = campaignSetting.value?.getCampaign()
    val countdownHelper: DisposableBag = DisposableBag()

    var containerLayout: FrameLayout? = null
    var titleView: BadgeView7? = null
    var countdownView: BadgeView7? = null
    var countdownTimer: CountdownTimer? = null

    companion object {
        @JvmField
        val campaignSetting: LazyValue<AnalyticsConfig> = LazyKt2.lazy(AFwS211S0000000_30.`get$arr$`(514))

        @JvmStatic
        fun formatCountdown(remainingSeconds: Long): String {
            val hours = remainingSeconds / 3600L
            val minutes = remainingSeconds % 3600L / 60L
            val seconds = remainingSeconds % 60L
            return ViewUtils5.formatString("%02d:%02d:%02d", arrayOf(hours, minutes, seconds))
        }
    }

    fun bindRechargeView(rechargeType: Int) {
        if (!RoomModeChecker.isInRoomMode()) {
            containerLayout?.let { ViewHider.hide(it) }
            return
        }

        if (RoomModeChecker.isInRoomMode()) {
            val layout = rootView?.findViewById<FrameLayout>(R.id.i49)
            containerLayout = layout
            val itemView: View?
            if (layout != null && layout.childCount > 0) {
                itemView = containerLayout?.getChildAt(0)
            } else {
                val inflater = ViewUtils5.inflater(rootView?.context)
                itemView = ViewUtils5.inflate(inflater, R.layout.gks, containerLayout, false)
                containerLayout?.addView(itemView, -1, -2)
            }
            titleView = itemView?.findViewById<BadgeView7>(R.id.i94)
            countdownView = itemView?.findViewById<BadgeView7>(R.id.i93)
            updateCountdown(rechargeType, false)
        }
    }

    fun updateCountdown(rechargeType: Int, refreshTimer: Boolean) {
        updateFrozenCoins(rechargeType, refreshTimer)

        if (refreshTimer) {
            countdownView?.let { ViewHider.hide(it) }
            return
        }

        val elapsed = ElapsedTime()
        elapsed.element = (campaign?.expireTime ?: 0L) - currentTimeMillis() / 1000
        if (elapsed.element < 0) {
            countdownView?.let { ViewHider.hide(it) }
        }

        countdownView?.let { ViewHider.show(it) }

        val remainingDays = elapsed.element.floorDiv(86400L)

        // Less than a day left: show a ticking hh:mm:ss countdown instead of a day count.
        if (remainingDays < 1L) {
            countdownView?.setText(
                ViewUtils5.formatString(
                    DisplayUtils3.getStringResource(R.string.vbg),
                    arrayOf(formatCountdown(elapsed.element))
                )
            )
            val timer = CountdownTimer(elapsed.element * 1000L, 1000L, CountdownListener7(elapsed, this, rechargeType))
            timer.start()
            countdownTimer = timer
        } else {
            countdownView?.setText(
                ViewUtils5.formatString(
                    DisplayUtils3.getQuantityString2(R.plurals.uh, remainingDays.toInt()),
                    arrayOf(remainingDays)
                )
            )
        }
    }

    fun updateFrozenCoins(rechargeType: Int, expired: Boolean) {
        val campaignV2 = campaign
        if (campaignV2 == null) {
            titleView?.let { ViewHider.hide(it) }
            return
        }

        if (expired) {
            titleView?.setText(DisplayUtils3.getStringResource(R.string.nxj))
            return
        }

        titleView?.let { ViewHider.show(it) }

        val level = RoomModeChecker.resolveLevel(rechargeType)
        if (level == 0) {
            titleView?.let { view ->
                val min = campaignV2.minimumNumberOfCoinsToUnlockFrozenCoins
                view.setText(
                    ViewUtils5.formatString(
                        DisplayUtils3.getQuantityString2(R.plurals.uj, min),
                        arrayOf(min)
                    )
                )
            }
        } else {
            titleView?.let { view ->
                val large = campaignV2.frozenCoinsForLargePackages
                val remaining = campaignV2.remainingFrozenCoins
                view.setText(
                    ViewUtils5.formatString(
                        DisplayUtils3.getQuantityString2(R.plurals.ui, large),
                        arrayOf(level, remaining)
                    )
                )
            }
        }
    }

}
