/*
 * Handles gift status events by branching on the concrete GiftStatus subtype and acting on the
 * GiftBarAnchorHolder host. Two branches re-show the gift banner through host.showGiftBanner using
 * the panel model's banner, one builds and dispatches a JSON event from the user level config, and
 * two act only when a particular banner is both the active one and visible.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import org.json.JSONObject

/**
 * Consumer invoked when the leaf receives a [GiftStatus]. Dispatches on status type and either
 * refreshes the banner for the selected gift, reports the blast banner state, schedules auto-hide
 * of the timer banner, or updates the challenge banner.
 */
class BannerEventHandler(
    val host: GiftBarAnchorHolder,
) : LeafConsumer {

    override fun accept(event: Any?) {
        // The cast fails for null or any non-GiftStatus event; a GiftStatus subtype with no branch
        // here is ignored.
        when (val status = event as GiftStatus) {
            is GiftItemOnlyStatus -> {
                // Uptime is monotonic, so the logged duration of showGiftBanner is not skewed by
                // wall-clock changes.
                val startTime = SystemClock.uptimeMillis()
                host.showGiftBanner(
                    item = status.item,
                    giftBanner = host.panelModel?.banner?.value as GiftPanelBanner?,
                    allowHiddenShow = false
                )
                GiftLogger.logDuration(SystemClock.uptimeMillis() - startTime, "v1")
            }

            is GiftSendSpecial -> {
                // The level config is read once per event; putOpt below skips entries whose value
                // is null.
                val userLevelConfig = ServiceLocator26.getService(IUserLevelService::class.java)
                    .levelConfig
                val eventData = JSONObject().apply {
                    putOpt("taskStatus", userLevelConfig.taskStatus)
                    putOpt("numGiftsLeft", userLevelConfig.numGiftsLeft)
                    putOpt("currentProgress", userLevelConfig.currentProgress)
                    putOpt("overallProgress", userLevelConfig.overallProgress)
                    putOpt("currentLevel", userLevelConfig.currentLevel)
                    putOpt("blastEndTimestamp", userLevelConfig.blastEndTimestamp)
                    // Cost of the gift found for host.latestLongValue; 0 when the lookup finds
                    // nothing or the count is null.
                    putOpt(
                        "currentGiftCost",
                        GiftLookup.findGift(host.latestLongValue)?.diamondCount ?: 0
                    )
                    putOpt("isUpgradeGift", false)
                }
                Logger26.info("live_stream_blast_banner_update_event", "sendEvent, $eventData")
                // The same name tags both the log line and the dispatched event, stamped with
                // wall-clock milliseconds.
                EventSender2.dispatchEvent(
                    "live_stream_blast_banner_update_event",
                    eventData,
                    System.currentTimeMillis(),
                    false
                )
            }

            is IdleGiftStatus -> {
                // The timer banner must be the active banner and visible; otherwise no auto-hide
                // is scheduled.
                if (host.activeBanner == host.timerBanner && host.activeBanner?.visibility == View.VISIBLE) {
                    host.scheduleAutoHide(1)
                }
            }

            is GiftItemStatus -> {
                // Club-gift case: effect active, entrance not 16, and the diamond rule passes;
                // missing gift content counts as 0 diamonds and a missing item as unlocked.
                val isClubGift =
                    status.state == CardEffectState.EFFECTING &&
                        host.entrance != 16 &&
                        DiamondRule.isEligible(
                            (status.item?.content as? Gift)?.diamondCount ?: 0,
                            status.item?.isLocked() ?: false
                        )
                // Diamond case: normal state while the diamond banner is active; the null check
                // stops two nulls from comparing equal.
                val autoExtendForDiamond =
                    status.state == CardEffectState.NORMAL &&
                        host.diamondBanner != null &&
                        host.activeBanner == host.diamondBanner
                // Any other item status leaves the banner untouched.
                if (!isClubGift && !autoExtendForDiamond) return
                host.showGiftBanner(
                    item = status.item,
                    giftBanner = host.panelModel?.banner?.value as GiftPanelBanner?,
                    allowHiddenShow = false
                )
            }

            is GiftChallengeStatus -> {
                // Challenge updates reach the banner only while it is both active and visible.
                if (host.activeBanner == host.challengeBanner && host.activeBanner?.visibility == View.VISIBLE) {
                    host.challengeBanner?.update(status.challengeId, status.detail, false)
                }
            }
        }
    }
}
