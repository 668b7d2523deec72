/*
 * Refreshes a gift challenge panel from a LockedGift state when invoked as a no-argument callback.
 * If the state's class differs from the one in panel.lastState, or forceUpdate is set, it first
 * logs a banner show event. It then sets the description and visibility for each state subtype;
 * the TimedTokenItem case also animates progress and loads the next gift's icon. Finally it
 * applies the gift's banner link and background, and stores the state in panel.lastState, which
 * the next call compares against.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * ギフトチャレンジの状態に応じてバナー表示を更新する。
 */
class BannerUpdateAction(
    val state: LockedGift?,
    val panel: GiftChallengePanel,
    val giftId: Long,
    val forceUpdate: Boolean
) : Function0<Unit> {

    override fun invoke() {
        // A null state returns at once, so neither the panel nor lastState changes.
        val valid = state ?: return

        // Log the banner show event when the state type changes or an update is forced
        val previousType = panel.lastState
        // Compares classes, not contents. Two TimedValueItem states with different counts log only
        // once unless forceUpdate is true. On the first call lastState is null, so the event is
        // always logged.
        if (previousType?.javaClass != valid.javaClass || forceUpdate) {
            val nextLocked = GiftLockUtils.getNextLockedGift(valid)
            // When no next locked gift is found, the logged progress is 0 and the unlock gift id
            // is null.
            val taskLeftProgress = nextLocked?.pointsToUnlock ?: 0
            val ongoingStage = valid.stage
            val ongoingToUnlockGiftId = nextLocked?.unlockGiftId

            val event = LiveEventFactory.createEvent("livesdk_gift_party_banner_show")
            EnterParamsFiller.addEnterParams(event)
            event.putValue(giftId, "gift_id")
            event.putValue(taskLeftProgress, "task_left_progress")
            event.putValue(ongoingStage, "ongoing_stage")
            event.putValue(ongoingToUnlockGiftId, "ongoing_to_unlock_gift_id")
            event.putValue("top_of_gift_panel", "show_entrance")
            event.eventLogger()
        }

        // The three non-token states hide the container and progress bar; only TimedTokenItem
        // makes them visible.
        when (valid) {
            is TimedFlagItem -> {
                val desc = if (valid.value) {
                    DisplayUtils3.getStringResource(R.string.a4z)
                } else {
                    DisplayUtils3.getStringResource(R.string.a4x)
                }
                panel.setDescription(desc, valid)
                panel.descriptionText.setText(desc)
                setGone(panel.container)
                setGone(panel.progressBar)
            }
            is TimedValueItem -> {
                val count = valid.value
                // The plural form is picked by count.
                val desc = DisplayUtils3.getQuantityString2(R.plurals.w, count)
                panel.setDescription(desc, valid)
                panel.setHighlightedNumber(count, desc)
                setGone(panel.container)
                setGone(panel.progressBar)
            }
            is TimedCountItemA -> {
                val desc = DisplayUtils3.getStringResource(R.string.a4y)
                panel.setDescription(desc, valid)
                panel.descriptionText.setText(desc)
                setGone(panel.container)
                setGone(panel.progressBar)
            }
            is TimedTokenItem -> {
                setVisible(panel.container)
                setVisible(panel.progressBar)
                // If either gift lookup fails, nothing else in this branch runs, but the container
                // and progress bar stay visible.
                val nextGift = GiftManager.inst().findGiftById(valid.value.nextLockedGift.unlockGiftId)
                if (nextGift != null) {
                    val currentGift = GiftManager.inst().findGiftById(giftId)
                    if (currentGift != null) {
                        val accumulatedPoint = valid.value.accumulatedPoint.toFloat()
                        val currentPoints = valid.value.currentPoints.toFloat()

                        val diamondCount = currentGift.diamondCount.toLong()
                        val prev = panel.lastState
                        // Animation runs only when the unlock target changed. If the previous
                        // token state and the new one both target gift 5, animate is false. If the
                        // new one targets gift 7, or the previous state was not a token state,
                        // animate is true.
                        val isSameUnlockGift = prev is TimedTokenItem &&
                                prev.value.nextLockedGift.unlockGiftId == valid.value.nextLockedGift.unlockGiftId
                        val animate = !isSameUnlockGift

                        panel.animateProgress(
                            accumulatedPoint,
                            currentPoints,
                            diamondCount,
                            animate,
                            null
                        )

                        // A null plural string becomes empty text.
                        val desc = DisplayUtils3.getQuantityString2(R.plurals.v, valid.value.nextLockedGift.pointsToUnlock) ?: ""
                        panel.setDescription(desc, valid)
                        panel.setHighlightedNumber(valid.value.nextLockedGift.pointsToUnlock, desc)

                        val iconModel = nextGift.icon
                        val d = GiftImageLoader.loadImageWithOptions(
                            panel.container,
                            iconModel
                        ).setErrorConsumer(NextGiftIconErrorConsumer)
                        // The icon load handle is kept in the panel's subscriptions.
                        panel.subscriptions.add(d)
                    }
                }
            }
            else -> {
                // Unexpected state types are reported, but the banner setup below and the
                // lastState update still run.
                ErrorReporter22.report("GiftChallenge: wrong state")
            }
        }

        val gift = GiftManager.inst().findGiftById(giftId)
        if (gift != null) {
            val banner = gift.giftPanelBanner
            if (banner != null) {
                val schemaUrl = banner.schemaUrl
                // The click listener is set only for a non-null schema URL that passes hasText.
                if (schemaUrl != null && schemaUrl.hasText()) {
                    panel.setBannerClickListener(schemaUrl)
                }
            }

            val banner2 = gift.giftPanelBanner
            if (banner2 != null) {
                panel.setBackground(banner2)
            }
        }

        // Stored last, after all updates, so the next call compares against this state.
        panel.lastState = valid
    }
}
