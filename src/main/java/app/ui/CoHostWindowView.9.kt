/*
 * Renders one co-host's window in a linkmic session, showing match scores, battle combo streak
 * badges and the take-the-stage rank and score panel. updateHostScore styles or hides the score
 * layout by match type, writes the score, caches the score and both ranks, and can record them per
 * uid in a shared helper. showTakeTheStageScoreRank sets the outline background, the rank label or
 * no-gift icon and the score text, then rewrites constraints in the dk0 content layout. The flags
 * isEqualStateReset and constraintSetApplied keep those constraint rewrites from repeating on
 * every call.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.TakeStageWindowBgOutlineExpandSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * CoHost window item view for co-host linkmic.
 */
class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostWindowCallback,
    View.OnClickListener, CoHostItemClickListener {

    companion object {
        private const val TAG = "CoHostWindowView"
    }

    // ==================== State Fields ====================
    var coHostInfo: CoHostInfo? = null
    /**
     * Passed to updateTakeTheStageMuteStatus on every take-the-stage refresh.
     */
    var anchorInfoReady = false

    var isAnchor = false
    var coHostPosition = 0

    var isMatching = false

    var anchorInfoFullWidth = false
    /**
     * Once true, the lyc constraints are not rebuilt until a background presence change clears it
     * again.
     */
    var isEqualStateReset = false
    /**
     * Cleared each time the lyc constraints are rebuilt.
     */
    var isEqualStateLayoutApplied = false

    /**
     * Becomes true only after the guide-line and anchor-info link is applied, which needs the
     * anchor info view to be visible.
     */
    var constraintSetApplied = false

    /**
     * Set by showBattleCombo even when no rank badge info was given.
     */
    var rankBadgeShown = false

    /**
     * Cached by updateHostScore for every match type except take-the-stage, which returns before
     * reaching the cache.
     */
    var hostScore = 0L

    /**
     * Holds the rank argument of updateHostScore.
     */
    var battleEndTime = 0L

    /**
     * Holds the secondRank argument of updateHostScore.
     */
    var battleDuration = 0L

    /**
     * Compared with the new score to decide whether the take-the-stage score animates.
     */
    var lastDisplayedScore = 0L

    /**
     * Stays -1 until showTakeTheStageScoreRank stores the current perform index.
     */
    var performIndex = -1


    /**
     * Returns at once when checkAndHideHostScore reports true, so nothing is cached or tracked in
     * that case.
     */
    fun updateHostScore(score: Long, isWinner: Boolean, rank: Long, matchType: MatchType, secondRank: Long) {
        if (checkAndHideHostScore()) return


        // Take-the-stage scores are drawn by showTakeTheStageScoreRank instead, so this call
        // leaves the layout and cached values unchanged.
        if (matchType == MatchType.MATCH_TYPE_TAKE_THE_STAGE) {

            return

        } else if (matchType == MatchType.MATCH_TYPE_INDIVIDUAL) {

            // Individual mode only handles the rank here, then continues to the shared visibility
            // and score-text step below.
            updateIndividualScore(rank)

        } else {
            if (!checkAndHideHostScore()) {


                // Clears the htm background before the winner or mode styling is applied.
                getHostScoreLayout().findViewById<View>(R.id.htm)
                    .setBackgroundResource(0)

                // 隐藏 zc5 文本视图
                val textView = getHostScoreLayout().findViewById<TextView>(R.id.zc5)
                if (textView != null) {

                    ViewUtils2.setViewVisibility(textView, View.GONE)
                    textView.text = ""
                }

                // When both are true, the gift mode icon with win/lose backgrounds is used;
                // otherwise fixed win/lose drawables are used.
                val setting = GiftModeManager.isMatchEnabled() && LayoutModeConfig.isMatch1v1Active()
                if (!setting) {
                    val image = getHostScoreLayout().findViewById<AvatarView>(R.id.wrn)
                    image.setActualImageResource(
                        if (isWinner) {

                            R.drawable.f2b

                        } else {

                            R.drawable.f2d
                        }
                    )
                    ViewUtils2.changeVisibility(image, View.VISIBLE)

                    getHostScoreLayout().background = ResourceUtils4.getDrawableResource(R.drawable.e0w)
                } else {
                    // 使用 match_mode_icon，胜负区分背景
                    val image = getHostScoreLayout().findViewById<ImageView>(R.id.wrn)
                    val currentMode = GiftModeManager.getCurrentGiftMode()
                    ImageLoader.loadImage(image, currentMode?.giftIconImage)

                    // The old visibility is read before it is forced to VISIBLE so the animator
                    // gets the real start state.
                    val visibility = image.visibility
                    image.visibility = View.VISIBLE
                    VisibilityAnimator.animateVisibility(visibility, View.VISIBLE, image)
                    if (isWinner) {

                        getHostScoreLayout().background= ResourceUtils4.getDrawableResource(R.drawable.e2h)
                    } else {

                        getHostScoreLayout().background =ResourceUtils4.getDrawableResource(R.drawable.e2f)
                    }
                }


                // Tapping the score layout opens the rank list.
                ViewUtils2.setClickAction(
                    getHostScoreLayout(),
                    {
                        CoHostWindowDelegate.openRankList()
                    }
                )
            }
        }


        Logger26.logInfo(
            TAG, "updateHostScore, isMatching = ${isMatching} and inmatch = ${serviceLocator7.getLiveMatchService().isInMatch()}"
        )

        // A 1v1 match hides the score layout and skips the score text, even after the styling
        // above.
        if (matchType == MatchType.MATCH_TYPE_1V1) {

            ViewUtils2.applyVisibility(
                View.GONE,
                getHostScoreLayout(),
            )
        } else {
            // The layout is only made visible when it is hidden and a match is running, either
            // locally or per the match service; the text is updated either way.
            if (getHostScoreLayout().visibility != View.VISIBLE
                && (
                    isMatching/*当前就是在匹配中*/
                            || serviceLocator7.getLiveMatchService()
                        .isInMatch()
                    )
            ) {
                ViewUtils2.applyVisibility(
                    View.VISIBLE,
                    getHostScoreLayout(),
                )
            }
            updateScoreTextViewValue(score, secondRank)
        }

        // 缓存最新分数和排名
        hostScore = score
        battleEndTime = rank
        battleDuration = secondRank

        // Tracking runs only for a known uid with the setting on, and put replaces any earlier
        // entry for that uid.
        getUid()?.let {
            if(LiveMatchScoreTrackSetting.enableTrack()){
                val helper = MatchScoreAccuracyHolder.helper
                // Locking the shared helper keeps the score and rank maps updated together.
                synchronized(helper) {
                    Logger26.logMessage(
                        "MatchScoreAccuracyHelper",
                        "updateUiAnchorScore: uid:$it, score: $score, pos: $coHostPosition, hostRank: $rank, containUid :${helper.anchorScores.containsKey(it)}"
                    )
                    helper.anchorScores.put(it, score)
                    helper.anchorRanks.put(it, rank)
                }
            }

        }
    }


    /**
     * Shows the rank badge when one is given and passes the streak icon transition to a
     * StreakBadgeCallback.
     */
    fun showBattleCombo(
        battleCombo: BattleComboInfo,
        rankBadgeInfo: GiftGalleryBadgeInfo?,
        isAnchor: Boolean,
        isPkInProgress: Boolean,
        useRegularLayout: Boolean,
    ) {
        // With null badge info no badge is animated and no click is set.
        if (rankBadgeInfo != null) {
            getRankBadge().animateBadge(rankBadgeInfo, true)
            setRankBadgeClick(rankBadgeInfo)
        }
        rankBadgeShown = true
        transitionStreakIcons(
            this,
            isAnchor,
            isPkInProgress,
            StreakBadgeCallback(
                useRegularLayout,
                this@CoHostWindowView,
                isAnchor,
                battleCombo,
                rankBadgeInfo
            ), 4
        )
    }

    /**
     * 在演出阶段中显示 排名、分数
     */
    fun showTakeTheStageScoreRank(
        userRank: Long,
        score: Long,
        performIndex: Int,
        showScorePanel: Boolean,
        bottomGuideLine: Boolean,
        themeColor: Int,
        showMicStatus: Boolean,
        enableBackground: Boolean,
        individualMode: Boolean,
    ) {

        Logger26.logInfo(
            TAG,
            "${coHostInfo?.userInfo?.nickname} showTakeTheStageScoreRankInPerformStage performIndex:$performIndex"
        )

        // The anchor info is marked full-width on every take-the-stage refresh.
        anchorInfoFullWidth =  true

        this.performIndex = performIndex
        // Parsed as (background != null) != enableBackground, and read before the background
        // changes, so it is true when the requested state differs from the current one. Example:
        // no background and enableBackground true gives false != true, which is true.
        val isTakeTheStagePerformingConfigScore = background != null != enableBackground



        if (!enableBackground) {

            Logger26.logInfo(
                TAG,
                "${coHostInfo?.userInfo?.nickname} setBackgroundDrawable to null"
            )
            // enableBackground 为 false 时清空背景
            background = null
        } else {
            // The smaller score size is set first and then enlarged at the score step when
            // showScorePanel is true.
            setScoreTextSize(false)
            // A drawable is installed only when none exists, so repeated calls keep the existing
            // outline.
            if (background == null) {
                Logger26.logInfo(
                    TAG,
                    "${coHostInfo?.userInfo?.nickname} set TakeTheStageWindowOutlineBackground"
                )
                if (TakeStageWindowBgOutlineExpandSetting.isEnable()) {
                    setNoClipChildren(parent)
                }

                // Individual mode uses a top-left border; other modes use a full outline that
                // depends on isAnchor.
                if (individualMode) {
                    background = TopLeftBorderDrawable()
                } else {
                    // 仅设置 Outline 的背景
                    background = OutlineStrokeDrawable(isAnchor)
                }
            }
        }

        val contentLayout = findViewById<ConstraintLayout>(R.id.dk0)

        ViewUtils.setVisible(getTakeTheStageLayout())
        getTakeTheStageRankLayout()?.background?.setTint(themeColor)
        // A rank of 0 or less, or a negative score, shows the no-gift image instead of a label;
        // for example rank 0 with score 50 shows the image.
        if (userRank <= 0 || score < 0) {
            ViewUtils.setGone(getTakeTheStageRankText())
            ViewUtils.setVisible(getTakeTheStageRankNoGiftImageView())
        } else {
            getTakeTheStageRankText()?.let {
                it.text =
                    TakeTheStageUtils.getStageLabel(userRank)
            }
            ViewUtils.setVisible(getTakeTheStageRankText())
            ViewUtils.setGone(getTakeTheStageRankNoGiftImageView())
        }

        ViewUtils.setVisible(getTakeTheStageScoreText())

        if (showScorePanel) {
            setScoreTextSize(true)
            // Only a positive score that differs from lastDisplayedScore animates; a score of 0 is
            // formatted and set directly.
            if (score > 0 && lastDisplayedScore != score) {
                setScoreTextWithAnim(score)
            } else {
                // 设置分数
                getTakeTheStageScoreText()?.text = NumberFormatter2.formatCount(score)
            }
        } else {
            // 设置分数
            getTakeTheStageScoreText()?.text = NumberFormatter2.formatCount(score)
        }

        // A background state change forces the lyc constraints to be rebuilt; the first call also
        // rebuilds them because the flag starts false.
        if (isTakeTheStagePerformingConfigScore) {
            isEqualStateReset = false
        }
        if (!isEqualStateReset) {
            isEqualStateReset = true
            isEqualStateLayoutApplied = false
            Logger26.logInfo(
                TAG,
                "${coHostInfo?.userInfo?.nickname} showTakeTheStageScoreRankInPerformStage takeTheStagePerformingConfigScore==true"
            )
            val params = ConstraintSetEditor()
            // With the bottom guide line, lyc is pinned top-left with a 6dp margin when a
            // background is shown and 4dp without one. Otherwise it is pinned top-right with 8dp
            // margins. Its bottom is cleared in both cases.
            if (bottomGuideLine) {
                params.clone(contentLayout)
                params.clear(R.id.lyc, ConstraintSet.RIGHT)
                params.connect(
                    R.id.lyc, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
                )
                params.connect(
                    R.id.lyc, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.LEFT, if (enableBackground) {
                        dpToPx(2) + dpToPx(4)
                    } else {
                        dpToPx(4)
                    }
                )
                params.clear(R.id.lyc, ConstraintSet.BOTTOM)
            } else {
                params.clone(contentLayout)
                params.clear(R.id.lyc, ConstraintSet.LEFT)
                params.connect(
                    R.id.lyc,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    dpToPx(8)
                )
                params.connect(
                    R.id.lyc,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    dpToPx(8)
                )
                params.clear(R.id.lyc, ConstraintSet.BOTTOM)
            }
            params.applyTo(contentLayout)
        }

        updateAnchorInfoVisibility()

        // If the anchor info is hidden now, the guide-line link is retried on a later call.
        if (!constraintSetApplied) {
            if (ViewUtils.isVisible(getViewAnchorInfo())) {
                constraintSetApplied = true
                Logger26.logInfo(
                    TAG,
                    "${coHostInfo?.userInfo?.nickname} showTakeTheStageScoreRankInPerformStage takeTheStageConfigConstraintSet==true"
                )

                val params = ConstraintSetEditor()
                params.clone(contentLayout)

                // Two connections join the guide line and the anchor info view to each other with
                // 8dp on each side.
                params.connect(
                    R.id.v_take_the_stage_left_guide_line,
                    ConstraintSet.RIGHT,
                    getViewAnchorInfo().getId(),
                    ConstraintSet.LEFT,
                    dpToPx(8)
                )
                params.connect(
                    getViewAnchorInfo().getId(),
                    ConstraintSet.LEFT,
                    R.id.v_take_the_stage_left_guide_line,
                    ConstraintSet.RIGHT,
                    dpToPx(8)
                )
                params.applyTo(contentLayout)
            }
        }

        updateTakeTheStageMuteStatus(anchorInfoReady)
        // The mic status visibility is applied only once the view reports its animation ready.
        onAnimationReady(getTakeTheStageTopLeftMuteStatusView()) {
            ViewUtils.updateVisibility(getTakeTheStageTopLeftMuteStatusView(),showMicStatus)
        }
        updateClickViewVisibility()
    }

    /**
     * This window always reports itself as non-empty.
     */
    override fun isEmpty(): Boolean{
        return false
    }

}
