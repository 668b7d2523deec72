/*
 * Drives one co-host's window: it formats the host score, shows an enigma share as a separate
 * marker and later animates it merging back into the total, swaps the win and lose streak icons
 * with a scale-in, toggles the take-the-stage shadow, and forwards card and debuff events.
 * updateCoHostUser accepts only the user whose linkMicId matches and stores it in coHostInfo and
 * cardIndex, which later calls read for user ids and layout decisions. Across calls,
 * updateScoreTextViewValue is gated by lastEnigmaScoreShown and enigmaRevealAnimating. Each streak
 * switch ends in adjustAnchorInfoPosition, so the anchor info lines up with whichever icon is now
 * visible.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemDebuffIconNotifications
import com.bytedance.android.live.liveinteract.match.business.event.StreakVisibilityChangeEvent
import com.bytedance.android.live.liveinteract.multihost.event.CoHostWindowViewWindowInfoChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveCohostBadgeShownBeforeAnimation
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaDebugSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import org.json.JSONObject

// Co-host window view: renders the score and the enigma reveal, the win-streak icons and the
// debuff counts, and updates the window when the co-host user or its position changes.
class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostWindowCallback, View.OnClickListener,
        CoHostItemClickListener {

    companion object {
        const val TAG: String = "CoHostWindowView"

        // Side 3 is the top edge, side 4 the bottom edge of the constraint.
        @JvmStatic fun setConstraintMargin(i: Int, j: Int, view: View?) {
            val parent: ViewParent
            val layoutParams: ViewGroup.LayoutParams
            val marginLayoutParams: ViewGroup.MarginLayoutParams
            val constraintLayout: ConstraintLayout
            val constraintSetBuilder: ConstraintSetBuilder
            // A null view, a negative margin, or a side other than 3 or 4 makes the call do
            // nothing and log nothing. For example, i=12 and j=4 on a view whose bottomMargin is
            // already 12 returns before any constraint work.
            if (view != null && i >= 0 && (j == 3 || j == 4)) {
                parent = view.getParent()
                if (parent !is ConstraintLayout) {
                    Logger.e(TAG, "View's parent is not ConstraintLayout")
                    return
                }
                layoutParams = view.getLayoutParams()
                if (layoutParams !is ConstraintLayout.LayoutParams) {
                    Logger.e(
                        TAG,
                        "View is not configured by ConstraintLayout.LayoutParams"
                    )
                    return
                }
                marginLayoutParams = layoutParams
                // Only the margin for the requested side is compared. An unchanged value skips the
                // clone and apply below, which would otherwise rebuild every constraint in the
                // parent.
                if (j != 3) {
                    if (marginLayoutParams.bottomMargin == i) {
                        return
                    }
                } else if (marginLayoutParams.topMargin == i) {
                    return
                }

                constraintLayout = parent
                constraintSetBuilder = ConstraintSetBuilder()
                // The builder copies every constraint from the parent, changes this one margin and
                // applies the whole set back. The view's other constraints therefore survive the
                // update.
                constraintSetBuilder.clone(constraintLayout)
                constraintSetBuilder.setMargin(view.getId(), j, i)
                constraintSetBuilder.applyTo(constraintLayout)
                return
            }
        }

        /**
         * This is a companion field, so its value is shared by every CoHostWindowView instance
         * rather than held per window. updateCoHostUser reads it when deciding whether to reveal
         * the rival debuff container.
         */
        @JvmField var enigmaSideIconShowing: Boolean = false
    }

    var coHostInfo: MatchUser? = null
    /**
     * Holds the cardNum from the last accepted updateCoHostUser call. That method compares the old
     * value to spot a change, and a value of 3 lets the one-time start animation play.
     */
    var cardIndex: Int = 0

    var coHostPosition: Int = 0

    var dataChannel: DataChannel? = null

    /**
     * While this is false and LiveCohostBadgeShownBeforeAnimation is on, updateWindowInfo returns
     * before it binds the badge or moves the streak icons.
     */
    var rankBadgeShown: Boolean = false

    /**
     * Null until the first score update completes. Only true, meaning the enigma share was shown
     * separately last time, sends updateScoreTextViewValue into the merge branch.
     */
    var lastEnigmaScoreShown: Boolean? = null

    /**
     * Set just before the merge animation is posted and cleared only when its final fade-in ends.
     * Until then every regular score update is skipped.
     */
    var enigmaRevealAnimating: Boolean = false
    /**
     * Starts true and is cleared the first time the start animation is played, so each instance
     * plays that animation at most once.
     */
    var startAnimPending: Boolean = true

    /**
     * Identifies which co-host this window belongs to. updateCoHostUser drops any user whose
     * linkMicId differs, and notifyFeUsingTop2Top3Cards uses it to find the team position.
     */
    var linkMicId: String = ""

    /**
     * notifyItemCountChanged reads the sizes of these lists by item type and never changes them
     * itself. They must be updated before it is called if the sent count is to include the change.
     */
    var smokeDebuffList: MutableList<BattleItemEffectLeftState> = ArrayList()

    var criticalDebuffList: MutableList<BattleItemEffectLeftState> = ArrayList()
    var teamDebuffList: MutableList<BattleItemEffectLeftState> = ArrayList()
    var allDebuffList: MutableList<BattleItemEffectLeftState> = ArrayList()
    var top2DebuffList: MutableList<BattleItemEffectLeftState> = ArrayList()
    val top3DebuffList: MutableList<BattleItemEffectLeftState> = ArrayList()
    var teamMateCriticalBuffList: MutableList<BattleItemEffectLeftState> = ArrayList()

    /**
     * When formattingEnabled is true and the displayed total reaches threshold, the score text is
     * replaced by a string built from the formatted threshold.
     */
    var highScoreFormat: HighScoreFormatParams = HighScoreFormatParams(false, 0L)

    /**
     * Must be assigned before updateCoHostUser runs, because that method reads its children and
     * visibility.
     */
    lateinit var rivalDebuffContainer: LinearLayout

    /**
     * There are three outcomes: an early return when the score is hidden or the reveal is running;
     * a merge of an earlier separate enigma share into the total; or a regular render that either
     * splits the enigma share off or shows the full total.
     */
    fun updateScoreTextViewValue(totalScore: Long, enigmaScore: Long) {
        if (checkAndHideHostScore()) {
            return
        }
        if (enigmaRevealAnimating) {
            Logger.i(TAG, "updateScoreTextViewValue: enigma reveal animating, skip regular update")
            return
        }

        var isUserEnigma = false
        var isMateOrSelf: Boolean? = null

        val userExtra = UserService.getInstance().user().getCurrentUser()
        val enigmaInfo = userExtra.enigmaInfo
        // Only the current viewer's own mask state matters here; the co-host's state is not read.
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) {
            isUserEnigma = true
        }

        // This is null when there is no match info. The check below uses != true, so a null value
        // counts the same as not a teammate.
        isMateOrSelf = LiveInteractServices.getLiveMatchService().getMatchInfo(false)?.let {
            isUserInTeam(it.roundDuration)
        }

        val isMatch = LiveInteractServices.getLiveMatchService().isBattling()
        // Example: with enigmaScore 50, a battle running, the viewer masked, the viewer not the
        // owner and isMateOrSelf null, overall is true. If the viewer is the owner, overall
        // becomes false, because a masked viewer sees the split only when they are neither the
        // owner nor on the team.
        val overall = enigmaScore > 0 && isMatch && (!isUserEnigma || (!isOwnerUser() && isMateOrSelf != true))
        Logger.i(
            TAG,
            "updateScoreTextViewValue " +
                "overall: $overall " +
                "enigmaScore:${enigmaScore > 0} " +
                "isMatch:${isMatch} " +
                "isUserEnigma:${isUserEnigma} " +
                "isMateOrSelf:${isOwnerUser() || isMateOrSelf == true}"
        )

        // The enigma part was shown apart before and no longer is: merge it into the total.
        if (lastEnigmaScoreShown == true && !overall) {
            lastEnigmaScoreShown = false
            ImageLoader.loadImage(hostScoreLayout.findViewById(R.id.grc), "tiktok_live_interaction_demand_23", "ttlive_icon_enigma_x.png")
            hostScoreLayout.findViewById<View>(R.id.grc)?.let { setViewVisibility(View.VISIBLE, it) }
            // lastEnigmaScoreShown is cleared on entry, so later calls with overall false take the
            // regular path below.
            if (!enigmaRevealAnimating && LiveMatchEnigmaDebugSettings.getIsAllowPersonalScoreAnimation()) {
                // The animated path needs the window attached and both the score view and the icon
                // present. Otherwise this branch still reaches the return below without setting
                // any score text.
                if (isAttachedToWindow) {
                    val scoreView = hostScoreLayout.findViewById<TextView?>(R.id.tcq)
                    if (scoreView != null) {
                        val enigmaView = hostScoreLayout.findViewById<View?>(R.id.grc)
                        if (enigmaView != null) {
                            setViewVisibility(View.VISIBLE, enigmaView)
                            enigmaView.updateTranslationX(0f)
                            // Example: a total of 1000 with an enigma score of 300 first shows
                            // 300, the score without the enigma part, and ends on 1000.
                            val beforeScore = totalScore - enigmaScore
                            val beforeFullFormatted = ShortCountFormatter.formatDisplay(
                                ShortCountFormatter.formatCount(beforeScore),
                                isRoot = true
                            )
                            // This is the same value without formatDisplay. It replaces the text
                            // when the first dim ends, before the merge completes.
                            val beforeAttatched = ShortCountFormatter.formatCount(beforeScore)
                            val afterFullFormatted = ShortCountFormatter.formatCount(totalScore)
                            scoreView.setText(beforeFullFormatted)
                            // Timeline relative to the posted start: the score dims to 0.6 over 0
                            // to 280 ms; the icon slides and fades over 80 to 360 ms; the score
                            // fades out over 440 to 760 ms; the fade-in runs from 600 to 1240 ms.
                            val part1Duration = 280L
                            val part2Duration = 320L
                            val part3Duration = 640L
                            val animScoreAlphaEnigma = ObjectAnimator.ofFloat(
                                scoreView,
                                View.ALPHA,
                                1f,
                                0.6f
                            ).apply {
                                duration = part1Duration
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        scoreView.setText(beforeAttatched)
                                    }
                                })
                            }
                            val animEnigmaXAlpha = ObjectAnimator.ofFloat(
                                enigmaView,
                                View.ALPHA,
                                1f,
                                0f
                            ).apply {
                                duration = part1Duration
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        setViewVisibility(View.GONE, enigmaView)
                                    }
                                })
                            }
                            // The icon slides left by its own width plus 4dp truncated to whole
                            // pixels. For example, a 40 px wide icon with 4dp equal to 8 px moves
                            // to -48.
                            val translationXValue =
                                -(enigmaView.width.toFloat() + DisplayUtils.dpToPx(4f).toInt())
                            val animEnigmaXTranslation = ObjectAnimator.ofFloat(
                                enigmaView,
                                View.TRANSLATION_X,
                                0f,
                                translationXValue
                            ).apply {
                                duration = part1Duration
                            }
                            val animScoreFadeOut = ObjectAnimator.ofFloat(
                                scoreView,
                                View.ALPHA,
                                1f,
                                0f
                            ).apply {
                                duration = part2Duration
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // Resets the icon's translation and alpha while it is
                                        // gone. A later render that shows the icon then starts
                                        // from the untranslated, untouched position.
                                        enigmaView.translationX = 0f
                                        enigmaView.alpha = 0f
                                        setViewVisibility(View.GONE, enigmaView)
                                        scoreView.setText(afterFullFormatted)
                                    }
                                })
                            }
                            val animScoreFadeIn = ObjectAnimator.ofFloat(
                                scoreView,
                                View.ALPHA,
                                0f,
                                1f
                            ).apply {
                                duration = part3Duration
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        enigmaRevealAnimating = false
                                    }
                                })
                            }
                            // The delays count from each animator's start(), and all five are
                            // started together inside the posted runnable.
                            animScoreAlphaEnigma.setStartDelay(0)
                            animEnigmaXTranslation.setStartDelay(80)
                            animEnigmaXAlpha.setStartDelay(80)
                            animScoreFadeOut.setStartDelay(440)
                            animScoreFadeIn.setStartDelay(600)
                            // The flag is set before the 5080 ms post rather than when the
                            // animators begin. Score updates are therefore ignored from this point
                            // until about 6.3 s later, when the fade-in ends.
                            enigmaRevealAnimating = true
                            HandlerHook.viewPostDelay(
                                this,
                                java.lang.Runnable {
                                    animScoreAlphaEnigma.start()
                                    animEnigmaXTranslation.start()
                                    animEnigmaXAlpha.start()
                                    animScoreFadeOut.start()
                                    animScoreFadeIn.start()
                                },
                                5080L
                            )
                        }
                    }
                }
                // The regular render below is skipped, and lastEnigmaScoreShown stays false as set
                // above.
                return
            }
            // When the personal score animation setting is off, the merge happens at once: the
            // icon is hidden and the full total is fitted into the score view.
            hostScoreLayout.findViewById<View>(R.id.grc)?.let { setViewVisibility(View.GONE, it) }
            val tcq = hostScoreLayout.findViewById<AutoWidthTextView>(R.id.tcq)
            tcq.fitText(
                ShortCountFormatter.formatCount(totalScore),
                isRoot = false
            )
            return
        }

        // Example: with overall true, a total of 1000 and an enigma score of 300, the view shows
        // 700, and the enigma icon marks the separated part.
        var adjustedTotal = totalScore
        if (overall) {
            ImageLoader.loadImage(hostScoreLayout.findViewById(R.id.grc), "tiktok_live_interaction_demand_23", "ttlive_icon_enigma_x.png")
            hostScoreLayout.findViewById<View>(R.id.grc)?.let { setViewVisibility(View.VISIBLE, it) }
            adjustedTotal -= enigmaScore
        } else {
            hostScoreLayout.findViewById<View>(R.id.grc)?.let { setViewVisibility(View.GONE, it) }
        }

        val scoreFormat = highScoreFormat
        // The threshold comparison uses the adjusted total, so subtracting the enigma share can
        // move a score back below the threshold.
        if (scoreFormat.formattingEnabled && adjustedTotal >= scoreFormat.threshold) {
            val pingboStr = DisplayUtils.getStringFormatted(
                R.string.vs_,
                ShortCountFormatter.formatDisplay(
                    LiveRoomUtil.formatNumber(scoreFormat.threshold),
                    isRoot = overall
                )
            )
            hostScoreLayout.findViewById<TextView>(R.id.tcq).setText(pingboStr)
        } else {
            hostScoreLayout.findViewById<TextView>(R.id.tcq).setText(
                ShortCountFormatter.formatDisplay(
                    ShortCountFormatter.formatCount(adjustedTotal),
                    isRoot = overall
                )
            )
        }

        // Recording the outcome is what lets a later call with overall false detect the change and
        // take the merge branch.
        lastEnigmaScoreShown = overall
    }

    /**
     * 切换 连赢 / 连输图标
     *
     * @param isWinStreak 是否是连赢
     */
    fun switchStreakIcon(onEnd: Function0<Unit>, isWinStreak: Boolean) {
        val curVisible: View
        val noVisible: View
        val streakIcon: View
        val noVisibleId: Int
        // A visibility value of 0 is View.VISIBLE. The opposite icon is hidden first, so at most
        // one streak icon stays shown.
        if (isWinStreak) {
            curVisible = loseStreakIcon
            if (curVisible.getVisibility() == 0) {
                setViewVisibility(View.GONE, curVisible)
            }
            noVisible = newWinningStreakIcon
            streakIcon = noVisible
            noVisibleId = R.id.lzb
        } else {
            curVisible = newWinningStreakIcon
            if (curVisible.getVisibility() == 0) {
                curVisible.updateVisibility(View.GONE)
            }
            noVisible = loseStreakIcon
            streakIcon = noVisible
            noVisibleId = R.id.lu9
        }

        // An icon that is already visible gets a 0 ms animation, so it is not shrunk and popped in
        // again. A hidden icon scales in over 200 ms.
        val duration = if (streakIcon.getVisibility() == 0) 0L else 200L
        // The rank badge is hidden whenever a streak icon is switched in, and
        // AttachInfoRecomputeHelper receives both the old and the new visibility.
        if (rankBadge.getVisibility() == 0) {
            val rankBadge = this.rankBadge
            val oldValue = rankBadge.getVisibility()
            rankBadge.setVisibility(View.GONE)
            AttachInfoRecomputeHelper.onVisibilityChanged(oldValue, View.GONE, rankBadge)
        }

        // The icon becomes visible only when the animation starts, with scale driven from 0 to 1.
        // This avoids a frame at full size before the scale-in.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                streakIcon.setScaleX(value)
                streakIcon.setScaleY(value)
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Anchor info is repositioned against the newly shown icon's id before the
                        // caller's onEnd callback runs.
                        adjustAnchorInfoPosition(noVisibleId)
                        onEnd.invoke()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        streakIcon.setVisibility(View.VISIBLE)
                    }
                }
            )
            setDuration(duration)
        }
        animator.start()
    }

    fun showTakeTheStageBottomShadowLayout(show: Boolean, shouldV2: Boolean) {
        Logger.d(TAG, "${coHostInfo?.profile?.nickname} showTakeTheStageBottomShadowLayout show:$show")
        // Exactly one of the two shadow variants can be shown; the other is always hidden. Either
        // view may be null, and a null view is skipped.
        if (shouldV2) {
            takeTheStageBottomShadowViewV2?.let { view ->
                view.setVisibleOrGone(show)
            }
            takeTheStageBottomShadowView?.let { view ->
                view.setVisibleOrGone(false)
            }
        } else {
            takeTheStageBottomShadowViewV2?.let { view ->
                view.setVisibleOrGone(false)
            }
            takeTheStageBottomShadowView?.let { view ->
                view.setVisibleOrGone(show)
            }
            if (show) {
                val bg = takeTheStageBottomShadowView?.background
                if (bg is GradientDrawable) {
                    val mBg = bg as? GradientDrawable
                    mBg?.let {
                        // The corner radius is set inside the block passed to runOnLayout, and the
                        // cohost mode is read when that block runs. In screen share mode with
                        // layout params present the corners are square; otherwise the corner
                        // radius comes from a dimension resource.
                        TakeStageViewUtils.runOnLayout(takeTheStageBottomShadowView) {
                            val layoutParams = takeTheStageBottomShadowView?.layoutParams
                            val isScreenShare = LiveInteractServices.getMultiHostService().getCohostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE
                            if (layoutParams != null && isScreenShare) {
                                mBg.cornerRadius = 0f
                            } else {
                                mBg.cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.b4_).toFloat()
                            }
                        }
                    }
                }
            }
        }
    }

    fun showUpdateWinStreakAnimation(info: BattleComboInfo, isNewStreak: Boolean) {
        // Seeds the icon with this info only if it has none yet, so the switch below has data to
        // display.
        if (newWinningStreakIcon.getInfo() == null) {
            Logger.i(TAG, "showUpdateWinStreakAni info is null ")
            newWinningStreakIcon.setComboInfoOnly(info)
        }

        LiveInteractServices.getLiveMatchService().getMatchInfo(false).let {
            it?.getFeatureFlags()?.apply {
                // With hideComboCountOnStart set, a continuing streak with a count of 0 or less
                // hides both streak icons and the rank badge. It then posts a hidden-state event
                // for this user and returns without reporting.
                if (this.hideComboCountOnStart && !isNewStreak && info.comboCount <= 0) {
                    newWinningStreakIcon.updateVisibility(View.GONE)
                    setViewVisibility(View.GONE, loseStreakIcon)
                    val rankBadge = this@CoHostWindowView.rankBadge
                    val oldValue = rankBadge.getVisibility()
                    rankBadge.setVisibility(View.GONE)
                    AttachInfoRecomputeHelper.onVisibilityChanged(oldValue, View.GONE, rankBadge)
                    dataChannel?.put(
                        StreakVisibilityChangeEvent::class.java,
                        Pair(
                            info.userId,
                            false
                        )
                    )
                    return
                }
            }
        }
        // The report with false is made from the animation's end callback, while the report with
        // true is issued right after the animator is started.
        switchStreakIcon({
            reportWinStreak(info, isNewStreak, false)
        }, true)
        reportWinStreak(info, isNewStreak, true)
    }

    fun notifyFeUsingTop2Top3Cards(type: Int, canUseState: CardEffectState) {
        Logger.d(TAG, "notifyFeUsingTop2Top3Cards in cohost window")
        // In an individual match the team id is this window's 1-based position among the linked
        // users. A linkMicId that is not found gives -1 + 1 = 0; any other match type uses 2.
        val teamId = if (MatchStateUtils.isIndividualMatch()) {
            LiveInteractServices.getMultiHostService().getLinkedUsers().indexOfFirst {
                it.linkMicId == linkMicId
            }.toLong() + 1
        } else {
            2L
        }
        EventSender2.dispatchEvent(
            "USING_MATCH_POWER_UPS_CARD",
            JSONObject().apply {
                put("is_match_in_battling", LiveInteractServices.getLiveMatchService().isBattling())
                put("team_id", teamId)
                put("card_type", type)
                // The effect state is sent as its enum ordinal, so reordering CardEffectState
                // changes the value sent.
                put("card_effect_state", canUseState.ordinal)
            },
            System.currentTimeMillis(),
            false
        )
    }

    fun updateCoHostUser(user: MatchUser, cardNum: Int, windowState: Int) {
        // TextUtils.equals tolerates null ids. Updates meant for another window's co-host are
        // logged and ignored.
        if (!TextUtils.equals(user.linkMicId, linkMicId)) {
            Logger.i(
                TAG,
                "updateCoHostUser, return, user.linkMicId != linkMicId, " +
                    "new_linkMicId=${user.linkMicId}, old_linkMicId=$linkMicId, user = $user"
            )
            return
        }
        Logger.i(TAG, "updateCoHostUser, linkMicId = $linkMicId, linkedUserSize = $cardNum, user = $user")
        coHostInfo = user
        // The change check must run before cardIndex is overwritten; it decides whether streak
        // icons are re-anchored at the end.
        val effectCountChanged = cardIndex != cardNum
        cardIndex = cardNum
        setupAnchorInfo(windowState)
        // The start animation plays only once per instance, and only when the user is linked and
        // cardNum is 3. start() is posted to the view's queue so it runs after the visibility
        // change above.
        if (startAnimPending && coHostInfo?.isLinked() == true && cardIndex == 3) {
            startAnimPending = false
            viewStartAnim.setVisibleOrGone(true)
            val startAnimView = viewStartAnim
            HandlerHook.viewPost(startAnimView, Runnable { startAnimView.start() })
        }
        updateClickViewVisibility()
        checkAndHideHostScore()
        viewPauseContainer.teamUserSize = cardNum
        viewPauseContainer.user = user
        val canShowSymbol = shouldShowTakeStage()
        Logger.d(
            TAG,
            "updateEnigmaSideIcon: enigmaSideIconShowing $enigmaSideIconShowing, canShowEffectCountDownIcon $canShowSymbol"
        )
        // This can only make the rival debuff container visible, never hide it. It does so only
        // when a child tagged enigma_side_icon is already present.
        if (enigmaSideIconShowing && canShowSymbol) {
            rivalDebuffContainer.children.find { it.tag == "enigma_side_icon" }?.let {
                if (rivalDebuffContainer.visibility != View.VISIBLE) {
                    rivalDebuffContainer.setVisible()
                }
            }
        }
        adjustPocTopMargin()
        // Both icons are checked independently, and every visible one is re-anchored against the
        // new card count.
        if (effectCountChanged) {
            if (newWinningStreakIcon.getVisibility() == 0) {
                adjustAnchorInfoPosition(newWinningStreakIcon.getId())
            }
            if (loseStreakIcon.getVisibility() == 0) {
                adjustAnchorInfoPosition(loseStreakIcon.getId())
            }
        }
    }

    override fun updateWindowInfo(windowState: Int, containerW: Int, rect: Rect) {
        Logger.d(
            TAG,
            "updateWindowInfo, pos=$windowState, " +
                "width = ${rect.width()}, linkMicId=$linkMicId"
        )
        // Stores the position, then posts an event that carries this view's hashCode so listeners
        // can tell which window changed.
        coHostPosition = windowState
        dataChannel?.put(
            CoHostWindowViewWindowInfoChangeEvent::class.java,
            CoHostWindowViewInfo(hashCode())
        )
        if (LiveInteractServices.getMultiHostService().getCohostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE) {
            adjustAnchorInfoWidthInScreenShare("windowStateChanged")
        }
        if (LeagueBadgeUtil.isEnabled() && LiveInteractServices.getLiveMatchService().isBattling()) {
            Logger.d(TAG, "startAnimationShown = $rankBadgeShown")
            // Returns before binding the badge or calling transitionStreakIcons while the badge is
            // not yet shown, if the setting requires it to appear before the animation.
            if (!rankBadgeShown && LiveCohostBadgeShownBeforeAnimation.getValue()) {
                return
            }
            // With no coHostInfo the lookups use user id 0. If findUser returns nothing, the badge
            // keeps its earlier binding, but the streak icons are still moved.
            val isLeft = LiveInteractServices.getMultiHostService().isOnLeft(coHostInfo?.userId ?: 0L)
            val isTwoMatch = MatchStateUtils.isMatch1v1Active()
            Logger.d(
                TAG,
                "updateLeagueBadge isLeft = $isLeft, " +
                    "isTwoMatch = $isTwoMatch"
            )
            LiveInteractServices.getMultiHostService().findUser(coHostInfo?.userId ?: 0L)?.let {
                it.leagueBadge?.let { leagueBadge ->
                    rankBadge.bind(
                        leagueBadge,
                        withPreload = true
                    )
                    setRankBadgeClick(leagueBadge)
                }
            }
            transitionStreakIcons(this, isLeft, isTwoMatch, null, 12)
        }
    }

    /**
     * The skip flag or a missing itemInfo ends the call before anything is sent.
     */
    fun notifyItemCountChanged(effectLeftState: BattleItemEffectLeftState, isRemove: Boolean, skip: Boolean) {
        if (skip) {
            return
        }

        val itemInfo = effectLeftState.itemInfo ?: return
        // Item types 1 and 9 both report criticalDebuffList's size, and any type not listed
        // reports 0.
        val effectCount = when (itemInfo.itemType) {
            1 -> criticalDebuffList.size
            2 -> smokeDebuffList.size
            3 -> teamDebuffList.size
            4 -> top3DebuffList.size
            7 -> allDebuffList.size
            8 -> top2DebuffList.size
            9 -> criticalDebuffList.size
            else -> 0
        }

        // The count is the matching list's current size. The user id falls back to 0 when no
        // co-host has been set.
        dataChannel?.send(
            BattleItemDebuffIconNotifications::class.java,
            BattleItemDebuffIconParams(
                effectCount, coHostInfo?.userId ?: 0L,
                effectLeftState.itemInfo, isRemove
            )
        )
    }
}
