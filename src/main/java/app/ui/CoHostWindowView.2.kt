/*
 * Manages one co-host window during a live match: it positions and sizes the rival power-up strip,
 * builds the tagged rival debuff and teammate buff rows, shows the follow badge and loading state,
 * and clears battle and take-the-stage state. Each layout change clones the current constraints of
 * viewContainerRoot, edits the constraints of one view, applies them back, and then recomputes how
 * many power-up icons fit. Debuff rows are looked up later by their string tag, so an add method
 * and its matching check must use the same tag. battleEnd and resetTakeStageView put the shared
 * fields back to the values they had before a match.
 */
package app.ui

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair

/**
 * A constraint-layout window for one co-host that handles its own clicks and item clicks; most of
 * its state is public mutable fields that the rest of the window code reads and writes directly.
 */
class CoHostWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    CoHostWindowCallback, View.OnClickListener,
    CoHostItemClickListener {
    @JvmField var coHostInfo: CoHostUserInfo? = null
    @JvmField var isRoomOwnerWindow = false
    @JvmField var isAnchor = false
    @JvmField var dataChannel: DataChannel? = null
    /**
     * Released only by releaseSparkContextPair, which closes the first element; the Int element is
     * never read here.
     */
    @JvmField var sparkContextPair: Pair<SparkContext?, Int>? = null
    @JvmField var streakAnimatorSet: AnimatorSet? = null
    @JvmField var isMatchStarted = false
    @JvmField var sparkContext: SparkContext? = null
    @JvmField var anchorInfoFullWidth = false
    @JvmField var isEqualStateReset = false
    @JvmField var isEqualStateLayoutApplied = false
    @JvmField var itemDetailDialog: PopupView2? = null
    /**
     * Both scores are set back to 0 by battleEnd when the window layout cache setting is off.
     */
    @JvmField var selfBattleScore = 0L
    @JvmField var rivalBattleScore = 0L
    @JvmField var battleState = BattleState.NONE
    /**
     * -1 means no take-the-stage position; resetTakeStageView restores it to -1.
     */
    @JvmField var takeStageUiPos = -1
    /**
     * Every add...View method dereferences this with !!, so it must be assigned before any debuff
     * row is added, or a NullPointerException is thrown.
     */
    @JvmField var rivalDebuffContainer: LinearLayout? = null

    /**
     * True only when two things hold: the channel reports EFFECTING, and a child tagged
     * "smoke_debuff" (added by addSmokeDebuffView) exists. A null dataChannel gives a null state
     * and so false.
     */
    fun isSmokeDebuffActive(): Boolean {
        val state = dataChannel?.cd0(BattleSmokeDebuffChannel::class.java)
        if (state != CardEffectState.EFFECTING) return false
        val container = rivalDebuffContainer ?: return false
        return container.children.any { it.tag == "smoke_debuff" }
    }

    /**
     * Same two-part test as the smoke check, using the Top2 channel and the "top2_debuff" tag that
     * addTop2DebuffView sets.
     */
    fun isTop2DebuffActive(): Boolean {
        val state = dataChannel?.cd0(BattleTop2DebuffChannel::class.java)
        if (state != CardEffectState.EFFECTING) return false
        val container = rivalDebuffContainer ?: return false
        return container.children.any { it.tag == "top2_debuff" }
    }

    // 将敌方道具滚动条固定在父布局左侧，并设置 10dp 的顶部间距
    fun layoutRivalScrollWithMargin() {
        val cs = ConstraintSetBuilder()
        cs.cloneFrom(viewContainerRoot)
        val marginDp = 10f.dp2px.toInt()
        val scrollId = rivalPowerUpScrollNew.id
        // Both anchors are cleared before the new connection so that an anchor left by
        // applyRivalScrollLayout cannot remain alongside this one; applyRivalScrollLayout clears
        // the same two for the same reason.
        cs.clearAnchor(scrollId, 2)
        cs.clearAnchor(scrollId, 1)
        cs.connectAnchor(scrollId, 1, 0, 1)
        cs.setMarginTo(scrollId, 3, marginDp)
        cs.applyTo(viewContainerRoot)
        // The strip's position changed, so its width and scroll behaviour are computed again.
        updatePowerUpIconLimit()
    }

    /**
     * Picks which side holds the rival strip. In an individual match, host orders 1 and 3 use the
     * default layout. Order 2 uses the margin layout only when the guest list has exactly 4
     * entries. Any other order matches no branch, so the layout is left as it is. Outside
     * individual matches the default layout is always used.
     */
    fun updateRivalScrollLayout() {
        if (MatchModeUtils.isIndividualMatch()) {
            when (currentHostOrder) {
                1, 3 -> applyRivalScrollLayout()
                2 -> {
                    val guestCount =
                        LiveInteractServices.getMultiHostService().guestList.size
                    if (guestCount == 4) layoutRivalScrollWithMargin() else applyRivalScrollLayout()
                }
            }
        } else {
            applyRivalScrollLayout()
        }
    }

    // 将敌方道具滚动条固定在父布局右侧
    fun applyRivalScrollLayout() {
        val cs = ConstraintSetBuilder()
        cs.cloneFrom(viewContainerRoot)
        val scrollId = rivalPowerUpScrollNew.id
        cs.clearAnchor(scrollId, 2)
        cs.clearAnchor(scrollId, 1)
        cs.connectAnchor(scrollId, 2, 0, 2)
        cs.applyTo(viewContainerRoot)
        updatePowerUpIconLimit()
    }

    // 根据对局人数更新道具图标可见数量
    fun updatePowerUpIconLimit() {
        val scroll = rivalPowerUpScrollNew
        val userId = coHostInfo?.userId ?: 0L
        // Team match is tested first, so the online-count branches only apply outside team
        // matches. A null coHostInfo gives userId 0, which normally matches no team member.
        val iconLimit = when {
            MatchModeUtils.isTeamMatch() -> {
                val teams = LiveInteractServices.getTeamMatchService().getTeamMatchData(false)
                    ?.getTeamListData()?.value
                val team = teams?.firstOrNull { item ->
                    (item.members?.map { it.userId } ?: emptyList()).contains(userId)
                }
                // The team is the first one whose members include this user. A team of 2 gives
                // TWO_HALF, a team of 3 gives ONE_ITEM_NO_SCROLL, and anything else gives
                // THREE_HALF, including no team found (size is null).
                when (team?.members?.size) {
                    2 -> PowerUpIconLimit.TWO_HALF_ITEMS_SCROLL
                    3 -> PowerUpIconLimit.ONE_ITEM_NO_SCROLL
                    else -> PowerUpIconLimit.THREE_HALF_ITEMS_SCROLL
                }
            }

            // With 3 online users, only the current anchor's window keeps THREE_HALF; every other
            // window gets TWO_HALF.
            LiveInteractServices.getMultiHostService().getOnlineUserList(true).size == 3 ->
                if (userId != CohostUtils.getCurrentAnchorId()) {
                    PowerUpIconLimit.TWO_HALF_ITEMS_SCROLL
                } else {
                    PowerUpIconLimit.THREE_HALF_ITEMS_SCROLL
                }

            LiveInteractServices.getMultiHostService().getOnlineUserList(true).size == 4 ->
                PowerUpIconLimit.TWO_HALF_ITEMS_SCROLL

            else -> PowerUpIconLimit.THREE_HALF_ITEMS_SCROLL
        }
        Logger26.info(
            "CoHostWindowView",
            "updatePowerUpIconLimit; ${coHostInfo?.userInfo?.name}; isTeamMatch ${MatchModeUtils.isTeamMatch()}; iconLimit $iconLimit"
        )
        val noScroll = iconLimit == PowerUpIconLimit.ONE_ITEM_NO_SCROLL
        // The strip's width is iconLimit.value icon sizes, truncated to an int.
        setViewWidth((iconLimit.value * POWER_UP_ICON_SIZE).toInt(), scroll)
        scroll.setVerticalFadingEdgeEnabled(!noScroll)
        // In the no-scroll case the listener returns true, consuming every touch so the strip
        // cannot be dragged. Passing null in the other cases removes that listener again.
        scroll.setOnTouchListener(if (noScroll) View.OnTouchListener { _, _ -> true } else null)
    }

    // 敌方 debuff UI 容器管理
    fun addStrikeDebuffView(): View {
        val v = ViewUtils.inflate(
            ViewUtils.layoutInflaterOf(context),
            R.layout.hrg,
            rivalDebuffContainer,
            false
        )
        // Tags are the only key that the debuff checks use to find a row, so this string must stay
        // in step with any lookup by tag.
        v.tag = "strike_debuff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addTop2DebuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "top2_debuff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addTop3DebuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "top3_debuff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    // 组队 PK 敌方 debuff UI 容器管理
    fun addTeamMateStrikeBuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "team_mate_strike_buff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addTeamMateSmokeBuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "team_mate_smoke_buff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    /**
     * Unlike most add methods, this one and addExtraTimeDebuffView also set the bar to 0 right
     * away, so a reused layout never starts with a leftover value.
     */
    fun addTeamMateExtraTimeBuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "team_mate_extra_time_buff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        if (pb != null) {
            pb.max = 300
            ViewUtils.setProgressValue(pb, 0f)
        }
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addTeamMateSpecialEffectBuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "team_mate_special_effect_buff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addTeamMateTop2BuffView(): View {
        Logger26.info("CoHostWindowView", "top2 rival debuff container ")
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "team_mate_top2_buff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addTeamMateTop3BuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "team_mate_top3_buff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addSmokeDebuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "smoke_debuff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addSpecialEffectDebuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "special_effect_debuff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        pb?.max = 300
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    fun addExtraTimeDebuffView(): View {
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.hrg, rivalDebuffContainer, false)
        v.tag = "extra_time_debuff"
        gone(v)
        val pb = v.findViewById<ProgressBar>(R.id.view_progressbar)
        if (pb != null) {
            pb.max = 300
            ViewUtils.setProgressValue(pb, 0f)
        }
        rivalDebuffContainer!!.addView(
            v,
            powerUpInsertIndex,
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return v
    }

    /**
     * Returns with no change when there is no co-host info, when the viewer is the room owner but
     * not the anchor, or when following is hidden.
     */
    fun updateFollowStatus() {
        if (coHostInfo == null) return
        if (!isAnchor && isOwnerUser()) {
            return
        }
        if (coHostInfo?.isFollowHidden() == true) {
            return
        }
        Logger26.info(
            "CoHostWindowView",
            "updateFollowStatus id=${coHostInfo?.userId} followStatus=${coHostInfo?.followStatus}"
        )
        val followStatus = coHostInfo?.followStatus
        // Statuses 1 and 2 hide the badge, and -1 means unknown. Any other value shows the badge,
        // including a null status (for example 0 or null).
        if (followStatus != -1L && followStatus != 1L && followStatus != 2L) {
            setVisibleOrGone(viewFollowStatus, true)
        } else if (followStatus == -1L) {
            // An unknown status is fetched asynchronously. The result is stored on the current
            // coHostInfo and the method runs again to apply it. If coHostInfo has been cleared in
            // the meantime, the result is dropped. On error, the status stays at -1 and the badge
            // is not changed.
            UserService.getInstance().user()
                .fetchFollowStatus(
                    coHostInfo?.userId ?: 0L,
                    "CoHostWindowView_updateFollowStatus",
                    "coHostWindow_updateFollowStatus"
                )
                .subscribe({ status ->
                    val window = coHostInfo ?: return@subscribe
                    window.followStatus = status.toLong()
                    updateFollowStatus()
                }, RxFunctions.ERROR_CONSUMER)
            return
        } else {
            setVisibleOrGone(viewFollowStatus, false)
        }
    }

    fun showLoading() {
        Logger26.debug(
            "CoHostWindowView",
            "showLoading, isPauseUIShowing=false, linkMicId=$linkMicId, uiPos = $uiPos\uff0c isRoomOwnerWindow=$isRoomOwnerWindow"
        )
        // The owner's own window skips the loading UI only when OwnerWindowLoadingConfig is
        // enabled; every other case shows the background, the spinner and a pulling-stream pause
        // state.
        if (!isRoomOwnerWindow || !OwnerWindowLoadingConfig.isEnabled()) {
            Logger26.debug("CoHostWindowView", "showLoading, show")
            ViewUtils.setViewVisibility(View.VISIBLE, viewContainerBg)
            ViewUtils.setLoadingVisibility(viewLoading, View.VISIBLE)
            viewPauseContainer.showPauseState(PauseStateInfo(PauseReason.PULLING_STREAM, linkMicId), isAnchor)
        }
    }

    fun battleEnd() {
        Logger26.debug("CoHostWindowView", "battleEnd")
        val cs = ConstraintSetBuilder()
        cs.cloneFrom(findViewById<ConstraintLayout>(R.id.dk0))
        val margin = MATCH_END_MARGIN
        Logger26.debug("CoHostWindowView", "resetCoHostViewWhenMatchEnd, margin bottom = $margin")
        cs.setMarginTo(R.id.hn0, 4, getAnchorInfoBottomMargin("resetCoHostViewWhenMatchEnd"))
        cs.setMarginTo(R.id.hn0, 7, margin)
        cs.applyTo(viewContainerRoot)
        Logger26.info("MultiCoHostWindowManager", "onMatchEnd, clear keepWindowViewsMap")
        (MultiCoHostWindowManager.keepWindowViewsMap as LinkedHashMap<*, *>).clear()
        isInMatch = false
        // When the window layout cache is enabled, resetState replaces the rest of this method. On
        // that path, isMatchStarted, the streak icons, the scores and sparkContextPair are not
        // touched here.
        if (CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()) {
            resetState()
            return
        }
        isMatchStarted = false
        val streakIcon = winningStreakIcon
        val visibility = streakIcon.visibility
        streakIcon.visibility = View.GONE
        // The tracker receives both the old and new visibility, so the change is reported even
        // though the visibility was set directly.
        VisibilityTracker.onVisibilityChanged(visibility, View.GONE, streakIcon)
        ViewUtils.setViewVisibility(View.GONE, loseStreakIcon)
        ViewUtils.setStreakIconVisibility(newWinningStreakIcon, View.GONE)
        val animatorSet = streakAnimatorSet
        // The animator is ended and dropped only while it is running; a stopped animator stays
        // referenced.
        if (animatorSet != null && animatorSet.isRunning) {
            streakAnimatorSet?.end()
            streakAnimatorSet = null
        }
        ViewUtils.setLayoutVisibility(View.GONE, hostScoreLayout)
        setRankBgLayoutWidth(22f)
        releaseSparkContextPair()
        selfBattleScore = 0L
        rivalBattleScore = 0L
    }

    /**
     * Being in a battle always wins. Otherwise either a started match flag or a MATCH_START state
     * is enough.
     */
    fun shouldShowTakeStage(): Boolean {
        if (isUserInBattle()) return false
        return isMatchStarted || battleState == BattleState.MATCH_START
    }

    /**
     * Safe to call more than once: after the first call the pair is null and nothing is closed
     * again.
     */
    fun releaseSparkContextPair() {
        sparkContextPair?.first?.LJJIJIL()?.close()
        sparkContextPair = null
    }

    /**
     * Has a side effect: when it returns true, it also hides hostScoreLayout. When it returns
     * false, it leaves the layout's visibility unchanged.
     */
    fun shouldNotShowHostScoreAndHide(): Boolean {
        val shouldNotShow: Boolean
        if (LiveMatchDropOffSetting.isEnable() && MatchModeUtils.isDropOffMatch()) {
            shouldNotShow = true
            ViewUtils.setLayoutVisibility(View.GONE, hostScoreLayout)
        } else {
            shouldNotShow = false
        }
        Logger26.info("CoHostWindowView", "shouldNotShowHostScoreAndHide: shouldNowShow $shouldNotShow")
        return shouldNotShow
    }

    /**
     * Returns every take-the-stage field to its initial value: no position, no full-width anchor
     * info, and equal-state flags cleared. It closes the dialog and sparkContext, then restores
     * the anchor info. The anchor info and mute icon are reset before the layout visibility
     * helpers run.
     */
    fun resetTakeStageView() {
        Logger26.info("CoHostWindowView", "resetTakeStageView")
        anchorInfoFullWidth = false
        takeStageUiPos = -1
        gone(takeTheStageTopLeftMuteStatusView)
        gone(takeTheStageLayout)
        gone(takeTheStageBottomShadowView)
        gone(takeTheStageBottomShadowViewV2)
        takeTheStageRankText?.setText("")
        takeTheStageScoreText?.setText("")
        setBackgroundDrawable(null)
        itemDetailDialog?.close()
        itemDetailDialog = null
        // This closes sparkContext only; sparkContextPair is released separately, by
        // releaseSparkContextPair.
        sparkContext?.LJJIJIL()?.close()
        sparkContext = null
        isEqualStateReset = false
        isEqualStateLayoutApplied = false
        resetAnchorInfoAndMuteIcon()
        setTakeTheStageLayoutVisibility(this, 3, 0, true, 2)
        setTakeTheStageLayoutVisibility(this, 4, 0, true, 2)
        showAnchorInfo(this, 0, true, 1)
    }
}
