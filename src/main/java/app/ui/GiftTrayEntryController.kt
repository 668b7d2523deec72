/*
 * Drives the gift tray's views through the stages of its animation as a TrayAimListener, choosing
 * at each stage which right-tag, gift icon and combo views are shown. onEntryStart sets the
 * starting visibility from the gift message and tray style, and onEntryEnd picks a right-tag path
 * and reaches onFirstSendEnd either directly or through playFirstGiftAnimation, which receives
 * this controller as its listener. onFirstSendEnd then starts the combo animation, shows the "for
 * you" tag, or for sponsor title gifters starts a repeating timer whose disposable is stored on
 * the tray. onComb advances comboIndex and may slide the tray out, and onExit resets the views and
 * restarts entry for gifts that are not combo gifts. All shared state lives on trayView.
 */
package app.ui

import Y.LiveCallbackConsumer2
import Y.RightTagRunnable
import Y.TitleBgRunnable
import android.text.SpannableString
import android.view.View
import com.bytedance.android.live.FirstGiftQuickComment
import com.bytedance.android.live.gift.GiftTrayViewShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayTagInCHxMGSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * Holds no state of its own, so every callback acts on whatever giftMsg, dataChannel and
 * currentStyle trayView holds at the moment it is called.
 */
class GiftTrayEntryController(val trayView: GiftTrayView) : TrayAimListener {
    override fun onEntryStart() {
        trayView.let { view ->
            view.displayCallback?.apply {
                view.giftMsg
                onTrayClear()
            }

            // When a right tag is shown, the icon is made INVISIBLE, which keeps its layout space,
            // while the combo count and multiplier are GONE so the tag can take that spot; which
            // of the three setups runs depends on the tray size.
            if (GiftMessageChecks.shouldShowRightTag(view.giftMsg, view.dataChannel)) {
                view.giftIconIv?.let { ViewUtils5.setImageVisibility(it, View.INVISIBLE) }
                view.combCountTv?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
                view.combMultiple?.let { ViewUtils5.setTagVisibility(it, View.GONE) }
                when {
                    GiftTrayStyle.isMultiHostBig(view.dataChannel) -> {
                        logDebug("LiveGiftTrayViewV2", "entryAnimationStart setupRightTagInBigTrayWithoutAnim")
                        RightTagViewUtils.enterRightTag(view.rightTagTextView, view.giftMsg, view.dataChannel, true, false)
                    }

                    // In the small multi-host tray the icon stays visible and the tag text is
                    // loaded and shown at once with no animation; nothing is done if the tag view
                    // or its context is null.
                    GiftTrayStyle.isMultiHostSmall(view.currentStyle) -> {
                        logDebug("LiveGiftTrayViewV2", "entryAnimationStart setupRightTagInSmallTrayWithoutAnim")
                        setVisible(view.giftIconIv)
                        val rightTagTextView = view.rightTagTextView
                        val giftMsg = view.giftMsg
                        val dataChannel = view.dataChannel
                        if (rightTagTextView != null) {
                            val context = rightTagTextView.context
                            if (context != null) {
                                RightTagViewUtils.loadRightTagText(
                                    giftMsg,
                                    dataChannel,
                                    AwS567S0100000_5(rightTagTextView, 735)
                                )
                                setVisible(rightTagTextView)
                                // The background is built from the same giftMsg after the text is
                                // loaded, so text and background describe the same gift.
                                rightTagTextView.background = RightTagBackgroundFactory.createBackground(context, giftMsg)
                            }
                        }
                    }

                    else -> {
                        logDebug("LiveGiftTrayViewV2", "entryAnimationStart setupRightTagInMediumTrayWithAnim")
                        RightTagViewUtils.setupRightTagInMediumTrayWithAnim(view.rightTagTextView, view.giftMsg, view.dataChannel)
                    }
                }
            } else {
                // Without a right tag, both the tag text and its background are hidden, so a tag
                // left over from an earlier gift in this view does not stay on screen.
                view.rightTagTextView?.let { ViewUtils5.setTagVisibility(it, View.GONE) }
                view.rightTagBg?.let { ViewUtils5.setTagVisibility(it, View.GONE) }
            }

            // With the setting enabled, only diamond gifts that are not special show the tag
            // group, and the tag text inside it is hidden; with it disabled, diamond gifts show
            // the group only when no right tag is shown, so the group and the right tag never
            // appear together.
            if (LiveGiftFixTrayTagInCHxMGSetting.isEnable()) {
                if (isDiamondGift(view.giftMsg)) {
                    if (!GiftMessageChecks.isSpecialGift(view.giftMsg)) {
                        setVisible(view.rightTagGroup)
                        setGone(view.rightTagTextView)
                    } else {
                        setGone(view.rightTagGroup)
                    }
                } else {
                    setGone(view.rightTagGroup)
                }
            } else {
                if (isDiamondGift(view.giftMsg) && !GiftMessageChecks.shouldShowRightTag(view.giftMsg, view.dataChannel)) {
                    setVisible(view.rightTagGroup)
                } else {
                    setGone(view.rightTagGroup)
                }
            }

            view.showCriticalStrike()

            // This check runs last, so a frequency-limit option for the gift id hides the combo
            // count and multiplier even if earlier steps left them visible.
            if (GiftManager.inst().getFreqLimitOption(view.giftMsg?.giftId) != null) {
                view.combMultiple?.let { ViewUtils5.setTagVisibility(it, View.GONE) }
                view.combCountTv?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
            }
        }
    }

    override fun onEntryEnd() {
        // If the tag text view is null, the method returns before any step, including the
        // notifyEntryAnimationEnd call at the end.
        if (trayView.rightTagTextView == null) {
            return
        }
        trayView.let { view ->
            view.displayCallback?.onEntryEnd(view.giftMsg)
            // Only title, title-gifter and sponsor gifts take the right-tag paths; every other
            // gift goes straight to onFirstSendEnd.
            if (GiftMessageChecks.isTitleGift(view.giftMsg)
                || GiftMessageChecks.isTitleGifterGift(view.giftMsg)
                || GiftMessageChecks.isSponsorGift(view.giftMsg)
            ) {
                // In the small tray, the views hidden in onEntryStart are restored, the
                // frequency-limit rule is applied again, and onFirstSendEnd runs at once; the
                // text-switch animation plays only for a title gift that is also a first gift for
                // you.
                if (GiftTrayStyle.isMultiHostSmall(trayView.currentStyle)) {
                    logInfo("LiveGiftTrayViewV2", "entryAnimationEnd shouldDisableRightTagAnimation")
                    trayView.combCountTv?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
                    trayView.combMultiple?.let { ViewUtils5.setTagVisibility(it, View.VISIBLE) }
                    trayView.giftIconIv?.let { ViewUtils5.setImageVisibility(it, View.VISIBLE) }

                    if (GiftManager.inst().getFreqLimitOption(trayView.giftMsg?.giftId) != null) {
                        trayView.combMultiple?.let { ViewUtils5.setTagVisibility(it, View.GONE) }
                        trayView.combCountTv?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
                    }

                    onFirstSendEnd()

                    if (GiftMessageChecks.isTitleGift(trayView.giftMsg) && GiftMessageChecks.isFirstGiftForYou(trayView.giftMsg, trayView.dataChannel)) {
                        logInfo("LiveGiftTrayViewV2", "entryAnimationEnd show first gift + for you with anim in small tray")
                        RightTagViewUtils.playTextSwitchAnimation(trayView.rightTagTextView)
                    }
                } else {
                    logInfo("LiveGiftTrayViewV2", "entryAnimationEnd showRightTagInMediumTrayWithAnimation firstGift")

                    val needAwaitAnim: Boolean
                    val hideGiftIconImmediately: Boolean
                    // Three cases set the timing: with the critical-strike group visible, neither
                    // flag is set; with a downgraded tray and downgradeRightTagEnabled, the icon
                    // is shown and the tag enters at once; otherwise playFirstGiftAnimation runs
                    // with this controller as listener and the tag setup waits for it.
                    if (isVisible(trayView.critGroupView)) {
                        needAwaitAnim = false
                        hideGiftIconImmediately = false
                    } else if (GiftTrayDowngradeChecker.isGiftTrayAnimDowngraded(trayView.dataChannel) && LiveGiftTrayPerformanceOptimisationSetting.getValue().downgradeRightTagEnabled) {
                        setVisible(trayView.giftIconIv)
                        hideGiftIconImmediately = true
                        needAwaitAnim = false
                    } else {
                        RightTagViewUtils.playFirstGiftAnimation(trayView.rightTagTextView, trayView.currentStyle, trayView.giftMsg, trayView.giftIconIv, trayView.combCountTv, trayView.combMultiple, trayView.dataChannel, this@GiftTrayEntryController)
                        needAwaitAnim = true
                        hideGiftIconImmediately = true
                    }

                    // Records whether the title-gifter background has already run synchronously,
                    // so enterRightTag knows not to set up the background again.
                    var bgAnimTriggered = false
                    val doTitleGifterAnim =
                        GiftMessageChecks.isSponsorGift(trayView.giftMsg) && !GiftTrayStyle.isMultiHostSmall(trayView.currentStyle)
                    val doTitleSponsor = GiftMessageChecks.isTitleGifterGift(trayView.giftMsg)
                    // The separate background transition applies to sponsor gifts outside the
                    // small tray or to title-gifter gifts, and never to title gifts.
                    if (!GiftMessageChecks.isTitleGift(trayView.giftMsg) && (doTitleGifterAnim || doTitleSponsor)) {
                        logWarn("LiveGiftTrayViewV2", "startTitleGifterBgTransition, only title gift use seperate bg")
                        val handler = trayView.rightTagTextView?.handler
                        val bgAnimRun = TitleBgRunnable(trayView, needAwaitAnim, 1)

                        // When the first-gift animation is awaited, the background runnable is
                        // posted 1503 ms later on the tag view's handler; if the view has no
                        // handler it is never scheduled.
                        if (needAwaitAnim) {
                            handler?.let { ViewUtils5.postDelayed(1503L, it, bgAnimRun) }
                        } else {
                            bgAnimRun.run()
                            bgAnimTriggered = true
                        }
                    }
                    // With no animation to wait for, the tag enters now and a follow-up runnable
                    // is posted to the tag view's message queue, so it runs after this pass
                    // finishes.
                    if (!needAwaitAnim) {
                        RightTagViewUtils.enterRightTag(trayView.rightTagTextView, trayView.giftMsg, trayView.dataChannel, hideGiftIconImmediately, bgAnimTriggered)
                        trayView.rightTagTextView?.let {
                            HandlerHook.viewPost(it, RightTagRunnable(this, 167))
                        }
                    }
                    // The sender's display name goes to the data channel for a quick comment
                    // unless the gift came from the current user; a missing fromUser counts as
                    // another user.
                    val fromUser = trayView.giftMsg?.giftMessage?.fromUser
                    if (fromUser == null || fromUser.id != UserService.getInstance().user().currentUserId) {
                        trayView.dataChannel?.nU(
                            FirstGiftQuickComment::class.java,
                            UserNameFormatter.getDisplayName(trayView.giftMsg?.sender)
                        )
                    }
                }
            } else {
                logDebug("LiveGiftTrayViewV2", "entryAnimationEnd no right tag")
                onFirstSendEnd()
            }
        }
        // Reached on every path except the early return above.
        trayView.notifyEntryAnimationEnd()
    }

    /**
     * Called by onEntryEnd directly or through the first-gift animation's listener, after the
     * first-send stage ends.
     */
    override fun onFirstSendEnd() {
        // The "for you" tag is shown only for a first gift for you that is not a title, sponsor or
        // title-gifter gift; with the setting enabled, diamond gifts and gifts with a hidden right
        // tag are also excluded.
        val isShowRightTag: Boolean = if (LiveGiftFixTrayTagInCHxMGSetting.isEnable()) {
            GiftMessageChecks.isFirstGiftForYou(trayView.giftMsg, trayView.dataChannel)
                    && !GiftMessageChecks.isTitleGift(trayView.giftMsg)
                    && !GiftMessageChecks.isSponsorGift(trayView.giftMsg)
                    && !GiftMessageChecks.isTitleGifterGift(trayView.giftMsg)
                    && !isDiamondGift(trayView.giftMsg)
                    && !GiftMessageChecks.isRightTagHidden(trayView.giftMsg)
        } else {
            GiftMessageChecks.isFirstGiftForYou(trayView.giftMsg, trayView.dataChannel)
                    && !GiftMessageChecks.isTitleGift(trayView.giftMsg)
                    && !GiftMessageChecks.isSponsorGift(trayView.giftMsg)
                    && !GiftMessageChecks.isTitleGifterGift(trayView.giftMsg)
        }

        // For a gift that is not a combo record and has a combo layout, the combo views are shown
        // unless the gift is frequency-limited, then either the "for you" tag is shown or the COMB
        // animation plays on the count text.
        if (!CombGiftManager.isCombRecord(trayView.giftMsg) && trayView.combLayoutView != null) {
            trayView.combLayoutView?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
            if (GiftManager.inst().getFreqLimitOption(trayView.giftMsg?.giftId) == null) {
                trayView.combMultiple?.let { ViewUtils5.setTagVisibility(it, View.VISIBLE) }
                trayView.combCountTv?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
            } else {
                trayView.combMultiple?.let { ViewUtils5.setTagVisibility(it, View.GONE) }
                trayView.combCountTv?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
            }

            if (isShowRightTag) {
                logInfo("LiveGiftTrayViewV2", "firstSendAnimationEnd showForYouViewIndependently")
                trayView.updateAimAnimation(false)
            } else {
                trayView.giftMsg?.let {
                    trayView.giftTrayAnimationManager.playAnimation(
                        it,
                        trayView.dataChannel,
                        GiftTrayAnimationType.COMB,
                        trayView.combCountTv
                    )
                }
            }
        } else {
            // With no combo layout or for a combo record, the "for you" tag is shown with
            // updateAimAnimation(true); otherwise the tray begins its exit, and only sponsor title
            // gifters get the extra icon and timer set up below.
            if (isShowRightTag) {
                logInfo("LiveGiftTrayViewV2", "firstSendAnimationEnd showForYouViewIndependently")
                trayView.updateAimAnimation(true)
            } else {
                logInfo("LiveGiftTrayViewV2", "firstSendAnimationEnd exit Tray")

                trayView.displayCallback?.onGiftStart(trayView.giftMsg)
                if (GiftMessageChecks.isSponsorTitleGifter(trayView.giftMsg)) {
                    logWarn("LiveGiftTrayViewV2", "tryShowSponsorTitleGifterAnim")
                    val mLocation = IntArray(2)
                    trayView.rightTagBg?.getLocationInWindow(mLocation)
                    val textViewLocation = IntArray(2)
                    trayView.containerView?.getLocationInWindow(textViewLocation)
                    // y is the vertical centre of the tag background in the window, and textViewY
                    // is the bottom edge of the container, so the icon container is moved by their
                    // difference; a background at 400 with height 40 gives 420, a container at 300
                    // with height 200 gives 500, and the translation is -80.
                    val y = mLocation[1] + (trayView.rightTagBg?.height ?: 0) / 2
                    val textViewY = textViewLocation[1] + (trayView.containerView?.height ?: 0)
                    trayView.titleGifterAnimContainer?.let { iconView ->
                        val lp = iconView.layoutParams
                        // Width is half the tag text's measured width plus dp2px(10f); for 120 px
                        // of text and a dp2px result of 20, the width is 60 + 20 = 80.
                        lp.width = ((trayView.rightTagTextView?.measuredWidth
                            ?: 0) / 2f + DisplayUtils3.dp2px(10f).toInt()).toInt()
                        ViewUtils5.setLayoutParams(iconView, lp)
                        ViewUtils5.setTranslationY(iconView, y - textViewY.toFloat())
                        ViewUtils5.setVisibilityOf(View.VISIBLE, iconView)
                    }

                    // A fresh combo animator is created every time, while the title and exit
                    // animators are replaced only when the gift has a title animation.
                    trayView.comboAnimator = AnimationConfig4()
                    if (GiftMessageChecks.hasTitleAnimation(trayView.giftMsg)) {
                        trayView.titleAnimator = AnimationConfig4()
                        trayView.exitAnimator = AnimationConfig4()
                    }

                    // Built with a 0 delay and a 2120 ms period, run on the io scheduler and
                    // observed on the main thread; next, error and complete callbacks all act on
                    // trayView.
                    val loopObserver = Observable4.timer(0L, 2120L, TimeUnit.MILLISECONDS)
                        .subscribeOn(IoScheduler2.io())
                        .observeOn(MainScheduler.mainThread())
                        .doOnNext(LiveCallbackConsumer2(trayView, 195))
                        .doOnError(LiveCallbackConsumer2(trayView, 196))
                        .doOnComplete(TaskRunnable5(trayView, 12))

                    // The result is kept in disposableTask so that onExit can dispose of it.
                    trayView.disposableTask = ObservableWrapper3(loopObserver)
                        .observeMain()
                        .subscribeNow()
                }
            }
        }


        // The tray-show event carries the icon's screen position and size; it is skipped for
        // REMOTE trays or while the extended screen status is SHOW, and a null icon reports
        // position 0,0 and size 0.
        if (trayView.trayType != TrayType.REMOTE
            && trayView.dataChannel?.cd0(LiveExtendedScreenStatus::class.java) != ExtendedScreenState.SHOW
        ) {
            val location = IntArray(2)
            trayView.giftIconIv?.getLocationOnScreen(location)
            trayView.dataChannel?.Py0(
                GiftTrayViewShowEvent::class.java,
                GiftTrayViewShowEventData(
                    trayView.giftMsg?.giftMessage,
                    ViewPositionInfo(
                        location[0], location[1],
                        trayView.giftIconIv?.width ?: 0,
                        trayView.giftIconIv?.height ?: 0,
                    )
                )
            )
        }
    }

    override fun onComb() {
        // The log shows the index before the increment on the next line.
        val logMessage = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("combAnimationEnd ").append(trayView.comboIndex))
        logDebug("LiveGiftTrayViewV2", logMessage)
        trayView.comboIndex += 1
        val doTitleGifterAnim = GiftMessageChecks.isSponsorGift(trayView.giftMsg) && !GiftMessageChecks.isTitleGift(trayView.giftMsg)
        // A switch to the sponsor tray is needed only for a sponsor gift that is not a title gift,
        // while the tray is visible and the tag text does not already equal the sponsor string.
        val shouldChangeToSponsorTray = if (doTitleGifterAnim && trayView.comboIndex >= 1 && trayView.visibility == View.VISIBLE) {
            val tagText = trayView.rightTagTextView?.text
            val sponsorText = DisplayUtils3.getStringResource(R.string.o1m)
            RightTagViewUtils.buildTagText(sponsorText)
            tagText != SpannableString.valueOf(sponsorText)
        } else false

        logInfo("LiveGiftTrayViewV2", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("shouldSwitchToSponsoredTray ").append(GiftMessageChecks.isSponsorGift(trayView.giftMsg)).append(' ').append(trayView.comboIndex).append(" shouldSwitch ").append(shouldChangeToSponsorTray)))

        // The slide-out animator is stored as the manager's current animator once started; when no
        // switch is needed, the callback is told the combo has ended instead.
        if (shouldChangeToSponsorTray) {
            val animatorSet = buildSlideOutAnimation(trayView, AwS553S0100000_26(trayView, 801), AwS553S0100000_26(trayView, 802))
            animatorSet.start()
            trayView.giftTrayAnimationManager.currentAnimator = animatorSet
        } else {
            trayView.displayCallback?.onCombEnd(trayView.giftMsg)
        }
    }

    override fun onExit() {
        trayView.apply {
            // Moves the tray up by the status bar height, the negative offset, before the tag
            // views are reset.
            positionView(-getStatusBarHeight(context))

            rightTagTextView?.let { RightTagViewUtils.resetView(it) }
            rightTagBg?.let { RightTagBackground.resetTagBackground(it) }

            displayCallback?.onTrayExit()

            titleGifterAnimContainer?.let { ViewUtils5.setVisibilityOf(View.GONE, it) }
            // Stops the repeating timer that onFirstSendEnd may have started for sponsor title
            // gifters.
            disposableTask?.dispose()
            val gift = giftMsg?.giftMessage?.mGift
            // Combo gifts do not restart the entry animation here; all other gifts start it again
            // on the same view.
            if (!CombGiftManager.isCombGift(gift)) {
                startEntryAnimation()
            }
        }
    }

    /**
     * Cancellation takes no action, so views keep the state set by the last completed stage.
     */
    override fun onCancel() {}
}
