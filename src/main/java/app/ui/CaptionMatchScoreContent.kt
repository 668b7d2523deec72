/*
 * A five-argument function object that dispatches on `tag`. Tag 0 runs `updateMatchScore` on a
 * `MatchScoreView`; tag 1 runs `reportCaption` on a `CaptionSplitWidget`. The widget type is set
 * by which constructor is used, so `tag` must match it because each routine casts `widget`.
 * `updateMatchScore` reads the current match from the live match service and computes display info
 * for one team. It then refreshes score text, the boost value and related view visibility, and
 * sizes and positions the text container using two location arguments and the progress bar's
 * divider positions.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.publicscreen.impl.caption.split.CaptionSplitWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaDebugSettings
import com.ss.android.ugc.tiktok.lite.R

/**
 * `super(5)` declares the arity that matches the five-parameter `invoke`.
 */
open class CaptionMatchScoreContent : LambdaBase, FiveArgFunction {
    val tag: Int
    var widget: Any? = null

    constructor(widget: MatchScoreView, tag: Int) : super(5) {
        this.tag = tag
        this.widget = widget
    }

    constructor(widget: CaptionSplitWidget, tag: Int) : super(5) {
        this.tag = tag
        this.widget = widget
    }

    /**
     * Tags other than 0 and 1 yield null rather than `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return when (tag) {
            0 -> updateMatchScore(this, p1, p2, p3, p4, p5)
            1 -> reportCaption(this, p1, p2, p3, p4, p5)
            else -> null
        }
    }
}

/**
 * Arguments arrive untyped and are cast as `Number`, so any boxed numeric type is accepted, while
 * null or a non-number throws. `p1` and `p2` are pixel locations, `p3` is the team index and `p5`
 * is the bonus.
 */
fun updateMatchScore(content: CaptionMatchScoreContent, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
    val elementStartLocation = (p1 as Number).toFloat()
    val elementEndLocation = (p2 as Number).toFloat()
    val enigmaId = (p3 as Number).toInt()
    (p4 as Number).toLong()
    val enigmaBonus = (p5 as Number).toLong()

    // Both early exits happen before the widget is touched, so the view keeps its previous state.
    if (!MatchStateUtils.isIndividualMatch()) return Unit
    if (LiveMatchDropOffSetting.isEnable() && MatchStateUtils.isTwoHostsInProgress()) return Unit

    val self = content.widget as MatchScoreView

    // A null `isHidden` counts as not hidden.
    if (self.isHidden == true) return Unit

    val textContainer =
        self.llMatchScoreTextFromXml

    self.findViewById<View>(R.id.m1f)

    // A negative index hides the text and clears `emojiPending`. It returns before `lastEnigmaId`
    // is written, so that field keeps the last non-negative index.
    if (enigmaId < 0) {
        self.emojiPending = false
        LiveUtils.setGone(textContainer)
        return Unit
    }

    self.lastEnigmaId = enigmaId

    // If there is no current match, `teams` is null and the call returns at the check below.
    // `roundDuration` is read into `displaySafe` and passed to the calculator as 0 when null.
    val teams =
        LiveInteractServices.getLiveMatchService()
            .getCurrentMatch(false)
            ?.teamMembersLive
            ?.value

    val displaySafe =
        LiveInteractServices.getLiveMatchService()
            .getCurrentMatch(false)
            ?.roundDuration

    if (teams == null) return Unit

    // `enigmaId` is used as an index into the team list, and the call returns quietly when no item
    // comes back.
    val team =
        CollectionHelpers.getItemAt(enigmaId, teams)
            ?: return Unit

    val scoreData =
        LiveMatchScoreCalculator.createDisplayInfoForTeam(
            team,
            self.inverted,
            self.isEnigmaActive,
            displaySafe ?: 0L
        )

    val scoreString =
        self.formatScoreText(scoreData.score)

    self.subText?.let {
        ViewUtils.setVisibility(it, View.VISIBLE)
    }
    self.tagText?.let {
        ViewUtils.setVisibility(it, View.VISIBLE)
    }

    if (LiveInteractServices.getLiveMatchService().isMatchRunning()) {

        // For example, with `isVisible` false, `enigmaBonus` 3 and `isEnigmaActive` true, `status`
        // is 1. With a bonus of 0 and `isVisible` false it is 0.
        val status =
            if (scoreData.isVisible || enigmaBonus > 0 && self.isEnigmaActive) 1
            else 0

        val plusLeftView = self.plusLeft

        // Enigma animations are scheduled only when all five hold: `plusLeft` exists and is GONE,
        // the view is not locked, `displaySafe` equals the team's id, and `status` is non-zero.
        if (plusLeftView != null
            && plusLeftView.visibility == View.GONE
            && !self.isLocked
            && displaySafe == team.teamId
            && status != 0
        ) {

            self.scheduleEnigmaAnimations()

        } else if (self.isFinished == false
            && self.isScoreTextMode == false
        ) {

            // This branch runs only when `isFinished` and `isScoreTextMode` are both explicitly
            // false; null skips it. The m1f layout, rival view and `plusLeft` then all follow
            // `scoreData.isVisible`.
            ViewUtils.setLayoutVisibility(
                if (scoreData.isVisible) View.VISIBLE else View.GONE,
                self.findViewById<ConstraintLayout>(R.id.m1f)
            )

            self.enigmaRivalView?.apply {

                // The rival view is forced to a 10dp square every time this branch runs.
                LiveUtils.setWidth(FrameworkContext.dpToPx(10f).toInt(), this)
                LiveUtils.setHeight(FrameworkContext.dpToPx(10f).toInt(), this)
            }

            self.enigmaRivalView?.let {

                ViewUtils.setViewVisibility(
                    if (scoreData.isVisible) View.VISIBLE else View.GONE,
                    it
                )
            }

            self.plusLeft?.let {

                ViewUtils.setVisibility(
                    it,
                    if (scoreData.isVisible) View.VISIBLE else View.GONE
                )
            }
        }
    }

    // The debug setting's score is added on top of the bonus argument before comparison and
    // storage.
    val safeEnigmaBonus =
        enigmaBonus +
                LiveMatchEnigmaDebugSettings.getSelfEnigmaScore()

    // A pulse fires only when the displayed text or the stored boost differs from the new values.
    // Calling again with identical values does not pulse.
    if (self.scoreText?.text.toString() != scoreString
        || self.boostScore != safeEnigmaBonus
    ) {

        self.pulseView(
            enigmaId,
            200L,
            self.scoreText
        )

        if (safeEnigmaBonus > 0) {

            self.pulseView(
                enigmaId,
                200L,
                self.plusLeft
            )

            self.pulseView(
                enigmaId,
                200L,
                self.enigmaRivalView
            )
        }
    }

    // These writes must come after the comparison above; assigning first would make the comparison
    // always equal and suppress every pulse.
    self.scoreText?.text = scoreString
    self.boostScore = safeEnigmaBonus

    // `emojiPending` becomes true only on this full path; the negative-index path sets it false.
    self.emojiPending = true

    self.hideOrShowView(textContainer, false)

    // If the params are not `MarginLayoutParams`, `lp` is null, width and margin are left alone,
    // and null is still passed to `applyLayoutParams`.
    val lp = textContainer.layoutParams as? ViewGroup.MarginLayoutParams
    // Width is the span truncated to int. For example, 120.7 − 20.2 = 100.5 gives 100.
    lp?.width = (elementEndLocation - elementStartLocation).toInt()

    // If the progress bar or its divider positions are null, the margin is not recomputed.
    self.progressBar?.dividerPosition?.let { positions ->

        val index =
            if (enigmaId <= 0) 0 else (enigmaId * 2) - 1

        if (index in positions.indices) {

            val offset =
                positions[index]

            val extra =

                if (enigmaId == 1)
                    // Only index 1 gets extra offset. WEAK and EMOJI add the growth level in px
                    // divided by 8, STAND_BY adds 0, and any other state adds 5dp. For example,
                    // 32px of growth gives 4.
                    when (self.animState) {

                        ScoreStyle.WEAK ->
                            FrameworkContext.dpToPx(self.growthLevel).toInt() / 8

                        ScoreStyle.EMOJI ->
                            FrameworkContext.dpToPx(self.growthLevel).toInt() / 8

                        ScoreStyle.STAND_BY -> 0

                        else -> FrameworkContext.dpToPx(5f).toInt()
                    }

                else 0

            // marginStart = divider offset + 10dp + extra.
            lp?.marginStart =
                offset.toInt() +
                        FrameworkContext.dpToPx(10f).toInt() +
                        extra
        }

        else {

            // Fallback when the computed index is outside the positions list: the same extra,
            // anchored to `elementStartLocation` instead of a divider.
            val extra =

                if (enigmaId == 1)
                    when (self.animState) {

                        ScoreStyle.WEAK ->
                            FrameworkContext.dpToPx(self.growthLevel).toInt() / 8

                        ScoreStyle.EMOJI ->
                            FrameworkContext.dpToPx(self.growthLevel).toInt() / 8

                        ScoreStyle.STAND_BY -> 0

                        else -> FrameworkContext.dpToPx(5f).toInt()
                    }

                else 0

            lp?.marginStart =
                elementStartLocation.toInt() +
                        FrameworkContext.dpToPx(10f).toInt() +
                        extra
        }
    }

    // Writes the possibly changed params back so the new width and margin take effect.
    ViewUtils.applyLayoutParams(textContainer, lp)

    return Unit
}

/**
 * Unpacks four numbers as `Long` and `p5` as a nullable map. If `reporter` is null nothing is
 * reported, but `Unit` is still returned.
 */
fun reportCaption(content: CaptionMatchScoreContent, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
    val text = (p1 as Number).toLong()
    val startTime = (p2 as Number).toLong()
    val duration = (p3 as Number).toLong()
    val processStartTime = (p4 as Number).toLong()
    @Suppress("UNCHECKED_CAST")
    val params = p5 as Map<String?, Any?>?

    (content.widget as CaptionSplitWidget).reporter?.report(
        text,
        startTime,
        duration,
        processStartTime,
        params
    )
    return Unit
}
