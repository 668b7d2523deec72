/*
 * Drives the right-side tag views of a gift tray through its animation callbacks and keeps its
 * state on holder. Entry start picks, by tray size and gift rules, whether countView or
 * bottomContainer shows. Entry end plays first-gift and title-gifter background changes, either at
 * once or posted later, with the latest post tracked in pendingRunnable when a setting allows.
 * First-send end may start a timed sponsor title animation whose subscription is kept in
 * holder.disposable; cancel resets the tag views, hides rootLayout and disposes that subscription.
 * Critical strike updates turn the container into a counter and post holder.hideRunnable after
 * 2000 ms.
 */
package app.ui

import X._0sfv
import X._0sld
import X._0spi
import X._0srB
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayTagInCHxMGSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayV3DisposeRunnableFixSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * Log tag passed to every GiftTrayLogger and Logger call in this class.
 */
private const val TAG = "LiveGiftTrayTagSection"

/**
 * Reads and changes views and state held on holder. frameLayout is consulted only when it is a
 * GiftTrayView2, to pass its animCallback on.
 */
class GiftTrayTagSection(
        val holder: GiftTrayHolder2,
        val frameLayout: FrameLayout?
) : TrayAnimationController {
    /**
     * Returns early when there is no countView or when reserved is false. Small multi-host trays
     * only get the text switch, and only for a first gift shown as for-you. Other trays may play
     * the first-gift animation, run a title-gifter background transition, and enter the right tag
     * when not delaying.
     */
    override fun onEntryAnimationEnd(reserved: Boolean, playRunningTextAnimation: Boolean, delayAnimation: Boolean) {
        val validTag = holder.countView ?: return
        if (!reserved) {
            return
        }
        if (GiftNotifyUtils.isMultiHostSmall(holder.trayStyle)) {
            GiftTrayLogger.logIfOffline(
                TAG,
                "entryAnimationEnd shouldDisableRightTagAnimation"
            )
            if (GiftMessageChecks.isFirstGift(holder.giftMessage) && GiftMessageChecks.shouldShowForYou(
                    holder.giftMessage,
                    holder.dataChannel
                )
            ) {
                GiftTrayLogger.logIfOffline(
                    TAG,
                    "entryAnimationEnd show first gift + for you with anim in small tray"
                )
                RightTagViewUtils.instance.playTextSwitchAnimation(validTag)
            }
            return
        }
        GiftTrayLogger.logIfOffline(TAG, "entryAnimationEnd showRightTagInMediumTrayWithAnimation firstGift")
        // With delayAnimation the first-gift animation plays here and the background task below is
        // posted later. Without it, the tag is instead entered directly at the end of this method.
        if (delayAnimation) {
            RightTagViewUtils.instance.playFirstGiftAnimation(
                validTag,
                holder.trayStyle,
                holder.giftMessage,
                holder.trayView?.getViewHolder()?.imageView,
                holder.trayView?.getViewHolder()?.comboCount,
                holder.trayView?.getViewHolder()?.containerView,
                holder.dataChannel,
                (frameLayout as? GiftTrayView2)?.animCallback
            )
        }

        val changeTitleGifterBackground = GiftMessageChecks.isTitleGifter(holder.giftMessage) &&
                !GiftNotifyUtils.isMultiHostSmall(holder.trayStyle)
        var bgTransitionStarted = false
        val changeSponsorTitleGifterBackground = GiftMessageChecks.isSponsorTitleGifter(holder.giftMessage)

        // First gifts never get the background transition. A repeat gift from a title gifter or
        // sponsor title gifter does.
        if (!GiftMessageChecks.isFirstGift(holder.giftMessage) &&
            (changeTitleGifterBackground || changeSponsorTitleGifterBackground)
        ) {
            GiftTrayLogger.logIfOffline(TAG, "startTitleGifterBgTransition, only title gift use seperate bg")
            // The task reads holder.countView when it runs, not when it is built, so a deferred
            // run acts on whatever view the holder has by then.
            val task = Runnable {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    RightTagBackground.setRightTagBackGroundAnimPreL(
                        holder.countView,
                        holder.dataChannel,
                        animatable = delayAnimation
                    )
                } else {
                    RightTagBackground.setRightTagBackGroundPreL(
                        holder.countView,
                        holder.dataChannel
                    )
                }
            }
            // When the dispose-fix setting is off, earlier posts are neither removed nor recorded,
            // so several transitions can stay queued at once.
            if (delayAnimation) {
                if (LiveGiftTrayV3DisposeRunnableFixSetting.isEnable) {
                    // 清除上一个尚未在 handler 里执行的 task
                    val lastPending = holder.pendingRunnable
                    if (lastPending != null) {
                        // A view that is not attached has no handler, and in that case the earlier
                        // task is not removed.
                        val handler = holder.countView?.handler
                        handler?.removeCallbacks(lastPending)
                    }
                    holder.pendingRunnable = task
                }
                // Posted through HandlerHook with a 1503 ms delay. If countView is null nothing is
                // posted, though pendingRunnable may already point at this task.
                holder.countView?.let { HandlerHook.viewPostDelay(it, task, 1503L) }
            } else {
                task.run()
                // Marks that the background already changed, so enterRightTag below is told about
                // it.
                bgTransitionStarted = true
            }
        }
        if (!delayAnimation) {
            val isContainerGone = !isVisible(holder.containerView)
            // By position, isContainerGone fills firstTimeEnter and bgTransitionStarted fills
            // needPlayAnim, as those parameters are named in the call in onEntryAnimationStart.
            RightTagViewUtils.instance.enterRightTag(
                holder.countView, holder.giftMessage, holder.dataChannel,
                isContainerGone,
                bgTransitionStarted
            )
        }
    }

    /**
     * With showForYou, only small multi-host trays change: countView gets the first-gift text for
     * true and becomes visible. Without showForYou, the sponsor title animation is tried only when
     * the tray should exit or there is no countView.
     */
    override fun onFirstSendAnimationEnd(showForYou: Boolean) {
        if (showForYou) {
            GiftTrayLogger.logIfOffline(TAG, "firstSendAnimationEnd showForYouViewIndependently")
            if (GiftNotifyUtils.isMultiHostSmall(holder.trayStyle)) {
                holder.countView?.let { validTag ->
                    validTag.text = RightTagViewUtils.instance.getFirstGiftText(true)
                    validTag.setVisible()
                }
            }
            return
        }

        if (CombGiftManager.instance.shouldExitTray(holder.giftMessage) || holder.countView == null) {
            GiftTrayLogger.logIfOffline(TAG, "firstSendAnimationEnd exit Tray")
            if (GiftMessageChecks.shouldShowSponsorTitleGifterAnim(holder.giftMessage)) {
                tryShowSponsorTitleGifterAnim()
            }
        }
    }

    /**
     * Moves rootLayout to line up with secondaryCountView and sizes it from countView's width. It
     * then replaces the animation configs and starts a timed sequence whose start, tick and end
     * callbacks go to holder.
     */
    private fun tryShowSponsorTitleGifterAnim() {
        Logger.i(TAG, "tryShowSponsorTitleGifterAnim")
        // Both locations stay at 0,0 when their view is null, because getLocationInWindow is then
        // skipped.
        val countLocation = IntArray(2)
        holder.secondaryCountView?.getLocationInWindow(countLocation)
        val containerLocation = IntArray(2)
        val container = holder.trayView?.getContainer()
        container?.getLocationInWindow(containerLocation)

        val verticalDistanceIn = countLocation[1] + (holder.secondaryCountView?.height ?: 0) / 2
        val verticalDistOut = containerLocation[1] + (container?.height ?: 0)
        // Example: secondaryCountView at window y 500 with height 40 gives 520, and the container
        // at y 300 with height 100 gives 400. rootLayout then moves down 120 px; a negative result
        // moves it up.
        val containerOffsetY = verticalDistanceIn.toFloat() - verticalDistOut

        holder.rootLayout?.run {
            val lp = layoutParams
            val secondViewWidth = holder.countView?.measuredWidth ?: 0
            // Example: a countView measured at 200 px, with dp2px(10) giving 30 px, sets the width
            // to 100 + 30 = 130 px. A null or unmeasured countView leaves only the 10 dp part.
            lp.width = (secondViewWidth / 2.0F + DisplayUtils3.dp2px(10.0F).toInt()).toInt()
            ViewUtils5.setLayoutParams(this, lp)
            ViewUtils5.setTranslationY(this, containerOffsetY)
            ViewUtils5.setVisibility(View.VISIBLE, this)
        }
        // cachedView3 is always replaced with a fresh config. cachedView1 and cachedView2 are
        // replaced only for the extended sponsor animation and otherwise keep earlier values.
        holder.cachedView3 = AnimationConfig4()
        if (GiftMessageChecks.hasExtendedSponsorAnim(holder.giftMessage)) {
            holder.cachedView1 = AnimationConfig4()
            holder.cachedView2 = AnimationConfig4()
        }

        // Ticks for 2120 ms on the scheduler pair, driving the sponsor title animation on the holder
        val spec = _0sld.LJJJJIZL(0L, 2120L, TimeUnit.MILLISECONDS)
            .LJJZZI(_0spi.LIZ())
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJIJ { holder.onSponsorTitleGifterAnimStart(it) }
            .LJJIIZI { holder.onSponsorTitleGifterAnimTick(it) }
            .LJJIII { holder.onSponsorTitleGifterAnimEnd() }

        // Kept on holder so that cancel() can dispose it and stop the callbacks.
        this.holder.disposable = _0sfv(spec).LJIILIIL().LJIILL()
    }

    /**
     * Sets up the right tag without animation. Big trays enter it with firstTimeEnter true and
     * needPlayAnim false; small multi-host trays get text, visibility and background; other trays
     * only get a text size adjustment. When no right tag is wanted, both count views are hidden,
     * and bottomContainer is then chosen by DiamondRule and the fix setting.
     */
    override fun onEntryAnimationStart() {
        if (GiftMessageChecks.shouldShowRightTag(holder.giftMessage, holder.dataChannel)) {
            if (GiftNotifyUtils.isBigTray(holder.dataChannel)) {
                GiftTrayLogger.log(TAG, "entryAnimationStart setupRightTagInBigTrayWithoutAnim")
                RightTagViewUtils.instance.enterRightTag(
                        holder.countView,
                        holder.giftMessage,
                        holder.dataChannel,
                        firstTimeEnter = true,
                        needPlayAnim = false
                )
            } else if (GiftNotifyUtils.isMultiHostSmall(holder.trayStyle)) {
                GiftTrayLogger.log(
                        TAG,
                        "entryAnimationStart setupRightTagInSmallTrayWithoutAnim"
                )
                val tag = holder.countView
                if (tag != null) {
                    val context = tag.context
                    // Without a context, no text, visibility or background is applied, since
                    // createBackground needs it.
                    if (context != null) {
                        RightTagViewUtils.instance.loadRightTagText(holder.giftMessage, holder.dataChannel) { text ->
                            tag.text = text
                        }
                        tag.setVisible()
                        tag.background = RightTagDrawables.createBackground(context, holder.giftMessage)
                    }
                }
            } else {
                GiftTrayLogger.log(
                        TAG,
                        "entryAnimationStart setupRightTagInMediumTrayWithAnim"
                )
                RightTagViewUtils.instance.adjustTextSize(
                        holder.countView,
                        holder.giftMessage,
                        holder.dataChannel
                )
            }
        } else {
            holder.countView?.setGone()
            holder.secondaryCountView?.setGone()
        }
        // With the fix setting, bottomContainer shows for DiamondRule matches that do not prefer
        // the right tag, and countView is then hidden even if it was set up above. Without the
        // setting, it shows only for matches that do not show the right tag at all, and countView
        // is left as set above.
        if (LiveGiftFixTrayTagInCHxMGSetting.isEnable) {
            if (DiamondRule.matches(holder.giftMessage) && !GiftMessageChecks.prefersRightTag(holder.giftMessage)) {
                holder.bottomContainer.setVisible()
                holder.countView.setGone()
            } else {
                holder.bottomContainer.setGone()
            }
        } else {
            if (DiamondRule.matches(holder.giftMessage) &&
                !GiftMessageChecks.shouldShowRightTag(holder.giftMessage, holder.dataChannel)
            ) {
                holder.bottomContainer.setVisible()
            } else {
                holder.bottomContainer.setGone()
            }
        }
    }

    /**
     * Resets countView and the secondary tag background, hides rootLayout and disposes the sponsor
     * animation subscription. Each step is skipped when its target is null.
     */
    override fun cancel() {
        holder.countView?.let { v ->
            RightTagViewUtils.instance.resetView(v)
        }
        holder.secondaryCountView?.let { v ->
            RightTagBackground.resetTagBackground(v)
        }
        holder.rootLayout?.let { ViewUtils5.setVisibility(View.GONE, it) }
        holder.disposable?.dispose()
    }

    /**
     * Non-null info with a count above 1 turns the container into a strike counter, while a count
     * of 0 or 1 changes nothing. Null info restores the tag layout unless isShown is true.
     */
    override fun onCriticalStrikeUpdate(isShown: Boolean, criticalStrikeInfo: CriticalStrikeInfo?) {
        criticalStrikeInfo?.let {
            if(it.count > 1) {
                if(GiftMessageChecks.shouldShowRightTag(holder.giftMessage, holder.dataChannel)) {
                    holder.countView?.setGone()
                }
                // The name text is formatted from R.string.nf4 with the strike count. The bottom
                // container is hidden and the icon follows the strike type.
                holder.nameTextView?.text = DisplayUtils3.getStringFormatted(R.string.nf4, it.count)
                holder.bottomContainer.setGone()
                val type = it.type
                holder.iconView?.setImageResource(GiftMessageChecks.iconResOf(type))
                holder.containerView?.let { v -> ViewUtils5.setViewGroupVisibility(View.VISIBLE, v) }
                holder.containerView?.let { v -> ViewUtils5.setAlpha(v, 1.0F) }
                // Cubic Bezier with control points (0.33, 0) and (0.67, 1), an ease-in-out curve
                // shared by both scale steps.
                val interpolator = BezierInterpolator3(0.33F, 0.0F, 0.67F, 1.0F)
                val battleTop2State = holder.dataChannel?.cd0(BattleTop2CardEffectChannel::class.java)
                val battleTop3State = holder.dataChannel?.cd0(BattleTop3CardEffectChannel::class.java)
                // The pulse plays only when both battle card channels report NORMAL: scale to 1.3
                // over 100 ms, then settle to 1.23 over 50 ms. A null channel or any other state
                // skips it and leaves the scale unchanged.
                if (battleTop2State == CardEffectState.NORMAL && battleTop3State == CardEffectState.NORMAL) {
                    holder.containerView?.animate()
                        ?.scaleX(1.3f)
                        ?.scaleY(1.3f)
                        ?.setDuration(100)
                        ?.setInterpolator(interpolator)
                        ?.withEndAction { holder.containerView?.animate()?.scaleX(1.23f)?.scaleY(1.23f)?.setDuration(50)
                            ?.setInterpolator(interpolator)?.start() }
                        ?.start()
                }
                // Removing before reposting makes each strike restart the 2000 ms timer instead of
                // queueing several hide runs.
                holder.containerView?.let { v -> HandlerHook.viewRemoveCallbacks(v, holder.hideRunnable) }
                holder.containerView?.let { v -> HandlerHook.viewPostDelay(v, holder.hideRunnable, 2000L) }
            }
        } ?: run {
            if(isShown) {
                return@run
            }
            // The pending hide is cancelled so the restored layout is not hidden afterwards.
            holder.containerView?.let { v -> HandlerHook.viewRemoveCallbacks(v, holder.hideRunnable) }
            // With the fix setting, the checks run in order (prefersRightTag, DiamondRule,
            // shouldShowRightTag) and the first match wins. If none match, the views stay as the
            // strike left them. Without the setting, only countView can be shown again, and
            // bottomContainer keeps its current visibility.
            if (LiveGiftFixTrayTagInCHxMGSetting.isEnable) {
                if (GiftMessageChecks.prefersRightTag(holder.giftMessage)) {
                    holder.countView?.setVisible()
                    holder.bottomContainer.setGone()
                } else if (DiamondRule.matches(holder.giftMessage)) {
                    holder.countView?.setGone()
                    holder.bottomContainer.setVisible()
                } else if (GiftMessageChecks.shouldShowRightTag(holder.giftMessage, holder.dataChannel)) {
                    holder.countView?.setVisible()
                    holder.bottomContainer.setGone()
                }
            } else {
                if(GiftMessageChecks.shouldShowRightTag(holder.giftMessage, holder.dataChannel))
                    holder.countView?.setVisible()
            }
        }
    }
}
