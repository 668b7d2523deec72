/*
 * Drives a gift tray view through its animation lifecycle by reacting to tray callbacks and
 * forwarding each stage to every section's animation controller and to the view's display
 * callback. Control runs from onShowGift into onSendAnimationEnd, which replays a combo animation,
 * prepares the standalone for-you view, or reports the gift start, and then publishes the gift
 * icon's screen position. onComb handles each finished combo step and may slide into a sponsored
 * tray, while onExit and onDismiss tear down. Each handler except onShow returns early once the
 * view is disposed, and all state is read from or written to the shared trayView.
 */
package app.ui

import android.text.SpannableString
import android.view.View
import com.bytedance.android.live.FirstGiftQuickComment
import com.bytedance.android.live.gift.GiftTrayViewShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayTagInCHxMGSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class GiftTrayPresenter(val trayView: GiftTrayView2) : TrayAimListener {
    override fun onExit() {
        if (trayView.disposed) {
            return
        }

        // Passes the status bar height negated, so the reset offset is derived from the view's own
        // context on every exit.
        trayView.resetTrayPosition(-ScreenUtils3.statusBarHeight(trayView.context))

        trayView.sectionMediator?.listeners?.forEach { section ->
            section.animationController().onExit()
        }

        trayView.displayCallback?.onTrayExit()

        // Combo gifts are not dismissed here, so their tray stays up for later combo steps; only
        // non-combo gifts are dismissed on exit.
        if (!CombGiftManager.isCombGift(trayView.giftMsg?.message?.mGift)) {
            trayView.dismissTray()
        }
    }

    override fun onDismiss() {
        if (trayView.disposed) {
            return
        }

        trayView.displayCallback?.onTrayClear()

        trayView.sectionMediator?.listeners?.forEach { section ->
            section.animationController().onDismiss()
        }

        // Runs after every section controller has been dismissed and the display callback cleared.
        trayView.tryShowCriticalStrike()
    }

    override fun onShow() {
        // do nothing
    }

    override fun onShowGift() {
        if (trayView.disposed) {
            return
        }

        // With no host attached, nothing below runs: no onGiftEnd, no tracking and no alpha reset.
        if (trayView.sectionMediator?.host == null) {
            return
        }

        trayView.displayCallback?.onGiftEnd(trayView.giftMsg)
        // A gift counts as special if any one of the three checks holds.
        val special = GiftMessageChecks.isSpecialGift(trayView.giftMsg) ||
            GiftMessageChecks.isPrivateGift(trayView.giftMsg) ||
            GiftMessageChecks.isSponsoredGift(trayView.giftMsg)

        val downgradeRight =
            GiftTrayAnimGate.isGiftTrayAnimDowngraded(trayView.dataChannel) &&
                LiveGiftTrayPerformanceOptimisationSetting.getValue().downgradeRightTagEnabled

        val isExtended = isVisible(trayView.sectionMediator?.host?.rootContainer)

        // The third flag is true only when the tray is neither extended nor downgraded; for
        // example, isExtended=false and downgradeRight=false gives switchTo(special, false, true).
        trayView.sectionMediator?.listeners?.forEach { section ->
            section.animationController().switchTo(special, downgradeRight, !isExtended && !downgradeRight)
        }

        if (special) {
            // In the small multi-host style the send end runs at once. Otherwise it is posted to
            // the handler only when the tray is extended or downgraded, and in any other case
            // onSendAnimationEnd is not called from this method for a special gift.
            if (GiftTrayStyle.isMultiHostSmall(trayView.currentStyle)) {
                onSendAnimationEnd()
            } else {
                if (isExtended || downgradeRight) {
                    trayView.handler?.postRunnable(
                        Runnable {
                            onSendAnimationEnd()
                        }
                    )
                }
                // Only offer the quick comment when the gift was not sent by the current user
                val fromUser = trayView.giftMsg?.message?.fromUser
                // A message with no sender is treated as not sent by the current user, so the
                // quick comment is still posted.
                if (fromUser == null || fromUser.id != UserService.getInstance().user().currentUserId) {
                    val dataChannel = trayView.dataChannel
                    dataChannel
                        ?.nU(
                            FirstGiftQuickComment::class.java,
                            UserNameFormatter.format(
                                trayView.giftMsg?.user
                            )
                        )
                }
            }
        } else {
            onSendAnimationEnd()
        }

        trayView.track()
        // The tray is set fully opaque after tracking, whichever branch ran above.
        trayView.alpha = 1f
    }

    override fun onSendAnimationEnd() {
        if (trayView.disposed) {
            return
        }

        val message = trayView.giftMsg
        val dataChannel = trayView.dataChannel
        // When the setting is enabled, diamond and restricted gifts are also excluded from the
        // standalone view; both variants share the first four conditions.
        val isShowForYouViewIndependently = if (LiveGiftFixTrayTagInCHxMGSetting.isEnable()) {
            GiftMessageChecks.shouldShowTray(message, dataChannel) &&
                !GiftMessageChecks.isSpecialGift(message) &&
                !GiftMessageChecks.isSponsoredGift(message) &&
                !GiftMessageChecks.isPrivateGift(message) &&
                !DiamondRule.isDiamondGift(message) &&
                !GiftMessageChecks.isRestrictedGift(message)
        } else {
            GiftMessageChecks.shouldShowTray(message, dataChannel) &&
                !GiftMessageChecks.isSpecialGift(message) &&
                !GiftMessageChecks.isSponsoredGift(message) &&
                !GiftMessageChecks.isPrivateGift(message)
        }

        trayView.sectionMediator?.listeners?.forEach { section ->
            section.animationController().onFirstSend(isShowForYouViewIndependently)
        }

        // Non-combo messages that have views either prepare the standalone view with false or
        // replay the COMB animation using the current combo count. Otherwise the standalone view
        // is prepared with true, or onGiftStart is reported.
        if (!CombGiftManager.isCombGiftMessage(trayView.giftMsg) &&
            trayView.sectionMediator?.views != null
        ) {
            if (isShowForYouViewIndependently) {
                GiftTrayLogger.logIfOffline(
                    "LiveGiftTrayViewV3",
                    "firstSendAnimationEnd showForYouViewIndependently"
                )
                trayView.prepareAnimation(false)
            } else {
                trayView.giftMsg?.let {
                    trayView.giftTrayAnimationManager.playAnimation(
                        it,
                        trayView.dataChannel,
                        GiftTrayAnimationType.COMB,
                        trayView.sectionMediator?.views?.comboCount
                    )
                }
            }
        } else if (isShowForYouViewIndependently) {
            GiftTrayLogger.logIfOffline(
                "LiveGiftTrayViewV3",
                "firstSendAnimationEnd showForYouViewIndependently"
            )
            trayView.prepareAnimation(true)
        } else {
            GiftTrayLogger.logIfOffline(
                "LiveGiftTrayViewV3",
                "firstSendAnimationEnd exit Tray"
            )
            trayView.displayCallback?.onGiftStart(trayView.giftMsg)
        }

        // The position event below is sent only for non-REMOTE sources and only while the extended
        // screen state is not SHOW.
        if (trayView.roomSource == GiftRoomSource.REMOTE) {
            return
        }
        val extendedScreenState = trayView.dataChannel?.cd0(
            LiveExtendedScreenStatus::class.java
        )

        if (extendedScreenState == ExtendedScreenState.SHOW) {
            return
        }

        // If the icon is null, the location stays [0, 0] and the size falls back to 0 by 0, so the
        // event is still sent with zeros.
        val tmpLocation = IntArray(2)
        val giftIcon = trayView.sectionMediator?.views?.imageView
        giftIcon?.getLocationOnScreen(tmpLocation)

        trayView.dataChannel?.Py0(
            GiftTrayViewShowEvent::class.java,
            GiftTrayViewShowEventData(
                trayView.giftMsg?.message,
                ViewPositionInfo(
                    tmpLocation[0],
                    tmpLocation[1],
                    giftIcon?.width ?: 0,
                    giftIcon?.height ?: 0
                )
            )
        )
    }

    override fun onComb() {
        if (trayView.disposed) {
            return
        }

        GiftTrayLogger.logIfOffline(
            "LiveGiftTrayViewV3",
            "combAnimationEnd ${trayView.comboCounter}"
        )

        // The counter is incremented after the log above, so the log shows the value before this
        // step; for example, it logs 0 and the counter becomes 1.
        trayView.comboCounter++
        val shouldSwitchToSponsoredTray = GiftMessageChecks.isSponsoredGift(trayView.giftMsg) &&
            !GiftMessageChecks.isSpecialGift(trayView.giftMsg) &&
            trayView.comboCounter >= 1 &&
            trayView.visibility == View.VISIBLE &&
            trayView.sectionMediator?.host?.tagView?.text.let { text ->
                // Skip the switch when the sponsored tag is already shown
                val sponsoredTag = DisplayUtils3.getStringResource(R.string.o1m)
                RightTagViewUtils.logSequence(sponsoredTag)
                // A null tag view or null text compares as different from the tag, so the switch
                // is still allowed.
                text != SpannableString.valueOf(sponsoredTag)
            }

        GiftTrayLogger.logIfOffline(
            "LiveGiftTrayViewV3",
            "shouldSwitchToSponsoredTray ${GiftMessageChecks.isSponsoredGift(trayView.giftMsg)} ${trayView.comboCounter} shouldSwitch $shouldSwitchToSponsoredTray"
        )

        // The slide-out animation takes the sponsored tray setup and the sponsored view setup as
        // its two callbacks. It is stored as currentAnimator on the animation manager, and when no
        // switch happens, onGiftStop is reported instead.
        if (shouldSwitchToSponsoredTray) {
            val animatorSet = GiftTrayAnimations.buildSlideOutAnimation(
                trayView,
                {
                    trayView.initSponsoredTray()
                },
                {
                    trayView.initGiftTrayViewsForSponsored()
                }
            )
            animatorSet.start()
            trayView.giftTrayAnimationManager.currentAnimator = animatorSet
        } else {
            trayView.displayCallback?.onGiftStop(trayView.giftMsg)
        }
    }
}
