/*
 * Drives one co-host video window: it maps link states to loading or linked UI, repositions and
 * resizes the anchor-info block (R.id.hn0, inside the R.id.dk0 layout) for screen-share, normal
 * and battle layouts, and shows per-host battle scores and rival debuff icons. Most layout changes
 * clone the container's current constraints into a ConstraintSet, change one margin, bias or size,
 * and apply it back. State is shared through fields: isMatching and battleStartNum are set by
 * onBattleStart, and preMeasuredWidth caches a text measurement reused by updateIndividualScore.
 * When num is above 2, onBattleStart calls updateIndividualScore for individual matches, and
 * setupAnchorInfo hands screen-share layouts to adjustAnchorInfoWidthInScreenShare.
 */
package app.ui

import Y.AAListenerS309S0100000_13
import Y.ACListenerS132S0100000_13
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.api.event.MatchStartAnimationShowing
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSdkRenderCallbackTimeOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWindowUserNameMatchAnimationOpt
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestDisableAlphaChangeForBattleStart
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS148S0101000_13

class CoHostWindowView : ConstraintLayout, CoHostWindowCallback, View.OnClickListener, CoHostItemClickListener {
    var coHostInfo: MatchUser? = null
    var isAnchor = false
    var dataChannel: DataChannel? = null
    var animatorSet: AnimatorSet? = null
    /**
     * Set to true by the first onBattleStart call; later calls skip the score setup and at most
     * flag the PERSONAL_SCORE animation state.
     */
    var isMatching = false
    var anchorInfoFullWidth = false
    /**
     * battleStartTime and battleDuration feed updateScoreTextViewValue; battleEndTime is passed to
     * updateIndividualScore as its score argument.
     */
    var battleStartTime = 0L
    var battleEndTime = 0L
    var battleDuration = 0L
    /**
     * Zero means the reference label text has not been measured yet; updateIndividualScore
     * measures it once and then reuses it.
     */
    var preMeasuredWidth = 0
    /**
     * Starts at StateInit so the first distinct state passed to updateState is never dropped as a
     * repeat.
     */
    var linkState: LinkState = LinkState.StateInit
    var battleStartNum = -1
    /**
     * Only the value 0 lets updateTakeTheStageMuteStatus show the top-left mute icon; the initial
     * -1 keeps it hidden.
     */
    var takeTheStageMuteMode = -1
    /**
     * Must be assigned before removeRivalViewsNotIn or updateIndividualScore runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rivalDebuffContainer: LinearLayout

    /**
     * Refreshes mute state and display id, then adjusts layout by co-host mode: screen share
     * delegates to adjustAnchorInfoWidthInScreenShare, normal mode sets an end margin from the
     * window count, and any other mode changes no layout; follow status and visibility are
     * refreshed in every case.
     */
    private fun setupAnchorInfo(from: Int) {
        onAudienceMuteStateChanged(from, isMute())

        val r = AwS148S0101000_13(from, this, 1)

        // The display id is hidden while the user is in a battle and shown otherwise.
        viewDisplayId.setShown(!isUserInBattle())
        CohostUtils.bindText(viewDisplayId, coHostInfo, "CoHostWindowView_updateDisplayId", "coHostWindow_updateDisplayId", r)

        if (LiveInteractServices.getMultiHostService().coHostMode == CohostMode.COHOST_MODE_SCREEN_SHARE) {
            adjustAnchorInfoWidthInScreenShare("updateCoHostUser")
        } else if(LiveInteractServices.getMultiHostService().coHostMode == CohostMode.COHOST_MODE_NORMAL) {
            Logger.d("CoHostWindowView", "from = $from setupAnchorInfo linked user list size = ${LiveInteractServices.getMultiHostService().getLinkedUserList(true).size} currentWindowCount = $currentWindowCnt")
            // from == 0 counts every linked user from the service; any other caller uses the
            // cached currentWindowCnt instead.
            var count = if (from == 0) {
                LiveInteractServices.getMultiHostService().getLinkedUserListAll().size
            } else {
                currentWindowCnt
            }
            Logger.d("CoHostWindowView", "dealAnchorInfoMarginValue, size = $count")
            val set = ConstraintSet()
            val sootheWin = findViewById<ConstraintLayout>(R.id.dk0)
            set.clone(sootheWin)
            // Crowded layouts get a smaller margin: with a count of 3 or more it is 8dp, with 2 it
            // is 12dp, converted to pixels before it is applied as the end margin of hn0.
            val marginTop = DisplayUtils.dpToPx(if (count >= 3) 8.0f else 12.0f)
            set.setMargin(
                R.id.hn0,
                ConstraintSet.END,
                marginTop.toInt()
            )
            set.applyTo(sootheWin)
            updateAnchorInfoMarginForGuestMode()
        }
        updateFollowStatus()
        updateAnchorInfoVisibility()
    }

    /**
     * Repeated states return early, so the loading or linked UI is only redrawn on a real
     * transition.
     */
    override fun updateState(newState: LinkState) {
        if (newState == linkState) {
            return
        }
        linkState = newState
        Logger.i("CoHostWindowView", "updateStateUIInner, linkMicId=$linkMicId, uiPos = $uiPos, currentState = $linkState, opt=${LinkmicSdkRenderCallbackTimeOptSetting.isOpt()}, isCurSurfaceViewRealRender=${isCurSurfaceViewRealRender()}")
        when (linkState) {
            LinkState.StatePreparing -> {
                showLoading()
            }

            LinkState.StateJoined -> {
                // An anchor keeps showing loading after joining while the render-callback option
                // is on and its surface has not rendered a real frame; all other cases show the
                // linked UI.
                if (isAnchor && LinkmicSdkRenderCallbackTimeOptSetting.isOpt() && !isCurSurfaceViewRealRender()) {
                    showLoading()
                } else {
                    showLinked()
                }
            }

            LinkState.StateLinked -> {
                Logger.i("CoHostWindowView", "updateStateUIInner, isAnchor=$isAnchor, opt=${LinkmicSdkRenderCallbackTimeOptSetting.isOpt()}, isCurSurfaceViewRealRender=${isCurSurfaceViewRealRender()}")
                if (isAnchor && LinkmicSdkRenderCallbackTimeOptSetting.isOpt() && !isCurSurfaceViewRealRender()) {
                    showLoading()
                } else {
                    showLinked()
                }
            }

            else -> Unit
        }
    }

    /**
     * The value is applied as-is in pixels to the bottom margin of hn0; no dp conversion happens
     * here.
     */
    fun setAnchorInfoMarginBottom(marginBottom: Int) {
        Logger.d("CoHostWindowView", "dealAnchorInfoMarginValue, marginBottom = $marginBottom")
        val set = ConstraintSet()
        val sootheWin = findViewById<ConstraintLayout>(R.id.dk0)
        set.clone(sootheWin)
        set.setMargin(
            R.id.hn0,
            ConstraintSet.BOTTOM,
            marginBottom
        )
        set.applyTo(sootheWin)
    }

    /**
     * position is the id of the constrained view and receives the bias and the top margin; the
     * horizontal bias depends on where this window sits on screen.
     */
    fun adjustAnchorInfoPosition(position: Int) {
        val set = ConstraintSet()
        val sootheWin = findViewById<ConstraintLayout>(R.id.dk0)
        set.clone(sootheWin)
        // 判断是否是左侧窗口
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        var horizontalBias = 1.0f
        // A window starting in the left third of the screen gets bias 0.0, any other gets 1.0;
        // with a 1080px-wide screen, an x of 300 gives 0.0 and 400 gives 1.0.
        if (location[0] < ScreenUtils.getScreenWidth() / 3) {
            horizontalBias = 0.0f
            set.LJJII(horizontalBias, position)
        } else {
           set.LJJII(horizontalBias, position)
        }
        // An active 1v1 match, or two hosts in progress with drop-off enabled, uses a 22dp top
        // margin; every other case uses 8dp.
        if (MatchStateUtils.isMatch1v1Active() || (LiveMatchDropOffSetting.isEnable() && MatchStateUtils.isTwoHostsInProgress())) {
            set.setMargin(position, ConstraintSet.TOP, DisplayUtils.dpToPx(22.0f).toInt())
        } else {
            set.setMargin(position, ConstraintSet.TOP, DisplayUtils.dpToPx(8.0f).toInt())
        }
        set.applyTo(sootheWin)
    }

    /**
     * An empty list clears every rival view; otherwise only children whose tag containsTag does
     * not find in linkMicIds are removed.
     */
    fun removeRivalViewsNotIn(linkMicIds: List<String>) {
        if (linkMicIds.isEmpty()) {
            rivalDebuffContainer.removeAllViews()
        } else {
            // Walking from the last child down means removing index idx never shifts a child that
            // is still to be checked.
            for (idx in (rivalDebuffContainer.childCount - 1) downTo 0) {
                val view = rivalDebuffContainer.getChildAt(idx)
                if (!linkMicIds.containsTag(view.tag)) {
                    rivalDebuffContainer.removeViewAt(idx)
                }
            }
        }
    }

    /**
     * Shows either the host avatar or a stage label in the score layout, picks the badge width and
     * order background, and refreshes rival icons; nothing happens when checkAndHideHostScore
     * reports the score layout hidden.
     */
    fun updateIndividualScore(score: Long) {
        if (checkAndHideHostScore()) return
        val avatarView = hostScoreLayout.findViewById<AvatarViewFix>(R.id.tcp)
        val label = hostScoreLayout.findViewById<TextView>(R.id.zc5)

        // The rival smoke debuff counts as active only while its channel value is EFFECTING; a
        // missing dataChannel gives false.
        val isrivalSmokeEffecting =  dataChannel?.getValue(BattleSmokeDebuffChannel::class.java) == CardEffectState.EFFECTING
        avatarView.setActualImageResource(R.drawable.evf)

        hostScoreLayout.setBackground(DisplayUtils.getDrawableResource(R.drawable.e0w))
        Logger.e("SmokeIndividual", "isrivalSmokeEffecting = $isrivalSmokeEffecting ,rivalContaiiner = ${rivalDebuffContainer.childCount}")
        // A zero score shows only the avatar at the narrow 22 width, dimmed to half alpha while
        // smoke is active.
        if(score == 0L) {
            label.visibility = View.GONE
            avatarView.visibility = View.VISIBLE
            if(isrivalSmokeEffecting) {
                avatarView.alpha = 0.5f
            } else {
                avatarView.alpha = 1.0f
            }
            setRankBgLayoutWidth(22f)
        }else{
            // The width of string vs9 is measured once and cached, because every later call reuses
            // preMeasuredWidth.
            if (preMeasuredWidth == 0){
                var mLabelPaint = hostScoreLayout.findViewById<TextView>(R.id.tcq)
                preMeasuredWidth = mLabelPaint.paint.measureText(DisplayUtils.getString(R.string.vs9)).toInt()
                Logger.i("individualMatch", "preMeasure, width = $preMeasuredWidth")
            }
            // Wide text gets the smaller size: at density 3, 24dp is 72px, so a measured width of
            // 80px gives 8 and 60px gives 12.
            if (preMeasuredWidth >= DisplayUtils.dpToPx(24.0f).toInt()){
                label.textSize = 8.0f
            } else {
                label.textSize = 12.0f
            }
            label.text = TakeTheStageUtils.getStageLabel(score)
            // While smoke is active the label is hidden and the dimmed avatar is shown at width
            // 22, even with a nonzero score; otherwise the label shows at width 30.
            if(isrivalSmokeEffecting) {
                label.visibility = View.GONE
                avatarView.visibility = View.VISIBLE
                avatarView.alpha = 0.5f
                setRankBgLayoutWidth(22f)
            } else {
                label.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarView.alpha = 1.0f
                setRankBgLayoutWidth(30f)
            }
        }

        updateRivalScrollLayout()

        // 更新背景颜色
        val currentOrder = currentHostOrder
        Logger.d("CoHostWindowView", "updateBackgroundColorByIndividualHostOrder, currentOrder=$currentOrder")
        val bgLayout = hostScoreLayout.findViewById<FrameLayout>(R.id.htm)
        bgLayout?.let {
            it.visibility = View.VISIBLE
            // Orders 0 to 3 each get their own background; any other order is logged and the
            // previous background stays.
            when (currentOrder) {
                0 -> {
                    it.setBackgroundResource(R.drawable.dvr)
                }

                1 -> {
                    it.setBackgroundResource(R.drawable.dvs)
                }

                2 -> {
                    it.setBackgroundResource(R.drawable.dvt)
                }

                3 -> {
                    it.setBackgroundResource(R.drawable.dvu)
                }

                else -> {
                    Logger.e("CoHostWindowView", "Error order!! $currentOrder")
                }
            }
        }
        findSpecialEffectDebuffView()?.let {
            updateRivalHammerIcon(it.findViewById<ImageView>(R.id.kys), null)
        }
        // A new click listener is set on every call and replaces the one set before.
        hostScoreLayout.setOnClickListener(ACListenerS132S0100000_13(this, 209))
    }


    /**
     * num == 2 runs its alpha and margin handling on every call; the score setup that follows runs
     * only on the first call, while isMatching is still false.
     */
    fun onBattleStart(num: Int) {
        Logger.d("CoHostWindowView", "battleStart, isMatching = $isMatching")
        Logger.e("janedoe", "viewAnchorInfo.setVisible alpha to 1 ")
        if (num == 2) {
            val disableAlphaChange = CohostWithGuestDisableAlphaChangeForBattleStart.isEnabled() && LiveInteractServices.getMultiHostService().isMultiHostActive
            val isMatchStartAnimationRunning = dataChannel?.getValue(MatchStartAnimationShowing::class.java) == true

            // The battle-start animation counts as running only when the match-start animation is
            // not showing and the name-animation option is on.
            val isBattleStartAnimationRunning = if (isMatchStartAnimationRunning) {
                false
            } else if (CohostWindowUserNameMatchAnimationOpt.isEnabled()) {
                true
            } else {
                false
            }

            Logger.d("CoHostWindowView", "battleStart, disableAlphaChange=$disableAlphaChange, isMatchStartAnimationRunning=$isMatchStartAnimationRunning")
            // The anchor info is hidden by setting alpha to 0 only when alpha changes are not
            // disabled, the match status is MATCH_START, and no battle-start animation is counted
            // as running.
            if (!disableAlphaChange && MatchStatusUtils.getMatchStatus(dataChannel) == LinkMatchStatus.MATCH_START && !isBattleStartAnimationRunning) {
                Logger.d("CoHostWindowView", "BATTLE START method,  viewAnchorInfo.alpha = 0 num = $num, dataChannel = $dataChannel,  dataChannel?.getValue(getCompatibleMatchStatus::class.java) == LinkMatchStatus.MATCH_START ? true")
                viewAnchorInfo.alpha = 0f
                Logger.e("janedoe", "viewAnchorInfo.setVisible alpha to 0 7 ")
            }

            val set = ConstraintSet()
            // An anchor outside multi-host mode raises the anchor info with a 47dp bottom margin.
            if (isAnchor
                && !LiveInteractServices.getMultiHostService().isMultiHostActive
            ) {
                val sootheWin = findViewById<ConstraintLayout>(R.id.dk0)
                set.clone(sootheWin)
                set.setMargin(
                    R.id.hn0,
                    ConstraintSet.BOTTOM,
                    DisplayUtils.dpToPx(47.0f).toInt()
                )
                Logger.d("CoHostWindowView", "set fl_anchor_info margin in BATTLE START method")
                set.applyTo(sootheWin)
            }
        }

        // Once matching, later calls return here, so the score setup, fade-in and posted runnable
        // below happen once per battle.
        if (isMatching) {
            if (hostScoreLayout.visibility == View.VISIBLE) {
                val animMap = states
                setAnimationState(AnimationEvent.PERSONAL_SCORE, true)
            }
            return
        }
        isMatching = true

        battleStartNum = num
        if (num > 2) {
            if (!LiveInteractServices.getTakeTheStageService().stageInfo.isTakeTheStage) {
                updateScoreTextViewValue(battleStartTime, battleDuration)
            }
            // 处理个人分的背景
            if (MatchStateUtils.isIndividualMatch()) {
                hostScoreLayout.findViewById<FrameLayout>(R.id.htm).visibility = View.VISIBLE
                hostScoreLayout.findViewById<AvatarViewFix>(R.id.wrn).visibility = View.GONE
                updateIndividualScore(battleEndTime)
            } else {
                hostScoreLayout.findViewById<FrameLayout>(R.id.htm).visibility = View.GONE
                hostScoreLayout.findViewById<AvatarViewFix>(R.id.wrn).visibility = View.VISIBLE
            }
            // The score layout fades in over 260ms only when it is not already visible and
            // take-the-stage is off; the AnimatorSet is kept in animatorSet.
            if (!LiveInteractServices.getTakeTheStageService().stageInfo.isTakeTheStage
                && hostScoreLayout.visibility != View.VISIBLE) {
                val view = hostScoreLayout
                view.alpha = 0F
                val hostScoreLayoutAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).apply {
                    duration = 260L
                    interpolator = InterpolatorFactory.createInterpolator(0.65f, 0f, 0.35f, 1f)
                }
                animatorSet = AnimatorSet().also {
                    it.play(hostScoreLayoutAnimation)
                    hostScoreLayoutAnimation.addListener(AAListenerS309S0100000_13(view, 33))
                    it.start()
                }
            }
            // Posting defers showRunnable until after the current layout pass of this view.
            HandlerHook.viewPost(this, AnimationRunnables.showRunnable)
        }
        adjustPocTopMargin()
    }

    /**
     * Shows the paused-background view for stream failures when match resume is enabled; the pause
     * container is updated with the stream state either way.
     */
    fun onStreamStateChanged(streamStatics: StreamStatics) {
        if (LiveCohostEnableMatchResumeSetting.isEnableCoHostResume()) {
            // Any status at or above FORWARD_STREAM_FAILED counts as failed; the background then
            // appears only outside the co-host stream layout and multi-host mode, while lower
            // statuses hide it.
            if (streamStatics.status >= LinkMicStatus.FORWARD_STREAM_FAILED) {
                if (!TakeStageLayoutUtil.isCoHostStreamLayout() && !LiveInteractServices.getMultiHostService().isMultiHostActive) {
                    viewContainerBg.visibility = View.VISIBLE
                }
            } else {
                viewContainerBg.visibility = View.GONE
            }
        }
        viewPauseContainer.updateStreamState(streamStatics, isAnchor)
    }

    /**
     * scale is a fraction of the parent width, so 0.5 limits the anchor info to half of it; the
     * layout params must be ConstraintLayoutParams or the cast throws.
     */
    fun changeAnchorInfoMaxWidth(scale: Float) {
        Logger.d("CoHostWindowView", "changeAnchorInfoMaxWidth, SCALE = $scale")
        (viewAnchorInfo.layoutParams as ConstraintLayoutParams).apply {
            matchConstraintPercentWidth = scale
            viewAnchorInfo.layoutParams = this
        }
        val userInfo = coHostInfo?.userInfo
        // Missing names become empty strings, and the display id text is replaced only when the
        // result is non-empty.
        val displayIdValue = DisplayNameUtils.getDisplayId(userInfo?.primaryName ?: "", userInfo?.secondaryName ?: "")
        if (displayIdValue != null && displayIdValue.isNotEmpty()) {
            viewDisplayId.setText(displayIdValue)
        }

        viewAnchorInfo.requestLayout()
    }

    fun updateTakeTheStageMuteStatus(isMute: Boolean) {
        // This local value comes from dataChannel and shadows the isAnchor field; without a
        // channel it is false.
        val isAnchor = dataChannel?.isAnchor() ?: false
        // Anchors see the icon when full width, mode 0 and not in battle, with the icon chosen by
        // isMute; non-anchors need isMute as well, so they only ever get the ewk icon.
        if (if (isAnchor) (anchorInfoFullWidth && takeTheStageMuteMode == 0 && !isUserInBattle())
            else anchorInfoFullWidth && takeTheStageMuteMode == 0 && isMute) {
            takeTheStageTopLeftMuteStatusView.setVisible()
            takeTheStageTopLeftMuteStatusView.setImageResource(if (isMute) R.drawable.ewk else R.drawable.ewl)
        } else {
            takeTheStageTopLeftMuteStatusView.setGone()
        }
    }

    /**
     * Sizes the anchor info to its screen-share window: the width comes from the layout adapter
     * when FeatureToggle is on, otherwise from the guest slot crop rect, and a null at any step
     * returns with no change.
     */
    fun adjustAnchorInfoWidthInScreenShare(source: String){
        Logger.d("CoHostWindowView", "changeAnchorInfoMaxWidthInScreenShare source = $source")
        val parent = viewAnchorInfo.parent
        var anchorInfoMaxWidth = 0
        if (FeatureToggle.isEnabled()) {
            anchorInfoMaxWidth = LiveInteractServices.getMultiHostService().layoutAdapter?.findWindowByStreamId(linkMicId)?.windowViewRect?.width()?:return
        }else{
            anchorInfoMaxWidth =LiveInteractServices.getMultiHostService().linkSession?.linkRoomState?.getGuestSlot(linkMicId)?.cropRect?.width() ?: return
        }
        // A zero width or a parent that is not a ConstraintLayout leaves the layout untouched.
        if (anchorInfoMaxWidth > 0 && parent is ConstraintLayout) {
            val set = ConstraintSet()
            val sootheWin = parent
            set.clone(sootheWin)
            // All existing constraints of hn0 are cleared first, so only the right and bottom 6dp
            // anchors below apply.
            set.clear(R.id.hn0)
            set.connect(R.id.hn0, ConstraintSet.RIGHT, parent.id, ConstraintSet.RIGHT, DisplayUtils.dpToPx(6.0f).toInt())
            set.connect(R.id.hn0, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM, DisplayUtils.dpToPx(6.0f).toInt())
            // Anchors reserve 36dp, others 12dp; at density 3 a 540px window gives 540 - 108 =
            // 432px for an anchor.
            var  computeWidth = anchorInfoMaxWidth - (if (isAnchor) DisplayUtils.dpToPx(36.0f) else DisplayUtils.dpToPx(12.0f)).toInt()
            Logger.d("CoHostWindowView", "changeAnchorInfoMaxWidthInScreenShare source = $source user = ${coHostInfo?.userId}" +
                    ", windowWidth = $anchorInfoMaxWidth")
            set.constrainWidth(R.id.hn0, computeWidth)
            set.constrainHeight(R.id.hn0, DisplayUtils.dpToPx(22.0f).toInt())
            set.applyTo(sootheWin)
        }
    }

    /**
     * 设置 take the stage 状态下底部阴影的 margin
     * @param bottomMargin 距离容器底部的 margin
     */
    fun setTakeTheStageBottomMargin(bottomMargin: Int) {
        // Negative margins are ignored.
        if (bottomMargin < 0) {
            return
        }

        val layoutParams = takeTheStageBottomShadowViewV2?.layoutParams
        // A null shadow view also returns here, because null is not FrameLayout.LayoutParams.
        if (layoutParams !is FrameLayout.LayoutParams) {
            Logger.e("CoHostWindowView", "View is not configured by FrameLayout.LayoutParams")
            return
        }

        // An unchanged margin returns early and avoids a needless layout pass.
        if (layoutParams.bottomMargin == bottomMargin) {
            return
        }

        layoutParams.apply {
            this.bottomMargin = bottomMargin
        }

        // Assigning layoutParams back makes the view request a new layout so the margin takes
        // effect.
        takeTheStageBottomShadowViewV2?.let {
            it.layoutParams = layoutParams
        }

    }

    fun isItemSentToAnchor(item: ItemInfo4FE?): Boolean {
        // A null item always gives false; with a null coHostInfo the template yields the text
        // "null", which is what is compared.
        return item?.sendToAnchorId == "${coHostInfo?.userId}"
    }
}
